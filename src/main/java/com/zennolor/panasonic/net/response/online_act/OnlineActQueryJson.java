/*
 * Gson-mapped wrapper for a query result: the JSON key List fills a list of summary rows. Each row
 * holds plain string fields read from its own annotated keys. Both the wrapper and the row type
 * are Parcelable, so the result can be passed through a Parcel and rebuilt with the same field
 * order.
 */
package com.zennolor.panasonic.net.response.online_act;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OnlineActQueryJson implements Parcelable {
    protected OnlineActQueryJson(Parcel in) {
        // Reads the rows that writeToParcel wrote with writeTypedList, building each row through
        // OnlineActQueryData.CREATOR. A list written as null comes back as null.
        list = in.createTypedArrayList(OnlineActQueryData.CREATOR);
    }

    public static final Creator<OnlineActQueryJson> CREATOR = new Creator<OnlineActQueryJson>() {
        @Override
        public OnlineActQueryJson createFromParcel(Parcel in) {
            return new OnlineActQueryJson(in);
        }

        @Override
        public OnlineActQueryJson[] newArray(int size) {
            return new OnlineActQueryJson[size];
        }
    };

    public List<OnlineActQueryData> getList() {
        return list;
    }

    /**
     * Replaces the list reference outright, with no copy, so later changes to the passed list show
     * through getList.
     */
    public void setList(List<OnlineActQueryData> list) {
        this.list = list;
    }

    /**
     * The key is capitalised as List, and Gson matches it against the JSON by that exact spelling.
     */
    @SerializedName("List")
    private List<OnlineActQueryData> list;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The wrapper's whole Parcel layout is this one typed list, which matches the single read
        // in the constructor.
        dest.writeTypedList(list);
    }

    /**
     * One summary row. Its Parcel constructor and writeToParcel both walk the fields in the same
     * fixed sequence, and any new field must be added at the same position in both.
     */
    public static class OnlineActQueryData implements Parcelable {
        protected OnlineActQueryData(Parcel in) {
            ditem = in.readString();
            actTitle = in.readString();
            imgUrl = in.readString();
            actShowSw = in.readString();
            cname = in.readString();
            docNo = in.readString();
            idNo = in.readString();
            cond = in.readString();
            dsp = in.readString();
            editSw = in.readString();
            // ModelList is kept as one string rather than a parsed list, so any splitting of it
            // happens wherever it is consumed.
            modelList = in.readString();
        }

        public static final Creator<OnlineActQueryData> CREATOR = new Creator<OnlineActQueryData>() {
            @Override
            public OnlineActQueryData createFromParcel(Parcel in) {
                return new OnlineActQueryData(in);
            }

            @Override
            public OnlineActQueryData[] newArray(int size) {
                return new OnlineActQueryData[size];
            }
        };

        /**
         * Must mirror the constructor's read order exactly. For example, moving cond before idNo
         * here alone would make an unparceled row hold the cond value in idNo.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(ditem);
            dest.writeString(actTitle);
            dest.writeString(imgUrl);
            dest.writeString(actShowSw);
            dest.writeString(cname);
            dest.writeString(docNo);
            dest.writeString(idNo);
            dest.writeString(cond);
            dest.writeString(dsp);
            dest.writeString(editSw);
            dest.writeString(modelList);
        }

        public String getDitem() {
            return ditem;
        }

        public String getActTitle() {
            return actTitle;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getActShowSw() {
            return actShowSw;
        }

        public String getDocNo() {
            return docNo;
        }

        public String getCname() {
            return cname;
        }

        public String getIdNo() {
            return idNo;
        }

        public String getCond() {
            return cond;
        }

        public String getDsp() {
            return dsp;
        }

        public String getEditSw() {
            return editSw;
        }

        public String getModelList() {
            return modelList;
        }

        @SerializedName("DITEM")
        private String ditem;

        @SerializedName("ActTitle")
        private String actTitle;

        @SerializedName("ImgUrl")
        private String imgUrl;

        @SerializedName("ActShowSW")
        private String actShowSw;

        @SerializedName("CNAME")
        private String cname;

        @SerializedName("DOCNO")
        private String docNo;

        @SerializedName("IDNO")
        private String idNo;

        @SerializedName("COND")
        private String cond;

        @SerializedName("DSP")
        private String dsp;

        @SerializedName("EditSW")
        private String editSw;

        @SerializedName("ModelList")
        private String modelList;

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
