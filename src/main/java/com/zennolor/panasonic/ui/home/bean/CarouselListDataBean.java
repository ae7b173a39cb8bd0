package com.zennolor.panasonic.ui.home.bean;

/**
 * One Home banner: its image, the url it opens and how it opens (cType).
 */
public class CarouselListDataBean {
    private String title;
    private String url;
    private String img;
    private String cType;
    private String sort;

    public CarouselListDataBean(String title, String url, String img, String cType, String sort) {
        this.title = title;
        this.url = url;
        this.img = img;
        this.cType = cType;
        this.sort = sort;
    }

    public String getUrl() {
        return url;
    }

    public String getImg() {
        return img;
    }

    public String getcType() {
        return cType;
    }
}
