/*
 * Retrofit interface with one GET to WTBFList; the postal code becomes a postalcode query
 * parameter.
 */
package com.zennolor.panasonic.net.service;

import com.zennolor.panasonic.net.response.PanasonicResponse;
import com.zennolor.panasonic.net.response.store.StoreServiceDataJson;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiStoreService {
    /**
     * Retrofit leaves the query parameter out of the URL when postalcode is null.
     */
    @GET("/PSAPAPI/api/WTBFList")
    Observable<PanasonicResponse<StoreServiceDataJson>> StoreLocalService(@Query("postalcode") String postalcode);
}
