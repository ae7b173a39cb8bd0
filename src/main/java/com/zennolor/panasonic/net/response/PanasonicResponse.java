package com.zennolor.panasonic.net.response;

import com.google.gson.annotations.SerializedName;

/**
 * The envelope of every API answer: Code "0000" with Message "成功" means success, Data carries
 * the answer's payload.
 */
public class PanasonicResponse<T> {
    @SerializedName("Code")
    private String code;

    @SerializedName("Message")
    private String message;

    @SerializedName("Data")
    private T data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "PanasonicResponse{Code=" + code + ", Message=" + message + ", Data=" + data + "}";
    }
}
