/*
 * Retrofit interface for sign-in and sign-out; each call posts its own request body and returns an
 * Observable of the shared wrapper.
 */
package com.zennolor.panasonic.net.service;

import com.zennolor.panasonic.net.response.PanasonicResponse;
import com.zennolor.panasonic.net.response.more.Login3rdResponse;
import com.zennolor.panasonic.net.response.more.LoginBy3rdDataJson;
import com.zennolor.panasonic.net.response.more.LoginResponse;
import com.zennolor.panasonic.net.response.more.LogoutResponse;
import com.zennolor.panasonic.net.response.more.MoreLoginDataJson;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiLogin {
    /**
     * Password login; the reply payload parses into MoreLoginDataJson.
     */
    @POST("/PSAPAPI/api/LoginByPW")
    Observable<PanasonicResponse<MoreLoginDataJson>> Login(@Body LoginResponse loginResponse);

    /**
     * Raw wrapper type, so no payload is parsed for logout.
     */
    @POST("/PSAPAPI/api/Logout")
    Observable<PanasonicResponse> Logout(@Body LogoutResponse logoutResponse);

    /**
     * Third-party login; the reply payload parses into LoginBy3rdDataJson.
     */
    @POST("/PSAPAPI/api/LoginBy3rd")
    Observable<PanasonicResponse<LoginBy3rdDataJson>> Login3rd(@Body Login3rdResponse login3rdResponse);

}
