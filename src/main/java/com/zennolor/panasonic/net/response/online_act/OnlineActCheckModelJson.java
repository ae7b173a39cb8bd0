/*
 * Read-only view of the Model, ModId and oGuar JSON keys. With no constructor or setters, only
 * reflective parsing such as Gson fills the fields, and a missing key leaves its field null.
 */
package com.zennolor.panasonic.net.response.online_act;

import com.google.gson.annotations.SerializedName;

public class OnlineActCheckModelJson {
    @SerializedName("Model")
    private String model;
    @SerializedName("ModId")
    private String modId;
    @SerializedName("oGuar")
    private String oGuar;

    public String getModel() {
        return model;
    }

    public String getModId() {
        return modId;
    }

    public String getoGuar() {
        return oGuar;
    }
}
