package com.zennolor.panasonic.database.table;

import org.litepal.crud.LitePalSupport;

/**
 * LitePal maps this class to a table. Each row is a location message that was shown when the user
 * entered its place; the message list shows it beside the server's messages.
 */
public class pushed_lbs extends LitePalSupport {
    private int lbsid;
    private String msgType;
    private String title;
    private String url;
    private String content;
    private String sendtime;
    private String phone;
    private String googleurl;

    public int getLbsid() {
        return lbsid;
    }
    public void setLbsid(int lbsid) {
        this.lbsid = lbsid;
    }

    public String getMsgType() {
        return msgType;
    }
    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }
    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }
    public void setContent(String content) {
        this.content = content;
    }

    public String getSendtime() {
        return sendtime;
    }
    public void setSendtime(String sendtime) {
        this.sendtime = sendtime;
    }

    public String getPhone() {
        return phone;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGoogleurl() {
        return googleurl;
    }
    public void setGoogleurl(String googleurl) {
        this.googleurl = googleurl;
    }
}
