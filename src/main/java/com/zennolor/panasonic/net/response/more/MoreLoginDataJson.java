package com.zennolor.panasonic.net.response.more;

import com.google.gson.annotations.SerializedName;

/**
 * The password login's answer: the member's token (sent as MemToken from then on) and name.
 */
public class MoreLoginDataJson {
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
