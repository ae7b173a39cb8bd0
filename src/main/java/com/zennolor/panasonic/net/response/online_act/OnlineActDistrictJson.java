/*
 * Maps a JSON object whose List key holds district rows, each with POST, CITY1, CITY2 and AREA
 * strings. Unlike the city list, the row type is a static nested class with setters, so rows can
 * be built or edited without an outer instance.
 */
package com.zennolor.panasonic.net.response.online_act;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OnlineActDistrictJson {
    @SerializedName("List")
    private List<OnlineActDistrictData> list;

    public List<OnlineActDistrictData> getList() {
        return list;
    }

    public void setList(List<OnlineActDistrictData> list) {
        this.list = list;
    }

    /**
     * Every field starts null and stays null when its key is absent from the JSON.
     */
    public static class OnlineActDistrictData {
        @SerializedName("POST")
        private String post;
        @SerializedName("CITY1")
        private String city1;
        @SerializedName("CITY2")
        private String city2;
        @SerializedName("AREA")
        private String area;

        public String getPost() {
            return post;
        }

        public String getCity1() {
            return city1;
        }

        public String getCity2() {
            return city2;
        }

        public String getArea() {
            return area;
        }

        public void setPost(String post) {
            this.post = post;
        }

        public void setCity1(String city1) {
            this.city1 = city1;
        }

        public void setCity2(String city2) {
            this.city2 = city2;
        }

        public void setArea(String area) {
            this.area = area;
        }
    }
}
