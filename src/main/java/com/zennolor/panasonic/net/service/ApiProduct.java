/*
 * Retrofit interface for product calls: a product query, a point lookup and an order submission,
 * each returning an Observable of the shared wrapper.
 */
package com.zennolor.panasonic.net.service;

import com.zennolor.panasonic.net.response.PanasonicResponse;
import com.zennolor.panasonic.net.response.product.PointDataJson;
import com.zennolor.panasonic.net.response.product.ProductDataJson;
import com.zennolor.panasonic.net.response.product.ProductOrderResponse;
import com.zennolor.panasonic.net.response.product.ProductResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiProduct {
    @POST("/PSAPAPI/api/GetProducts")
    Observable<PanasonicResponse<ProductDataJson>> getProduct(@Body ProductResponse response);

    /**
     * Declared POST with no body parameter, so Retrofit sends an empty body; the reply parses into
     * PointDataJson.
     */
    @POST("/PSAPAPI/api/GetPiont")
    Observable<PanasonicResponse<PointDataJson>> getPoint();

    @POST("/PSAPAPI/api/Order")
    Observable<PanasonicResponse> sendOrder(@Body ProductOrderResponse response);
}
