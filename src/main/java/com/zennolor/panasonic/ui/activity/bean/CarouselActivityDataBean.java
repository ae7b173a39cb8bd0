package com.zennolor.panasonic.ui.activity.bean;

/**
 * One page of the Activity tab's carousel: its image, the page it opens and its order.
 */
public class CarouselActivityDataBean {
    private String img;
    private String url;
    private String sort;

    public CarouselActivityDataBean(String img, String url, String sort) {
        this.img = img;
        this.url = url;
        this.sort = sort;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}
