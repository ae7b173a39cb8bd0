/*
 * Retrofit interface with one GET for the news list, returning an Observable of the wrapper
 * holding NewsListDataJson.
 */
package com.zennolor.panasonic.net.service;

import com.zennolor.panasonic.net.response.PanasonicResponse;
import com.zennolor.panasonic.net.response.home.NewsListDataJson;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;

public interface ApiHomeNewsService {
    @GET("/PSAPAPI/api/NewsList")
    Observable<PanasonicResponse<NewsListDataJson>> NewsList();
}
