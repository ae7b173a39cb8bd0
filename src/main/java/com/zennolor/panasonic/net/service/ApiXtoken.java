/*
 * Retrofit interface that posts a UrlResponse body to getXToken and returns an Observable of the
 * wrapper holding XtokenDataJson.
 */
package com.zennolor.panasonic.net.service;

import com.zennolor.panasonic.net.response.PanasonicResponse;
import com.zennolor.panasonic.net.response.home.UrlResponse;
import com.zennolor.panasonic.net.response.home.XtokenDataJson;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiXtoken {
    @POST("/PSAPAPI/api/getXToken")
    Observable<PanasonicResponse<XtokenDataJson>> getXToken(@Body UrlResponse response);
}
