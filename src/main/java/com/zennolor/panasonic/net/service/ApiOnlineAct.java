/*
 * Retrofit interface for the RaAct endpoints, each returning an RxJava Observable of the shared
 * response wrapper. Three GETs take no input and load the activity, city and kind lists; the POSTs
 * each send a matching request object as the JSON body. Reply types differ: most are typed payload
 * classes, getRaActAdd parses into Object and getRaActEdit uses the raw wrapper.
 */
package com.zennolor.panasonic.net.service;

import com.zennolor.panasonic.net.response.PanasonicResponse;
import com.zennolor.panasonic.net.response.online_act.OnlineActAddResponse;
import com.zennolor.panasonic.net.response.online_act.OnlineActCheckModelJson;
import com.zennolor.panasonic.net.response.online_act.OnlineActCheckModelResponse;
import com.zennolor.panasonic.net.response.online_act.OnlineActCityJson;
import com.zennolor.panasonic.net.response.online_act.OnlineActDataJson;
import com.zennolor.panasonic.net.response.online_act.OnlineActDataResponse;
import com.zennolor.panasonic.net.response.online_act.OnlineActDistrictJson;
import com.zennolor.panasonic.net.response.online_act.OnlineActDistrictResponse;
import com.zennolor.panasonic.net.response.online_act.OnlineActEditResponse;
import com.zennolor.panasonic.net.response.online_act.OnlineActJson;
import com.zennolor.panasonic.net.response.online_act.OnlineActQueryEditJson;
import com.zennolor.panasonic.net.response.online_act.OnlineActQueryEditResponse;
import com.zennolor.panasonic.net.response.online_act.OnlineActQueryJson;
import com.zennolor.panasonic.net.response.online_act.OnlineActQueryResponse;
import com.zennolor.panasonic.net.response.online_act.OnlineActTypeJson;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiOnlineAct {
    @GET("/PSAPAPI/api/RaAct")
    Observable<PanasonicResponse<OnlineActJson>> getRaAct();

    @GET("/PSAPAPI/api/RaActCity")
    Observable<PanasonicResponse<OnlineActCityJson>> getRaActCity();

    @GET("/PSAPAPI/api/RaActKind")
    Observable<PanasonicResponse<OnlineActTypeJson>> getRaActKind();

    /**
     * Posts a model-check request and parses the answer into OnlineActCheckModelJson.
     */
    @POST("/PSAPAPI/api/RaActChkModel")
    Observable<PanasonicResponse<OnlineActCheckModelJson>> getRaActCheckModel(@Body OnlineActCheckModelResponse response);

    /**
     * District lookup takes a request body, unlike the city list above, which is a plain GET.
     */
    @POST("/PSAPAPI/api/RaActDistrict")
    Observable<PanasonicResponse<OnlineActDistrictJson>> getRaActDistrict(@Body OnlineActDistrictResponse response);

    @POST("/PSAPAPI/api/RaActData")
    Observable<PanasonicResponse<OnlineActDataJson>> getRaActData(@Body OnlineActDataResponse response);

    /**
     * With Object as the payload type, Gson parses the reply into its generic maps, lists,
     * strings, numbers and booleans rather than a model class.
     */
    @POST("/PSAPAPI/api/RaActAdd")
    Observable<PanasonicResponse<Object>> getRaActAdd(@Body OnlineActAddResponse response);

    @POST("/PSAPAPI/api/RaActQuery")
    Observable<PanasonicResponse<OnlineActQueryJson>> getRaActQuery(@Body OnlineActQueryResponse response);

    @POST("/PSAPAPI/api/RaActQueryEdit")
    Observable<PanasonicResponse<OnlineActQueryEditJson>> getRaActQueryEdit(@Body OnlineActQueryEditResponse response);

    /**
     * Raw wrapper type, so no payload type is given for the reply to this edit.
     */
    @POST("/PSAPAPI/api/RaActEdit")
    Observable<PanasonicResponse> getRaActEdit(@Body OnlineActEditResponse response);

}
