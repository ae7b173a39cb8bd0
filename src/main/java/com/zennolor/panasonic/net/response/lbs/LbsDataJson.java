/*
 * Gson parses the places answer into a List of LbsListData. The lbs table holds the same fields,
 * but there lbsid is an int and the title field is named title.
 */
package com.zennolor.panasonic.net.response.lbs;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The places of location messages: each a circle (Latitude, Longitude, Range in metres) with the message shown when the user enters it between Timefr and Timeto.
 */
public class LbsDataJson {
    /**
     * Null when the answer has no List key.
     */
    @SerializedName("List")
    private List<LbsListData> list;

    public List<LbsListData> getList() {
        return list;
    }

    public static class LbsListData {
        /**
         * A string here, while lbs stores lbsid as an int, and the receiver compares geofence
         * request ids to that column as text.
         */
        @SerializedName("lbsid")
        private String lbsid;

        /**
         * The JSON key is spelled Titile and Gson matches keys exactly, so this name must stay as
         * the server sends it; the getter keeps it as getTitile.
         */
        @SerializedName("Titile")
        private String titile;

        @SerializedName("Timefr")
        private String timefr;

        @SerializedName("Timeto")
        private String timeto;

        @SerializedName("Content")
        private String content;

        @SerializedName("Phone")
        private String phone;

        @SerializedName("Url")
        private String url;

        @SerializedName("GoogleUrl")
        private String googleUrl;

        /**
         * Gson reads these as numbers; a missing key leaves 0.0.
         */
        @SerializedName("Latitude")
        private double latitude;

        @SerializedName("Longitude")
        private double longitude;

        /**
         * A float, matching the lbs column; a missing key leaves 0.
         */
        @SerializedName("Range")
        private float range;

        public String getLbsid() {
            return lbsid;
        }

        public String getTitile() {
            return titile;
        }

        public String getTimefr() {
            return timefr;
        }

        public String getTimeto() {
            return timeto;
        }

        public String getContent() {
            return content;
        }

        public String getPhone() {
            return phone;
        }

        public String getUrl() {
            return url;
        }

        public String getGoogleUrl() {
            return googleUrl;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public float getRange() {
            return range;
        }
    }
}
