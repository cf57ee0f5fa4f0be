/*
 * Holds one count value as a String and parcels it as a single String.
 */
package com.quabenia.astore.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ShoppingCartNumModel implements Parcelable {

    /**
     * Kept as text, so no parsing happens here, and a null or non-numeric value passes through the
     * Parcel unchanged.
     */
    private String num;

    protected ShoppingCartNumModel(Parcel in) {
        num = in.readString();
    }

    public static final Creator<ShoppingCartNumModel> CREATOR = new Creator<ShoppingCartNumModel>() {
        @Override
        public ShoppingCartNumModel createFromParcel(Parcel in) {
            return new ShoppingCartNumModel(in);
        }

        @Override
        public ShoppingCartNumModel[] newArray(int size) {
            return new ShoppingCartNumModel[size];
        }
    };

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    /**
     * Returns 0 because the single field is a String, not a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(num);
    }
}
