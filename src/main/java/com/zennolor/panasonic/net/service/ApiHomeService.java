/*
 * Retrofit interface with one GET for the carousel list, returning an Observable of the wrapper
 * holding CarouselListDataJson.
 */
package com.zennolor.panasonic.net.service;

import com.zennolor.panasonic.net.response.PanasonicResponse;
import com.zennolor.panasonic.net.response.home.CarouselListDataJson;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;

public interface ApiHomeService {
    @GET("/PSAPAPI/api/CarouselList")
    Observable<PanasonicResponse<CarouselListDataJson>> CarouselList();
}
