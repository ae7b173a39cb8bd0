/*
 * Maps a product list reply, whose "List" array Gson fills with ProductListData rows. Each row
 * keeps every value as text, including price, point, amount and maximum order amount, so callers
 * parse numbers themselves.
 */
package com.zennolor.panasonic.net.response.product;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductDataJson {
    /**
     * Null when the reply has no "List" key or it is JSON null, since Gson leaves such fields
     * unset.
     */
    @SerializedName("List")
    private List<ProductListData> list;

    public List<ProductListData> getList() {
        return list;
    }

    /**
     * Stores the given reference itself, so later changes to that list show through getList.
     */
    public void setList(List<ProductListData> list) {
        this.list = list;
    }

    /**
     * One product row; each getter returns the raw string for its key, or null when that key is
     * missing from the row.
     */
    public class ProductListData {
        @SerializedName("autoid")
        private String autoid;
        @SerializedName("productname")
        private String productname;
        @SerializedName("maxorderamount")
        private String maxorderamount;
        @SerializedName("listprice")
        private String listprice;
        @SerializedName("point")
        private String point;
        @SerializedName("customizeurl")
        private String customizeurl;
        @SerializedName("customizetext")
        private String customizetext;
        @SerializedName("productimg")
        private String productimg;
        @SerializedName("amount")
        private String amount;

        public String getAutoid() {
            return autoid;
        }

        public String getCustomizetext() {
            return customizetext;
        }

        public String getCustomizeurl() {
            return customizeurl;
        }

        public String getAmount() {
            return amount;
        }

        public String getListprice() {
            return listprice;
        }

        public String getPoint() {
            return point;
        }

        public String getProductname() {
            return productname;
        }

        public String getMaxorderamount() {
            return maxorderamount;
        }

        public String getProductimg() {
            return productimg;
        }
    }
}
