/*
 * Gson reads the Home banner answer into a List of CarouselListData. Each entry holds the banner's
 * title, image, target url, opening kind and order as the strings that were sent.
 */
package com.zennolor.panasonic.net.response.home;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The Home banner list. cType tells how a banner opens: a web page, a YouTube id or a member page.
 */
public class CarouselListDataJson {
    /**
     * Null if the answer has no List key.
     */
    @SerializedName("List")
    private List<CarouselListData> list;

    public List<CarouselListData> getList() {
        return list;
    }

    public static class CarouselListData {
        @SerializedName("Title")
        private String title;

        @SerializedName("Url")
        private String url;

        @SerializedName("Img")
        private String img;

        /**
         * The serialized name keeps the lowercase c, so the JSON key must be exactly cType.
         */
        @SerializedName("cType")
        private String cType;

        @SerializedName("Sort")
        private String sort;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getImg() {
            return img;
        }

        /**
         * The getter follows the field name as getcType, not getCType.
         */
        public String getcType() {
            return cType;
        }

        public String getSort() {
            return sort;
        }
    }
}
