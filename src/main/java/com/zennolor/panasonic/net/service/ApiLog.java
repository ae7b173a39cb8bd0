/*
 * Retrofit interface that posts a LogResponse body to the log endpoint; the reply uses the raw
 * wrapper with no payload type.
 */
package com.zennolor.panasonic.net.service;

import com.zennolor.panasonic.net.response.PanasonicResponse;
import com.zennolor.panasonic.net.response.log.LogResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiLog {
    @POST("/PSAPAPI/api/Log")
    Observable<PanasonicResponse> Log(@Body LogResponse response);
}
