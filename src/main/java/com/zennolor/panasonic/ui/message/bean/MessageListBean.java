/*
 * Holds one push message for the message lists: its ID, type, titles, body, description, send
 * time, phone, map URL, read flag and a display-only expanded flag. Every field is a String except
 * the Boolean expanded flag, and each has a plain getter and setter. The adapters use the empty
 * string in phone, url and googleurl to hide the matching icon. They use MsgType "1" to pick
 * supplies messages.
 */
package com.zennolor.panasonic.ui.message.bean;

public class MessageListBean {
  /**推播ID*/
  private String PushMsgID;
  /**消息
   0 ：新聞
   1：耗材訊息**/
  private String MsgType;
  /**耗材訊息標題**/
  private String title;
  /**耗材訊息內文網址**/
  private String url;
  /**消息內文**/
  private String msgContent;
  /**耗材訊息body**/
  private String description;
  /**發送時間**/
  private String sendtime;
  /**(如內文有電話號碼則顯示撥打按鈕)**/
  private String phone;
  /**谷歌地圖網址**/
  private String googleurl;
  /**是否已讀**/
  private String isread;
  /**
   * This is the second heading shown by the supplies adapter under the top title.
   */
  private String contentTitle;
  /**
   * This flag records whether the list row is expanded. It defaults to false, but the constructor
   * always overwrites it with the value passed in.
   */
  private Boolean isVisibility = false;

  /**
   * Arguments follow field order except that the last two are isVisibility and then contentTitle.
   * Swapping those two will not compile because their types differ, but swapping any two String
   * arguments compiles and silently puts data in the wrong field.
   */
  public MessageListBean(String pushMsgID, String msgType, String title, String url
      , String msgContent, String description, String sendtime, String phone
      , String googleurl, String isread,Boolean isVisibility,String contentTitle) {
    PushMsgID = pushMsgID;
    MsgType = msgType;
    this.title = title;
    this.url = url;
    this.msgContent = msgContent;
    this.description = description;
    this.sendtime = sendtime;
    this.phone = phone;
    this.googleurl = googleurl;
    this.isread = isread;
    this.isVisibility = isVisibility;
    this.contentTitle = contentTitle;
  }

  public String getContentTitle() {
    return contentTitle;
  }

  public void setContentTitle(String contentTitle) {
    this.contentTitle = contentTitle;
  }

  public String getPushMsgID() {
    return PushMsgID;
  }

  public void setPushMsgID(String pushMsgID) {
    PushMsgID = pushMsgID;
  }

  public String getMsgType() {
    return MsgType;
  }

  public void setMsgType(String msgType) {
    MsgType = msgType;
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

  public String getMsgContent() {
    return msgContent;
  }

  public void setMsgContent(String msgContent) {
    this.msgContent = msgContent;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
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

  /**
   * The adapters shown decide read state from the read_message table, not from this field.
   */
  public String getIsread() {
    return isread;
  }

  public void setIsread(String isread) {
    this.isread = isread;
  }

  /**
   * The getter is named getVisibility rather than after the isVisibility field, and that is the
   * name the adapters call.
   */
  public Boolean getVisibility() {
    return isVisibility;
  }

  public void setVisibility(Boolean visibility) {
    isVisibility = visibility;
  }
}
