/*
 * Retrofit interface with two GETs that take no input: one returns LbsDataJson, the other
 * MessageDataJson, each inside the shared wrapper as an Observable.
 */
package com.zennolor.panasonic.net.service;

import com.zennolor.panasonic.net.response.PanasonicResponse;
import com.zennolor.panasonic.net.response.lbs.LbsDataJson;
import com.zennolor.panasonic.net.response.lbs.MessageDataJson;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;

public interface ApiLBS {
    @GET("/PSAPAPI/api/GetLBS")
    Observable<PanasonicResponse<LbsDataJson>> GetLBS();

    @GET("/PSAPAPI/api/GetMsg")
    Observable<PanasonicResponse<MessageDataJson>> GetMsg();
}
