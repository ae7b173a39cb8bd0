/*
 * Maps a JSON activity list: the List key holds activity entries, and each entry's oActBtns key
 * holds that activity's buttons. Both the entry and button types are inner, non-static classes
 * nested two levels deep, so building either by hand needs an enclosing instance of each outer
 * class. Only the buy time window has setters, so code can replace those two values after parsing
 * while every other entry value stays as received.
 */
package com.zennolor.panasonic.net.response.online_act;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OnlineActJson {
    @SerializedName("List")
    private List<OnlineActListData> list;

    public List<OnlineActListData> getList() {
        return list;
    }

    public void setList(List<OnlineActListData> list) {
        this.list = list;
    }

    /**
     * Carries two time windows, TimeFr/TimeTo and BuyTimeFr/BuyTimeTo, all as raw strings; nothing
     * here compares or parses them.
     */
    public class OnlineActListData {
        @SerializedName("ActGUID")
        private String actGUID;
        @SerializedName("ActId")
        private String actId;
        @SerializedName("ActTitle")
        private String actTitle;
        @SerializedName("ActType")
        private String actType;
        @SerializedName("ProdKindId")
        private String prodKindId;
        @SerializedName("ImgUrl")
        private String imgUrl;
        @SerializedName("TimeFr")
        private String timeFr;
        @SerializedName("TimeTo")
        private String timeTo;

        @SerializedName("BuyTimeFr")
        private String buyTimeFr;
        @SerializedName("BuyTimeTo")
        private String buyTimeTo;
        @SerializedName("TimeAddSW")
        private String timeAddSW;
        /**
         * Stays null when the JSON has no oActBtns key, so code that loops over the buttons has to
         * check for null first.
         */
        @SerializedName("oActBtns")
        private List<OnlineActBtns> oActBtns;

        public String getActGUID() {
            return actGUID;
        }

        public String getActId() {
            return actId;
        }

        public String getActTitle() {
            return actTitle;
        }

        public String getActType() {
            return actType;
        }

        public String getProdKindId() {
            return prodKindId;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getTimeFr() {
            return timeFr;
        }

        public String getTimeTo() {
            return timeTo;
        }

        public String getBuyTimeFr() {
            return buyTimeFr;
        }

        public void setBuyTimeFr(String buyTimeFr) {
            this.buyTimeFr = buyTimeFr;
        }

        public String getBuyTimeTo() {
            return buyTimeTo;
        }

        public void setBuyTimeTo(String buyTimeTo) {
            this.buyTimeTo = buyTimeTo;
        }

        public String getTimeAddSW() {
            return timeAddSW;
        }

        public List<OnlineActBtns> getoActBtns() {
            return oActBtns;
        }

        /**
         * Each button carries its own ActId, separate from the enclosing entry's ActId; nothing
         * here checks that the two agree.
         */
        public class OnlineActBtns {
            @SerializedName("BtnId")
            private String btnId;
            @SerializedName("ActId")
            private String actId;
            @SerializedName("BtnTxt")
            private String btnTxt;
            @SerializedName("BtnTarget")
            private String btnTarget;
            /**
             * BSort is a string, so ordering buttons by getbSort compares text: "10" sorts before
             * "9" unless the value is first converted to a number.
             */
            @SerializedName("BSort")
            private String bSort;
            @SerializedName("Url")
            private String url;

            public String getActId() {
                return actId;
            }

            public String getBtnId() {
                return btnId;
            }

            public String getBtnTxt() {
                return btnTxt;
            }

            public String getBtnTarget() {
                return btnTarget;
            }

            public String getbSort() {
                return bSort;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
