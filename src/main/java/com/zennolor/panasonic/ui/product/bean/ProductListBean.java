/*
 * Holds one product line of an order, with every value stored as text. It can be written to and
 * read from a Parcel, so arrays of it can travel as navigation arguments. The public constructor
 * sets the nine catalog fields. num, the ordered quantity, starts as a fixed placeholder text and
 * changes only through setNum or parcel reading.
 */
package com.zennolor.panasonic.ui.product.bean;

import android.os.Parcel;
import android.os.Parcelable;

// 產品訂單列表 Bean

public class ProductListBean implements Parcelable {

    private String autoid;
    private String customizetext;
    private String customizeurl;
    private String amount;
    private String listprice;
    private String point;
    private String productname;
    private String maxorderamount;
    private String productimg;
    /**
     * Not set by the public constructor, so a freshly built bean carries this placeholder until
     * setNum replaces it.
     */
    private String num = "數量"; //帶入現在數量

    public ProductListBean(String autoid, String customizetext, String customizeurl, String amount, String listprice,
                           String point, String productname, String maxorderamount, String productimg) {
        this.autoid = autoid;
        this.customizetext = customizetext;
        this.customizeurl = customizeurl;
        this.amount = amount;
        this.listprice = listprice;
        this.point = point;
        this.productname = productname;
        this.maxorderamount = maxorderamount;
        this.productimg = productimg;
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them: ten strings ending with num.
     * Adding, removing or reordering a field in one method without the other shifts every later
     * value.
     */
    protected ProductListBean(Parcel in) {
        autoid = in.readString();
        customizetext = in.readString();
        customizeurl = in.readString();
        amount = in.readString();
        listprice = in.readString();
        point = in.readString();
        productname = in.readString();
        maxorderamount = in.readString();
        productimg = in.readString();
        // Because num is read back here, a quantity set before parceling survives the trip; a bean
        // made with the public constructor starts again from the placeholder.
        num = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(autoid);
        dest.writeString(customizetext);
        dest.writeString(customizeurl);
        dest.writeString(amount);
        dest.writeString(listprice);
        dest.writeString(point);
        dest.writeString(productname);
        dest.writeString(maxorderamount);
        dest.writeString(productimg);
        dest.writeString(num);
    }

    @Override
    public int describeContents() {
        // Zero, since no file descriptors are written.
        return 0;
    }

    public static final Creator<ProductListBean> CREATOR = new Creator<ProductListBean>() {
        @Override
        public ProductListBean createFromParcel(Parcel in) {
            // The platform calls this to rebuild each element when a Parcelable array is unpacked.
            return new ProductListBean(in);
        }

        @Override
        public ProductListBean[] newArray(int size) {
            return new ProductListBean[size];
        }
    };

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

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
