/*
 * Holds one coupon record as public fields, with no getters or setters, and copies it through a
 * Parcel. Twenty strings and two string lists are written and read in the order the fields are
 * declared.
 */
package com.quabenia.astore.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HomeNewcomerCouponBean implements Parcelable {

    /**
     * The fields are public and mutable, so any holder can change them after unparceling. Every
     * value, dates and amounts included, stays as unparsed text.
     */
    public String allowLowPrice;
    public String code;
    public String currencySymbol;
    public String denomination;
    public String des;
    public String enablePlatform;
    public String enableType;
    public String endDate;
    public String endTime;
    public String excludeType;
    public String expireDay;
    public String id;
    public String isCenter;
    public String limitNum;
    public String name;
    public List<String> offFlags;
    public List<String> onFlags;
    public String pushWay;
    public String residueNum;
    public String startDate;
    public String startTime;
    public String useStatus;

    /**
     * Reads fields in declaration order, which is also writeToParcel's order. offFlags and onFlags
     * sit between name and pushWay, so moving either list shifts every string after it.
     */
    protected HomeNewcomerCouponBean(Parcel in) {
        allowLowPrice = in.readString();
        code = in.readString();
        currencySymbol = in.readString();
        denomination = in.readString();
        des = in.readString();
        enablePlatform = in.readString();
        enableType = in.readString();
        endDate = in.readString();
        endTime = in.readString();
        excludeType = in.readString();
        expireDay = in.readString();
        id = in.readString();
        isCenter = in.readString();
        limitNum = in.readString();
        name = in.readString();
        // createStringArrayList returns a new ArrayList, or null when the written list was null.
        offFlags = in.createStringArrayList();
        onFlags = in.createStringArrayList();
        pushWay = in.readString();
        residueNum = in.readString();
        startDate = in.readString();
        startTime = in.readString();
        useStatus = in.readString();
    }

    public static final Creator<HomeNewcomerCouponBean> CREATOR = new Creator<HomeNewcomerCouponBean>() {
        @Override
        public HomeNewcomerCouponBean createFromParcel(Parcel in) {
            return new HomeNewcomerCouponBean(in);
        }

        @Override
        public HomeNewcomerCouponBean[] newArray(int size) {
            return new HomeNewcomerCouponBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(allowLowPrice);
        dest.writeString(code);
        dest.writeString(currencySymbol);
        dest.writeString(denomination);
        dest.writeString(des);
        dest.writeString(enablePlatform);
        dest.writeString(enableType);
        dest.writeString(endDate);
        dest.writeString(endTime);
        dest.writeString(excludeType);
        dest.writeString(expireDay);
        dest.writeString(id);
        dest.writeString(isCenter);
        dest.writeString(limitNum);
        dest.writeString(name);
        // writeStringList stores a length followed by each string; these two calls must stay at
        // this position to match the reader.
        dest.writeStringList(offFlags);
        dest.writeStringList(onFlags);
        dest.writeString(pushWay);
        dest.writeString(residueNum);
        dest.writeString(startDate);
        dest.writeString(startTime);
        dest.writeString(useStatus);
    }
}
