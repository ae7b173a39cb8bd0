/*
 * Gson reads one store answer into a List of StoreServiceData, one entry per store. Each entry is
 * a flat set of strings with no parsing or checks.
 */
package com.zennolor.panasonic.net.response.store;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The stores of a postal code: type (R 3C store, D department store, F service station, B dealer), name, contacts and description.
 */
public class StoreServiceDataJson {
    /**
     * Null when the answer has no List key.
     */
    @SerializedName("List")
    private List<StoreServiceData> list;

    public List<StoreServiceData> getList() {
        return list;
    }

    public static class StoreServiceData {
        /**
         * The JSON key is BFType while the field and getter use bfType. Renaming the field keeps
         * working only while the SerializedName stays.
         */
        @SerializedName("BFType")
        private String bfType;

        @SerializedName("StoreName")
        private String storeName;

        @SerializedName("Address")
        private String address;

        @SerializedName("Phone")
        private String phone;

        @SerializedName("Description")
        private String description;

        /**
         * Any key missing from the answer leaves its field null.
         */
        @SerializedName("Email")
        private String email;

        @SerializedName("Website")
        private String website;

        public String getBfType() {
            return bfType;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getAddress() {
            return address;
        }

        public String getPhone() {
            return phone;
        }

        public String getDescription() {
            return description;
        }

        public String getEmail() {
            return email;
        }

        public String getWebsite() {
            return website;
        }
    }
}
