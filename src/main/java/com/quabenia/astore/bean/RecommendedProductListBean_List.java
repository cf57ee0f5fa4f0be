/*
 * Holds the ten text fields of one product entry, prices included, and moves them through a Parcel
 * as ten Strings in a fixed order.
 */
package com.quabenia.astore.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RecommendedProductListBean_List implements Parcelable {
    public String title;
    public String good_original_id;
    public String img;
    public String sell_out;
    public String symbol;
    /**
     * Prices and rate are Strings, so values pass through unformatted, and any numeric use needs
     * parsing outside this class.
     */
    public String shop_price;
    public String activity_name;
    public String contrast_price;
    public String rate;
    public String commission_price;

    /**
     * Reads ten Strings in the order writeToParcel writes them. Because all share one type, a
     * reordering on one side raises no error but silently swaps values, for example putting the
     * shop_price text into symbol.
     */
    protected RecommendedProductListBean_List(Parcel in) {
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
     * RecommendedProductListBean passes this CREATOR to createTypedArrayList to rebuild each list
     * element.
     */
    public static final Creator<RecommendedProductListBean_List> CREATOR = new Creator<RecommendedProductListBean_List>() {
        @Override
        public RecommendedProductListBean_List createFromParcel(Parcel in) {
            return new RecommendedProductListBean_List(in);
        }

        @Override
        public RecommendedProductListBean_List[] newArray(int size) {
            return new RecommendedProductListBean_List[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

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
