/*
 * Carries one seckill product's fields as strings and serializes them through a Parcel, so
 * CloudSeckillModel can nest a list of them. The constructor and writeToParcel share one
 * nine-field order, starting with code and title and ending with commission_price. That order
 * differs from CloudGroupBuy's even where the field names match, so the two layouts are not
 * interchangeable.
 */
package com.quabenia.astore.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CloudSeckillDetail implements Parcelable {
    private String code;
    private String title;
    private String shop_price;
    private String rate;
    private String seckill_price;
    private String imgpath;
    private String currency;
    private String sell_out;
    private String commission_price;


    /**
     * Reads nine strings in writeToParcel's order. A mismatch does not fail loudly; dropping the
     * shop_price read, for example, would put the rate text into shop_price and shift every later
     * field.
     */
    protected CloudSeckillDetail(Parcel in) {
        code = in.readString();
        title = in.readString();
        shop_price = in.readString();
        rate = in.readString();
        seckill_price = in.readString();
        imgpath = in.readString();
        currency = in.readString();
        sell_out = in.readString();
        commission_price = in.readString();
    }

    /**
     * CloudSeckillModel's createTypedArrayList call uses this to rebuild each list element.
     */
    public static final Creator<CloudSeckillDetail> CREATOR = new Creator<CloudSeckillDetail>() {
        @Override
        public CloudSeckillDetail createFromParcel(Parcel in) {
            return new CloudSeckillDetail(in);
        }

        @Override
        public CloudSeckillDetail[] newArray(int size) {
            return new CloudSeckillDetail[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same sequence that the constructor reads; change both together whenever a field is
        // added.
        dest.writeString(code);
        dest.writeString(title);
        dest.writeString(shop_price);
        dest.writeString(rate);
        dest.writeString(seckill_price);
        dest.writeString(imgpath);
        dest.writeString(currency);
        dest.writeString(sell_out);
        dest.writeString(commission_price);
    }


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getSeckill_price() {
        return seckill_price;
    }

    public void setSeckill_price(String seckill_price) {
        this.seckill_price = seckill_price;
    }

    public String getImgpath() {
        return imgpath;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getSell_out() {
        return sell_out;
    }

    public void setSell_out(String sell_out) {
        this.sell_out = sell_out;
    }

    public String getCommission_price() {
        return commission_price;
    }

    public void setCommission_price(String commission_price) {
        this.commission_price = commission_price;
    }

    /**
     * Static accessor that returns CREATOR unchanged.
     */
    public static Creator<CloudSeckillDetail> getCREATOR() {
        return CREATOR;
    }
}
