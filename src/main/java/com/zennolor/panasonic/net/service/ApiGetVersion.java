/*
 * Retrofit interface that posts a GetVersionResponse body to the version endpoint and returns an
 * Observable of the wrapper holding GetVersionDataJson.
 */
package com.zennolor.panasonic.net.service;

import com.zennolor.panasonic.net.response.PanasonicResponse;
import com.zennolor.panasonic.net.response.home.GetVersionDataJson;
import com.zennolor.panasonic.net.response.home.GetVersionResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiGetVersion {
    @POST("/PSAPAPI/api/GetVersion")
    Observable<PanasonicResponse<GetVersionDataJson>> GetVersion(@Body GetVersionResponse response);
}
