/*
 * Gson-mapped model for one editable record: Gson fills the private fields from the JSON keys
 * named in each @SerializedName, and the getters expose them read-only. The record also carries a
 * list of nested product entries. Both the outer and nested classes are Parcelable, so an instance
 * can be packed into a Parcel and rebuilt elsewhere. Rebuilding relies on each Parcel constructor
 * reading its values in exactly the order that the matching writeToParcel writes them.
 */
package com.zennolor.panasonic.net.response.online_act;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OnlineActQueryEditJson implements Parcelable {
    /**
     * Rebuilds an instance from a Parcel by reading values positionally. The sequence must match
     * writeToParcel below one-for-one, because a Parcel has no field names; inserting or
     * reordering a single read would shift every later value into the wrong field.
     */
    protected OnlineActQueryEditJson(Parcel in) {
        ditem = in.readString();
        docNo = in.readString();
        dsp = in.readString();
        personId = in.readString();
        cName = in.readString();
        idNo = in.readString();
        regIdFront = in.readString();
        regIdBack = in.readString();
        post = in.readString();
        city1 = in.readString();
        city2 = in.readString();
        address = in.readString();
        tel1 = in.readString();
        tel2 = in.readString();
        tel3 = in.readString();
        bankBrch = in.readString();
        accNo = in.readString();
        regBankbook = in.readString();
        shopName = in.readString();
        shopNameBh = in.readString();
        mobile = in.readString();
        invNo = in.readString();
        regInvoce = in.readString();
        buyChannel = in.readString();
        // Reads the list that writeTypedList wrote, building each element through the nested
        // CREATOR. A null list written on the other side comes back as null here, not as an empty
        // list.
        models = in.createTypedArrayList(OnlineActEditProductJson.CREATOR);
    }

    /**
     * Android finds this public static field named CREATOR by reflection when unparceling, so its
     * name and modifiers cannot change.
     */
    public static final Creator<OnlineActQueryEditJson> CREATOR = new Creator<OnlineActQueryEditJson>() {
        @Override
        public OnlineActQueryEditJson createFromParcel(Parcel in) {
            return new OnlineActQueryEditJson(in);
        }

        @Override
        public OnlineActQueryEditJson[] newArray(int size) {
            return new OnlineActQueryEditJson[size];
        }
    };

    public String getDitem() {
        return ditem;
    }

    public String getDocNo() {
        return docNo;
    }

    public String getDsp() {
        return dsp;
    }

    public String getPersonId() {
        return personId;
    }

    public String getcName() {
        return cName;
    }

    public String getIdNo() {
        return idNo;
    }

    public String getRegIdFront() {
        return regIdFront;
    }

    public String getRegIdBack() {
        return regIdBack;
    }

    public String getPost() {
        return post;
    }

    public String getCity1() {
        return city1;
    }

    public String getCity2() {
        return city2;
    }

    public String getAddress() {
        return address;
    }

    public String getTel1() {
        return tel1;
    }

    public String getTel2() {
        return tel2;
    }

    public String getTel3() {
        return tel3;
    }

    public String getBankBrch() {
        return bankBrch;
    }

    public String getAccNo() {
        return accNo;
    }

    public String getRegBankbook() {
        return regBankbook;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopNameBh() {
        return shopNameBh;
    }

    public String getMobile() {
        return mobile;
    }

    public String getInvNo() {
        return invNo;
    }

    public String getRegInvoce() {
        return regInvoce;
    }

    public String getBuyChannel() {
        return buyChannel;
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes to it are seen by this
     * object too.
     */
    public List<OnlineActEditProductJson> getModels() {
        return models;
    }

    /**
     * Each annotation string is the exact JSON key, with its mixed casing, that fills the field.
     * Renaming the Java field is harmless, but editing the string changes which key Gson reads.
     */
    @SerializedName("DITEM")
    private String ditem;

    @SerializedName("DOCNO")
    private String docNo;

    @SerializedName("DSP")
    private String dsp;

    @SerializedName("PERSONID")
    private String personId;

    @SerializedName("CNAME")
    private String cName;

    @SerializedName("IDNO")
    private String idNo;

    @SerializedName("regIdFront")
    private String regIdFront;

    @SerializedName("regIdBack")
    private String regIdBack;

    @SerializedName("POST")
    private String post;

    @SerializedName("CITY1")
    private String city1;

    @SerializedName("CITY2")
    private String city2;

    /**
     * The field name differs from its key here: address is filled from ADDR1G, and tel1 to tel3
     * are filled from TEL1A to TEL1C.
     */
    @SerializedName("ADDR1G")
    private String address;

    @SerializedName("TEL1A")
    private String tel1;

    @SerializedName("TEL1B")
    private String tel2;

    @SerializedName("TEL1C")
    private String tel3;

    @SerializedName("BANKBRCH")
    private String bankBrch;

    @SerializedName("ACCNO")
    private String accNo;

    @SerializedName("regBankbook")
    private String regBankbook;

    @SerializedName("SHOPNAME")
    private String shopName;

    @SerializedName("SHOPNAMEBH")
    private String shopNameBh;

    @SerializedName("MOBILE")
    private String mobile;

    @SerializedName("INVNO")
    private String invNo;

    @SerializedName("regInvoce")
    private String regInvoce;

    @SerializedName("BUYCHANNEL")
    private String buyChannel;

    @SerializedName("models")
    private List<OnlineActEditProductJson> models;

    /**
     * One product entry inside models. It is nested static, so it can be created without an outer
     * instance, and it follows the same rule that read order equals write order.
     */
    public static class OnlineActEditProductJson implements Parcelable {
        protected OnlineActEditProductJson(Parcel in) {
            model = in.readString();
            modId = in.readString();
            pData = in.readString();
            gno = in.readString();
            veriCode = in.readString();
            regGuar = in.readString();
        }

        public static final Creator<OnlineActEditProductJson> CREATOR = new Creator<OnlineActEditProductJson>() {
            @Override
            public OnlineActEditProductJson createFromParcel(Parcel in) {
                return new OnlineActEditProductJson(in);
            }

            @Override
            public OnlineActEditProductJson[] newArray(int size) {
                return new OnlineActEditProductJson[size];
            }
        };

        /**
         * Writes in the same sequence that the constructor above reads.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(model);
            dest.writeString(modId);
            dest.writeString(pData);
            dest.writeString(gno);
            dest.writeString(veriCode);
            dest.writeString(regGuar);
        }

        public String getModel() {
            return model;
        }

        public String getModId() {
            return modId;
        }

        public String getpData() {
            return pData;
        }

        public String getGno() {
            return gno;
        }

        public String getVeriCode() {
            return veriCode;
        }

        public String getRegGuar() {
            return regGuar;
        }

        @SerializedName("MODEL")
        private String model;

        @SerializedName("MODID")
        private String modId;

        /**
         * The field is named pData, but Gson fills it from the key PDATE.
         */
        @SerializedName("PDATE")
        private String pData;

        @SerializedName("GNO")
        private String gno;

        @SerializedName("VERICODE")
        private String veriCode;

        @SerializedName("regGuar")
        private String regGuar;

        @Override
        public int describeContents() {
            return 0;
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order here defines the Parcel layout that the constructor at the top reads back. The
     * list goes last via writeTypedList, which writes each element through that element's own
     * writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ditem);
        dest.writeString(docNo);
        dest.writeString(dsp);
        dest.writeString(personId);
        dest.writeString(cName);
        dest.writeString(idNo);
        dest.writeString(regIdFront);
        dest.writeString(regIdBack);
        dest.writeString(post);
        dest.writeString(city1);
        dest.writeString(city2);
        dest.writeString(address);
        dest.writeString(tel1);
        dest.writeString(tel2);
        dest.writeString(tel3);
        dest.writeString(bankBrch);
        dest.writeString(accNo);
        dest.writeString(regBankbook);
        dest.writeString(shopName);
        dest.writeString(shopNameBh);
        dest.writeString(mobile);
        dest.writeString(invNo);
        dest.writeString(regInvoce);
        dest.writeString(buyChannel);
        dest.writeTypedList(models);
    }
}
