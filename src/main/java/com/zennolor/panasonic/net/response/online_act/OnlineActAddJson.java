/*
 * Holds a Url and SToken pair read through Gson's SerializedName keys, and lets it pass between
 * Android components as a Parcelable. writeToParcel writes url then sToken, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.zennolor.panasonic.net.response.online_act;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OnlineActAddJson implements Parcelable {
    @SerializedName("Url")
    private String url;
    @SerializedName("SToken")
    private String sToken;

    /**
     * Reads in exactly the order writeToParcel writes; swapping the two reads would silently
     * exchange url and sToken.
     */
    protected OnlineActAddJson(Parcel in) {
        url = in.readString();
        sToken = in.readString();
    }

    /**
     * Android looks up this static CREATOR by name to rebuild instances, or allocate arrays of
     * them, from a Parcel.
     */
    public static final Creator<OnlineActAddJson> CREATOR = new Creator<OnlineActAddJson>() {
        @Override
        public OnlineActAddJson createFromParcel(Parcel in) {
            return new OnlineActAddJson(in);
        }

        @Override
        public OnlineActAddJson[] newArray(int size) {
            return new OnlineActAddJson[size];
        }
    };

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getsToken() {
        return sToken;
    }

    public void setsToken(String sToken) {
        this.sToken = sToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(sToken);
    }
}
