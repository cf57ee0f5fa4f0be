/*
 * Represents one group of products with an image path, a code and a type string, and parcels them
 * together with its nested CloudQualityLifeDetail list.
 */
package com.quabenia.astore.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CloudQualityLifeList implements Parcelable {
    private String imgpath;
    private String code;
    private String type;
    private List<CloudQualityLifeDetail> products;

    /**
     * The three strings come first and the product list comes last, mirroring writeToParcel.
     * createTypedArrayList rebuilds each element with CloudQualityLifeDetail.CREATOR, and a list
     * written as null comes back as null rather than empty.
     */
    protected CloudQualityLifeList(Parcel in) {
        imgpath = in.readString();
        code = in.readString();
        type = in.readString();
        products = in.createTypedArrayList(CloudQualityLifeDetail.CREATOR);
    }

    public static final Creator<CloudQualityLifeList> CREATOR = new Creator<CloudQualityLifeList>() {
        @Override
        public CloudQualityLifeList createFromParcel(Parcel in) {
            return new CloudQualityLifeList(in);
        }

        @Override
        public CloudQualityLifeList[] newArray(int size) {
            return new CloudQualityLifeList[size];
        }
    };

    public String getImgpath() {
        return imgpath;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<CloudQualityLifeDetail> getProducts() {
        return products;
    }

    public void setProducts(List<CloudQualityLifeDetail> products) {
        this.products = products;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgpath);
        dest.writeString(code);
        dest.writeString(type);
        // writeTypedList records the element count and then each element's own writeToParcel
        // output, so the nested class's field order is part of this layout too.
        dest.writeTypedList(products);
    }
}
