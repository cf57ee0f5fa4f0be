/*
 * Represents one product of a quality-life list and can be passed through a Parcel. Its six
 * strings are written by writeToParcel and read back in the same order by the protected
 * constructor, which CREATOR calls. Price and currency stay as separate strings, so callers
 * combine them for display, and sell_out is also a string rather than a boolean.
 */
package com.quabenia.astore.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 品质生活 product inside a CloudQualityLifeList. sell_out "1" means sold out.
 * Written and read in the same field order.
 */
public class CloudQualityLifeDetail implements Parcelable {
    private String imgpath;
    private String title;
    private String shop_price;
    private String currency;
    private String sell_out;
    private String code;

    /**
     * Each read takes the next string in the parcel, so this sequence must match the writes
     * exactly; inserting a field in only one place shifts code into sell_out.
     */
    protected CloudQualityLifeDetail(Parcel in) {
        imgpath = in.readString();
        title = in.readString();
        shop_price = in.readString();
        currency = in.readString();
        sell_out = in.readString();
        code = in.readString();
    }

    public static final Creator<CloudQualityLifeDetail> CREATOR = new Creator<CloudQualityLifeDetail>() {
        @Override
        public CloudQualityLifeDetail createFromParcel(Parcel in) {
            return new CloudQualityLifeDetail(in);
        }

        @Override
        public CloudQualityLifeDetail[] newArray(int size) {
            // The array starts full of nulls.
            return new CloudQualityLifeDetail[size];
        }
    };

    public String getImgpath() {
        return imgpath;
    }

    public String getTitle() {
        return title;
    }

    public String getShop_price() {
        return shop_price;
    }

    public String getCurrency() {
        return currency;
    }

    public String getSell_out() {
        return sell_out;
    }

    public String getCode() {
        return code;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are included.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgpath);
        dest.writeString(title);
        dest.writeString(shop_price);
        dest.writeString(currency);
        dest.writeString(sell_out);
        dest.writeString(code);
    }
}
