/*
 * Retrofit interface that posts a NotifyResponse body to the AddPushToken endpoint; the reply uses
 * the raw wrapper with no payload type.
 */
package com.zennolor.panasonic.net.service;

import com.zennolor.panasonic.net.response.PanasonicResponse;
import com.zennolor.panasonic.net.response.notify.NotifyResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiNotify {
    @POST("/PSAPAPI/api/AddPushToken")
    Observable<PanasonicResponse> AddPushToken(@Body NotifyResponse response);
}
