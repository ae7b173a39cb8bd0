package com.zennolor.panasonic.net.response.more;

import com.google.gson.annotations.SerializedName;

/**
 * The Google or Facebook login's answer: the member's token (sent as MemToken from then on) and name.
 */
public class LoginBy3rdDataJson {
    @SerializedName("Token")
    private String token;

    @SerializedName("Name")
    private String name;

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }
}
