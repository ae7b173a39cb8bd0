/*
 * Gson reads the message answer into a List of MessageListData, one entry per pushed message, with
 * every field kept as a string. GeofenceBroadcastReceiver writes its pushed_lbs rows with MsgType
 * "0" and a SendTime in this same pattern, so both kinds of message share one form.
 */
package com.zennolor.panasonic.net.response.lbs;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The pushed messages: MsgType "0" news, "1" supplies; SendTime as yyyy.MM.dd HH:mm.
 */
public class MessageDataJson {
    @SerializedName("List")
    private List<MessageListData> list;

    public List<MessageListData> getList() {
        return list;
    }

    public static class MessageListData {
        /**
         * A string id from the server; location messages in pushed_lbs carry an int lbsid instead.
         */
        @SerializedName("PushMsgID")
        private String pushMsgID;

        @SerializedName("MsgType")
        private String msgType;

        @SerializedName("Title")
        private String title;

        @SerializedName("Url")
        private String url;

        @SerializedName("MsgContent")
        private String msgContent;

        @SerializedName("Description")
        private String description;

        /**
         * Kept as text. Comparing two strings in the yyyy.MM.dd HH:mm form orders them by time,
         * because each part is zero-padded and runs from the largest unit to the smallest.
         */
        @SerializedName("SendTime")
        private String sendTime;

        @SerializedName("ContentTitle")
        private String contentTitle;

        public String getPushMsgID() {
            return pushMsgID;
        }

        public String getMsgType() {
            return msgType;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getMsgContent() {
            return msgContent;
        }

        public String getDescription() {
            return description;
        }

        public String getSendTime() {
            return sendTime;
        }

        public String getContentTitle() {
            return contentTitle;
        }
    }
}
