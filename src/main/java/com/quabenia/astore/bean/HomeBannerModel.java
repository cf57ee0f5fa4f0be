/*
 * Describes one banner slide with image, title and the link fields type, value and code. It
 * implements Parcelable so a slide can travel through a Parcel: writeToParcel writes the five
 * strings, and CREATOR feeds the parcel to the protected constructor, which reads them. The class
 * is read-only to other code through its getters.
 */
package com.quabenia.astore.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 首页轮播图 (slide_show). A tap hands type, value and code to HomeFragment.handleAdLink.
 * Written and read in the same field order.
 */
public class HomeBannerModel implements Parcelable {
    private String imgpath;
    private String title;
    private String type;
    private String value;
    private String code;

    /**
     * The five reads must follow the write order in writeToParcel one for one; a field added in
     * only one of them breaks every field after it.
     */
    protected HomeBannerModel(Parcel in) {
        imgpath = in.readString();
        title = in.readString();
        type = in.readString();
        value = in.readString();
        code = in.readString();
    }

    public static final Creator<HomeBannerModel> CREATOR = new Creator<HomeBannerModel>() {
        @Override
        public HomeBannerModel createFromParcel(Parcel in) {
            return new HomeBannerModel(in);
        }

        @Override
        public HomeBannerModel[] newArray(int size) {
            // Android fills this array; it starts with nulls.
            return new HomeBannerModel[size];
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

    public String getCode() {
        return code;
    }

    @Override
    public int describeContents() {
        // No file descriptors among the fields, so 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgpath);
        dest.writeString(title);
        dest.writeString(type);
        dest.writeString(value);
        dest.writeString(code);
    }
}
