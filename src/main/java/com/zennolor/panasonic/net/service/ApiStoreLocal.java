/*
 * Retrofit interface with one GET to the WTBFZipCode endpoint, returning an Observable of the
 * wrapper holding LocallListDataJson.
 */
package com.zennolor.panasonic.net.service;

import com.zennolor.panasonic.net.response.PanasonicResponse;
import com.zennolor.panasonic.net.response.store.LocallListDataJson;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;

public interface ApiStoreLocal {
    @GET("/PSAPAPI/api/WTBFZipCode")
    Observable<PanasonicResponse<LocallListDataJson>> StoreLocalList();
}
