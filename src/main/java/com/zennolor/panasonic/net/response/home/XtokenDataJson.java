package com.zennolor.panasonic.net.response.home;

import com.google.gson.annotations.SerializedName;

/**
 * A one-time token that the member web pages accept in place of a login.
 */
public class XtokenDataJson {
    @SerializedName("XToken")
    private String xToken;

    public String getxToken() {
        return xToken;
    }
}
