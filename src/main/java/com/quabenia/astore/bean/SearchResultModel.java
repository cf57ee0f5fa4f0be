/*
 * Holds the ten text fields of one search hit and moves them through a Parcel, with getters and
 * setters over the private fields. Its fields match RecommendedProductListBean_List in names,
 * types and parcel order. The two classes share no code, so a change to one is not carried to the
 * other.
 */
package com.quabenia.astore.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchResultModel implements Parcelable {

    private String title;
    private String good_original_id;
    private String img;
    private String sell_out;
    private String symbol;
    private String shop_price;
    private String activity_name;
    private String contrast_price;
    private String rate;
    private String commission_price;


    /**
     * Reads ten Strings in the order writeToParcel writes them. All have the same type, so a
     * mismatch raises no error: swapping rate and commission_price on one side only makes each
     * show the other's value.
     */
    protected SearchResultModel(Parcel in) {
        title = in.readString();
        good_original_id = in.readString();
        img = in.readString();
        sell_out = in.readString();
        symbol = in.readString();
        shop_price = in.readString();
        activity_name = in.readString();
        contrast_price = in.readString();
        rate = in.readString();
        commission_price = in.readString();
    }

    /**
     * SearchResultListModel passes this CREATOR to createTypedArrayList, so every result in a list
     * is rebuilt through this constructor.
     */
    public static final Creator<SearchResultModel> CREATOR = new Creator<SearchResultModel>() {
        @Override
        public SearchResultModel createFromParcel(Parcel in) {
            return new SearchResultModel(in);
        }

        @Override
        public SearchResultModel[] newArray(int size) {
            return new SearchResultModel[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGood_original_id() {
        return good_original_id;
    }

    public void setGood_original_id(String good_original_id) {
        this.good_original_id = good_original_id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getSell_out() {
        return sell_out;
    }

    public void setSell_out(String sell_out) {
        this.sell_out = sell_out;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    /**
     * Returns the text exactly as received, without parsing, rounding or combining it with symbol.
     */
    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public String getContrast_price() {
        return contrast_price;
    }

    public void setContrast_price(String contrast_price) {
        this.contrast_price = contrast_price;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getCommission_price() {
        return commission_price;
    }

    public void setCommission_price(String commission_price) {
        this.commission_price = commission_price;
    }

    /**
     * Returns the shared CREATOR instance, so no new object is made per call.
     */
    public static Creator<SearchResultModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A null field is written as null and read back as null, not as an empty string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(good_original_id);
        dest.writeString(img);
        dest.writeString(sell_out);
        dest.writeString(symbol);
        dest.writeString(shop_price);
        dest.writeString(activity_name);
        dest.writeString(contrast_price);
        dest.writeString(rate);
        dest.writeString(commission_price);
    }
}
