/*
 * Holds the four strings of one ad grid cell and lets Android carry it through a Parcel.
 * writeToParcel writes the fields, and CREATOR passes a parcel to the protected constructor, which
 * reads them back. The getters are the only way to read the fields; there are no setters.
 */
package com.quabenia.astore.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 首页专题广告格 (special_lists): one cell of the ads grid; a tap hands type, value and code on.
 * Written and read in the same field order.
 */
public class CloudAdvertisementGrid implements Parcelable {
    private String imgpath;
    private String type;
    private String value;
    private String code;

    /**
     * A new field has to be read at the same position here as it is written in writeToParcel;
     * otherwise every later field gets the wrong string.
     */
    protected CloudAdvertisementGrid(Parcel in) {
        imgpath = in.readString();
        type = in.readString();
        value = in.readString();
        code = in.readString();
    }

    public static final Creator<CloudAdvertisementGrid> CREATOR = new Creator<CloudAdvertisementGrid>() {
        @Override
        public CloudAdvertisementGrid createFromParcel(Parcel in) {
            return new CloudAdvertisementGrid(in);
        }

        @Override
        public CloudAdvertisementGrid[] newArray(int size) {
            // The new array holds only nulls until Android fills it.
            return new CloudAdvertisementGrid[size];
        }
    };

    public String getImgpath() {
        return imgpath;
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
        // 0 because the cell holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgpath);
        dest.writeString(type);
        dest.writeString(value);
        dest.writeString(code);
    }
}
