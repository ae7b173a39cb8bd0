/*
 * Gson reads the More tab answer into a List of MoreListData, one entry per button. The label,
 * link, colours and order are kept as the strings that were sent.
 */
package com.zennolor.panasonic.net.response.more;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The More tab's link buttons, in display order; colours as #RRGGBB.
 */
public class MoreListDataJson {
    /**
     * Null when the answer has no List key.
     */
    @SerializedName("List")
    private List<MoreListData> list;

    public List<MoreListData> getList() {
        return list;
    }

    public static class MoreListData {
        @SerializedName("BtnName")
        private String btnName;

        @SerializedName("Url")
        private String url;

        /**
         * The colour strings are not checked or converted here.
         */
        @SerializedName("BgColor")
        private String bgColor;

        @SerializedName("TxtColor")
        private String txtColor;

        /**
         * Sort is a string, not a number.
         */
        @SerializedName("Sort")
        private String sort;

        public String getBtnName() {
            return btnName;
        }

        public String getUrl() {
            return url;
        }

        public String getBgColor() {
            return bgColor;
        }

        public String getTxtColor() {
            return txtColor;
        }

        public String getSort() {
            return sort;
        }
    }
}
