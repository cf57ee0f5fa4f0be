/*
 * Carries one category cell (image path, title, type, value) between components as a Parcelable.
 * CREATOR rebuilds a cell by passing the parcel to the protected constructor, and writeToParcel
 * produces the parcel the constructor expects. Every field may be null, because writeString and
 * readString pass nulls through.
 */
package com.quabenia.astore.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 首页分类导航 (navigation_lists): one cell of the category grid.
 * Written and read in the same field order.
 */
public class CloudCommodityClassifyDetail implements Parcelable {
    private String imgpath;
    private String title;
    private String type;
    private String value;

    /**
     * The read order here must stay in step with writeToParcel; swapping two lines would swap
     * title and type, for example.
     */
    protected CloudCommodityClassifyDetail(Parcel in) {
        imgpath = in.readString();
        title = in.readString();
        type = in.readString();
        value = in.readString();
    }

    public static final Creator<CloudCommodityClassifyDetail> CREATOR = new Creator<CloudCommodityClassifyDetail>() {
        @Override
        public CloudCommodityClassifyDetail createFromParcel(Parcel in) {
            return new CloudCommodityClassifyDetail(in);
        }

        @Override
        public CloudCommodityClassifyDetail[] newArray(int size) {
            // Returns an empty array of the requested size for Android to fill.
            return new CloudCommodityClassifyDetail[size];
        }
    };

    public String getImgpath() {
        return imgpath;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, hence 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgpath);
        dest.writeString(title);
        dest.writeString(type);
        dest.writeString(value);
    }
}
