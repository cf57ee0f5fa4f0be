/*
 * Holds a name, an id and a selection flag for one entry and passes them through a Parcel.
 */
package com.quabenia.astore.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 推荐类型列表数据类
 */
public class RecommendedClassificationDataBean implements Parcelable {
    public String name;
    public String id;
    /**
     * Starts false, but the Parcel constructor overwrites it with the sender's value, so an entry
     * that was selected stays selected after the trip.
     */
    public boolean isSelected = false;

    protected RecommendedClassificationDataBean(Parcel in) {
        name = in.readString();
        id = in.readString();
        // The flag travels as one byte. Any nonzero byte reads as true, so a 2 would also give
        // true, while writeToParcel writes only 1 or 0.
        isSelected = in.readByte() != 0;
    }

    public static final Creator<RecommendedClassificationDataBean> CREATOR = new Creator<RecommendedClassificationDataBean>() {
        @Override
        public RecommendedClassificationDataBean createFromParcel(Parcel in) {
            return new RecommendedClassificationDataBean(in);
        }

        @Override
        public RecommendedClassificationDataBean[] newArray(int size) {
            return new RecommendedClassificationDataBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(id);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }
}
