/*
 * Retrofit interface for activity endpoints; Retrofit builds the implementation, and each method
 * returns an RxJava Observable of the shared response wrapper. Act and otherActList fetch lists
 * with no input, while GetActDetail and ActAddMem both post the same ActivityResponse body type.
 */
package com.zennolor.panasonic.net.service;

import com.zennolor.panasonic.net.response.PanasonicResponse;
import com.zennolor.panasonic.net.response.activity.ActivityContentDataJson;
import com.zennolor.panasonic.net.response.activity.ActivityDataJson;
import com.zennolor.panasonic.net.response.activity.ActivityResponse;
import com.zennolor.panasonic.net.response.activity.CarouselActivityDataJson;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiActivityContent {
    /**
     * Typed with the raw wrapper, so no payload type is given for the reply.
     */
    @POST("/PSAPAPI/api/ActAddMem")
    Observable<PanasonicResponse> ActAddMem(@Body ActivityResponse response);

    @GET("/PSAPAPI/api/Act")
    Observable<PanasonicResponse<ActivityDataJson>> Act();

    @GET("/PSAPAPI/api/OtherActList")
    Observable<PanasonicResponse<CarouselActivityDataJson>> otherActList();

    @POST("/PSAPAPI/api/GetActDetail")
    Observable<PanasonicResponse<ActivityContentDataJson>> GetActDetail(@Body ActivityResponse response);
}
