/*
 * Gson-mapped list of category rows, each with an id, name, image URL and sort value read as
 * strings. Each row also carries a selected flag that is not in the JSON and is meant to be
 * toggled locally.
 */
package com.zennolor.panasonic.net.response.online_act;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OnlineActTypeJson {
    @SerializedName("List")
    private List<OnlineActTypeListData> list;

    public List<OnlineActTypeListData> getList() {
        return list;
    }

    public void setList(List<OnlineActTypeListData> list) {
        this.list = list;
    }

    /**
     * This is a non-static inner class, so each row is tied to an enclosing OnlineActTypeJson
     * instance, and it cannot be created without one.
     */
    public class OnlineActTypeListData {

        public String getProdKindId() {
            return prodKindId;
        }

        public String getProdKindName() {
            return prodKindName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getSort() {
            return sort;
        }

        @SerializedName("ProdKindId")
        private String prodKindId;

        @SerializedName("ProdKindName")
        private String prodKindName;

        @SerializedName("ImgUrl")
        private String imgUrl;

        @SerializedName("Sort")
        private String sort;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        private boolean isSelected = false;

    }


}
