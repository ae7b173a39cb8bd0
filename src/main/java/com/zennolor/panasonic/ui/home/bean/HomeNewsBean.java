package com.zennolor.panasonic.ui.home.bean;

/**
 * One Home news row: title, the url it opens, its publish date (yyyyMMdd...) and how it opens.
 */
public class HomeNewsBean {
    private String title;
    private String url;
    private String publishDate;
    private String dType;

    public HomeNewsBean(String title, String url, String publishDate, String dType) {
        this.title = title;
        this.url = url;
        this.publishDate = publishDate;
        this.dType = dType;
    }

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
