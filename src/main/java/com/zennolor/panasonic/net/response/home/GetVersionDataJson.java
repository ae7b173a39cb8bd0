package com.zennolor.panasonic.net.response.home;

import com.google.gson.annotations.SerializedName;

/**
 * The version check's answer: UpdateStatus "1" asks for an update and carries the message to show.
 */
public class GetVersionDataJson {
    @SerializedName("UpdateStatus")
    private String updateStatus;

    @SerializedName("UpdateMessage")
    private String updateMessage;

    public String getUpdateStatus() {
        return updateStatus;
    }

    public String getUpdateMessage() {
        return updateMessage;
    }
}
