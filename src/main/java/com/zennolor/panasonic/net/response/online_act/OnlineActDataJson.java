/*
 * Describes one online activity as read from JSON: its identifiers, title, purchase time window,
 * type, product kind, conditions, description, image URL, invoice heads and five fields ending in
 * SW. It also lets the object pass between Android components as a Parcelable. All sixteen values
 * are kept as raw strings. Parcel writing and reading walk the fields in one set order, so the two
 * lists must stay identical.
 */
package com.zennolor.panasonic.net.response.online_act;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OnlineActDataJson implements Parcelable {
    /**
     * Each SerializedName gives the JSON key. Most Java names differ from their keys only in the
     * case of the first letter, but idCardSW maps from IDCardSW.
     */
    @SerializedName("ActGUID")
    private String actGUID;
    @SerializedName("ActId")
    private String actId;
    @SerializedName("ActTitle")
    private String actTitle;
    /**
     * Both purchase times are kept as the raw text received; nothing in this class parses or
     * validates them.
     */
    @SerializedName("BuyTimeFr")
    private String buyTimeFr;
    @SerializedName("BuyTimeTo")
    private String buyTimeTo;
    @SerializedName("ActType")
    private String actType;
    @SerializedName("ProdKindId")
    private String prodKindId;
    @SerializedName("Conditions")
    private String conditions;
    @SerializedName("Description")
    private String description;
    @SerializedName("ImgUrl")
    private String imgUrl;

    @SerializedName("InvoiceHeads")
    private String invoiceHeads;
    @SerializedName("NameSW")
    private String nameSW;
    @SerializedName("AddressSW")
    private String addressSW;
    @SerializedName("IDCardSW")
    private String idCardSW;
    @SerializedName("InvoiceSW")
    private String invoiceSW;
    @SerializedName("BankSW")
    private String bankSW;

    /**
     * Reads the sixteen strings in the same order writeToParcel writes them. A field added to one
     * method but not the other, or placed at a different position, shifts every later value into
     * the wrong field.
     */
    protected OnlineActDataJson(Parcel in) {
        actGUID = in.readString();
        actId = in.readString();
        actTitle = in.readString();
        buyTimeFr = in.readString();
        buyTimeTo = in.readString();
        actType = in.readString();
        prodKindId = in.readString();
        conditions = in.readString();
        description = in.readString();
        imgUrl = in.readString();
        invoiceHeads = in.readString();
        nameSW = in.readString();
        addressSW = in.readString();
        idCardSW = in.readString();
        invoiceSW = in.readString();
        bankSW = in.readString();
    }

    /**
     * Android finds this static CREATOR by name to rebuild the object, or allocate arrays of it,
     * when unparcelling.
     */
    public static final Creator<OnlineActDataJson> CREATOR = new Creator<OnlineActDataJson>() {
        @Override
        public OnlineActDataJson createFromParcel(Parcel in) {
            return new OnlineActDataJson(in);
        }

        @Override
        public OnlineActDataJson[] newArray(int size) {
            return new OnlineActDataJson[size];
        }
    };

    public String getActGUID() {
        return actGUID;
    }

    public String getActId() {
        return actId;
    }

    public String getActTitle() {
        return actTitle;
    }

    public String getBuyTimeFr() {
        return buyTimeFr;
    }

    public String getBuyTimeTo() {
        return buyTimeTo;
    }

    public String getActType() {
        return actType;
    }

    public String getProdKindId() {
        return prodKindId;
    }

    public String getConditions() {
        return conditions;
    }

    public String getDescription() {
        return description;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getInvoiceHeads() {
        return invoiceHeads;
    }

    public String getNameSW() {
        return nameSW;
    }

    public String getAddressSW() {
        return addressSW;
    }

    public String getIdCardSW() {
        return idCardSW;
    }

    public String getInvoiceSW() {
        return invoiceSW;
    }

    public String getBankSW() {
        return bankSW;
    }

    /**
     * Returns 0 because only strings are written, with no file descriptors in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is what the Parcel constructor relies on; flags goes unused, since every value is
     * written as a plain string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(actGUID);
        dest.writeString(actId);
        dest.writeString(actTitle);
        dest.writeString(buyTimeFr);
        dest.writeString(buyTimeTo);
        dest.writeString(actType);
        dest.writeString(prodKindId);
        dest.writeString(conditions);
        dest.writeString(description);
        dest.writeString(imgUrl);
        dest.writeString(invoiceHeads);
        dest.writeString(nameSW);
        dest.writeString(addressSW);
        dest.writeString(idCardSW);
        dest.writeString(invoiceSW);
        dest.writeString(bankSW);
    }
}
