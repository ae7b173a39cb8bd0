/*
 * Gson fills this class from the carousel answer's Data. There are no setters, so every value
 * comes only from parsing.
 */
package com.zennolor.panasonic.net.response.activity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The Activity tab's carousel of other activities: image, the page it opens, order.
 */
public class CarouselActivityDataJson {
    /**
     * Null when the answer has no List key, because Gson leaves a missing field at its default.
     */
    @SerializedName("List")
    private List<CarouselListData> list;

    public List<CarouselListData> getList() {
        return list;
    }

    public static class CarouselListData {
        @SerializedName("Img")
        private String img;

        @SerializedName("Url")
        private String url;

        /**
         * Kept as the raw string Gson reads; no conversion to a number happens here.
         */
        @SerializedName("Sort")
        private String sort;

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }

        public String getSort() {
            return sort;
        }
    }
}
