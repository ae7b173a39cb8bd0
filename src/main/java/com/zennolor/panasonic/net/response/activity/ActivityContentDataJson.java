/*
 * Gson model for the detail record of one activity. Each field is filled from the JSON key named
 * in its SerializedName, which must match exactly, including case. Every value is kept as a
 * String. Keys absent from the JSON leave their fields null.
 */
package com.zennolor.panasonic.net.response.activity;

import com.google.gson.annotations.SerializedName;

public class ActivityContentDataJson {
    /**
     * Key names start upper-case here, unlike publishDate and chkAct below.
     */
    @SerializedName("ActID")
    private String actID;

    @SerializedName("ActTitle")
    private String actTitle;

    @SerializedName("TitlePageImg")
    private String titlePageImg;

    /**
     * Kept as one unparsed string; any start and end split is left to the caller.
     */
    @SerializedName("TimeFrTo")
    private String timeFrTo;

    /**
     * Lower-case key; a response sending PublishDate would leave this null.
     */
    @SerializedName("publishDate")
    private String publishDate;

    @SerializedName("ActDscpt")
    private String actDscpt;

    @SerializedName("GiftName")
    private String giftName;

    @SerializedName("GiftImg")
    private String giftImg;

    @SerializedName("ActCnd")
    private String actCnd;

    /**
     * Gson also reads a JSON number or boolean into this String as text.
     */
    @SerializedName("chkAct")
    private String chkAct;

    /**
     * Kept as text rather than boolean; the caller compares the string itself.
     */
    @SerializedName("IsOnline")
    private String isOnline;



    /**
     * Getters and setters read and write the fields directly, with no checks or conversion.
     */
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

    public String getTitlePageImg() {
        return titlePageImg;
    }

    public void setTitlePageImg(String titlePageImg) {
        this.titlePageImg = titlePageImg;
    }

    public String getTimeFrTo() {
        return timeFrTo;
    }

    public void setTimeFrTo(String timeFrTo) {
        this.timeFrTo = timeFrTo;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public String getActDscpt() {
        return actDscpt;
    }

    public void setActDscpt(String actDscpt) {
        this.actDscpt = actDscpt;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    public String getActCnd() {
        return actCnd;
    }

    public void setActCnd(String actCnd) {
        this.actCnd = actCnd;
    }

    public String getChkAct() {
        return chkAct;
    }

    public void setChkAct(String chkAct) {
        this.chkAct = chkAct;
    }

    public String getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(String isOnline) {
        this.isOnline = isOnline;
    }

}
