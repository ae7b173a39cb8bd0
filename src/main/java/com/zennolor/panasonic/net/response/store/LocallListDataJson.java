/*
 * Gson reads the region answer into two levels: a List of LocalListData regions, each with its own
 * Area list of AreaListData.
 */
package com.zennolor.panasonic.net.response.store;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The regions of the store search, each with its areas; an area's postal code selects its stores.
 */
public class LocallListDataJson {
    @SerializedName("List")
    private List<LocalListData> list;

    public List<LocalListData> getList() {
        return list;
    }

    public static class LocalListData {
        @SerializedName("Name")
        private String name;

        /**
         * Null when a region has no Area key; an empty array gives an empty list.
         */
        @SerializedName("Area")
        private List<AreaListData> area;

        public String getName() {
            return name;
        }

        public List<AreaListData> getArea() {
            return area;
        }
    }

    public static class AreaListData {
        @SerializedName("Name")
        private String name;

        /**
         * A string, so any leading zeros in a postal code are kept.
         */
        @SerializedName("PostalCode")
        private String postalCode;

        public String getName() {
            return name;
        }

        public String getPostalCode() {
            return postalCode;
        }
    }
}
