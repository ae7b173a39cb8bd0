/*
 * Retrofit interface with one GET to the BtnMoreList endpoint, returning an Observable of the
 * wrapper holding MoreListDataJson.
 */
package com.zennolor.panasonic.net.service;

import com.zennolor.panasonic.net.response.PanasonicResponse;
import com.zennolor.panasonic.net.response.more.MoreListDataJson;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;

public interface ApiMoreList {
    @GET("/PSAPAPI/api/BtnMoreList")
    Observable<PanasonicResponse<MoreListDataJson>> MoreList();
}
