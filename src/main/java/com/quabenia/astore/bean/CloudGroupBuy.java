/*
 * Holds one group-buy product entry as eleven string fields and lets Android copy it through a
 * Parcel between components. writeToParcel flattens the fields in a fixed sequence, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same sequence. The two must stay
 * aligned field for field, because a Parcel carries no field names. Getters and setters only
 * expose the fields and do no parsing, so prices, rate and counts stay as text.
 */
package com.quabenia.astore.bean;

import android.os.Parcel;
import android.os.Parcelable;

// 商品云店团购数据模块
public class CloudGroupBuy implements Parcelable {
    /**
     * Every field is a String, so a null survives a parcel round trip as null, and numeric text is
     * never checked here.
     */
    private String code;
    private String rate;
    private String imgpath;
    private String title;
    private String currency;
    private String shop_price;
    private String grouping;
    private String already;
    private String groupbuy_price;
    private String sell_out;
    private String commission_price;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field on only one side shifts every later value into the wrong field. This is
     * the only constructor declared, so the class has no no-argument constructor.
     */
    protected CloudGroupBuy(Parcel in) {
        code = in.readString();
        rate = in.readString();
        imgpath = in.readString();
        title = in.readString();
        currency = in.readString();
        shop_price = in.readString();
        grouping = in.readString();
        already = in.readString();
        groupbuy_price = in.readString();
        sell_out = in.readString();
        commission_price = in.readString();
    }

    /**
     * Lets Parcel readers rebuild instances; createFromParcel just delegates to the protected
     * constructor.
     */
    public static final Creator<CloudGroupBuy> CREATOR = new Creator<CloudGroupBuy>() {
        @Override
        public CloudGroupBuy createFromParcel(Parcel in) {
            return new CloudGroupBuy(in);
        }

        @Override
        public CloudGroupBuy[] newArray(int size) {
            // Returns an array of the requested length with every slot null, for the Parcel
            // machinery to fill.
            return new CloudGroupBuy[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero signals that no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(rate);
        dest.writeString(imgpath);
        dest.writeString(title);
        dest.writeString(currency);
        dest.writeString(shop_price);
        dest.writeString(grouping);
        dest.writeString(already);
        dest.writeString(groupbuy_price);
        dest.writeString(sell_out);
        dest.writeString(commission_price);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getImgpath() {
        return imgpath;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public String getGrouping() {
        return grouping;
    }

    public void setGrouping(String grouping) {
        this.grouping = grouping;
    }

    public String getAlready() {
        return already;
    }

    public void setAlready(String already) {
        this.already = already;
    }

    public String getGroupbuy_price() {
        return groupbuy_price;
    }

    public void setGroupbuy_price(String groupbuy_price) {
        this.groupbuy_price = groupbuy_price;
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
     * Hands back the same static CREATOR instance with no other behavior.
     */
    public static Creator<CloudGroupBuy> getCREATOR() {
        return CREATOR;
    }
}
