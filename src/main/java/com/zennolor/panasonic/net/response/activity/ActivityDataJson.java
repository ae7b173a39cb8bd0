/*
 * Gson model for one entry of an activity list: id, title, publish URL and cover image, each read
 * as a String from its exact JSON key, and null when that key is absent.
 */
package com.zennolor.panasonic.net.response.activity;

import com.google.gson.annotations.SerializedName;

public class ActivityDataJson {

    @SerializedName("ActID")
    private String actID;

    @SerializedName("ActTitle")
    private String actTitle;

    /**
     * Taken as received; no URL check or parsing is done here.
     */
    @SerializedName("PublishUrl")
    private String publishUrl;

    @SerializedName("TitlePageImg")
    private String titlePageImg;

    public String getActID() {
        return actID;
    }

    public void setActID(String actID) {
        this.actID = actID;
    }

    public String getActTitle() {
        return actTitle;
    }

    public void setActTitle(String actTitle) {
        this.actTitle = actTitle;
    }

    public String getPublishUrl() {
        return publishUrl;
    }

    public void setPublishUrl(String publishUrl) {
        this.publishUrl = publishUrl;
    }

    public String getTitlePageImg() {
        return titlePageImg;
    }

    public void setTitlePageImg(String titlePageImg) {
        this.titlePageImg = titlePageImg;
    }
}
