/*
 * Maps a JSON object whose List key holds city entries, each exposing only its City string.
 */
package com.zennolor.panasonic.net.response.online_act;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OnlineActCityJson {
    @SerializedName("List")
    private List<OnlineActCityData> list;

    public List<OnlineActCityData> getList() {
        return list;
    }

    public void setList(List<OnlineActCityData> list) {
        this.list = list;
    }

    /**
     * An inner, not static, class, so building one by hand needs an enclosing OnlineActCityJson
     * instance.
     */
    public class OnlineActCityData {
        @SerializedName("City")
        private String city;

        public String getCity() {
            return city;
        }

    }
}
