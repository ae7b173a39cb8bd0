package com.zennolor.panasonic.net.response.home;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The Home news list. PublishDate starts with yyyyMMdd; dType tells how a row opens, as cType does
 * for banners.
 */
public class NewsListDataJson {
    @SerializedName("List")
    private List<NewsListData> list;

    public List<NewsListData> getList() {
        return list;
    }

    public static class NewsListData {
        @SerializedName("Title")
        private String title;

        @SerializedName("Url")
        private String url;

        @SerializedName("PublishDate")
        private String publishDate;

        @SerializedName("dType")
        private String dType;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public String getdType() {
            return dType;
        }
    }
}
