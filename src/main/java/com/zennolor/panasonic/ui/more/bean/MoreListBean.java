package com.zennolor.panasonic.ui.more.bean;

/**
 * One button of the More tab: its text, the page it opens and its colours (#RRGGBB).
 */
public class MoreListBean {
    private String btnName;
    private String url;
    private String bgColor;
    private String txtColor;
    private String sort;

    public MoreListBean(String btnName, String url, String bgColor, String txtColor, String sort) {
        this.btnName = btnName;
        this.url = url;
        this.bgColor = bgColor;
        this.txtColor = txtColor;
        this.sort = sort;
    }

    public String getBtnName() {
        return btnName;
    }

    public String getUrl() {
        return url;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getTxtColor() {
        return txtColor;
    }
}
