/*
 * Groups a code and two time strings, start_at and end_at, with a list of CloudSeckillDetail
 * items, and passes the whole group through a Parcel.
 */
package com.quabenia.astore.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CloudSeckillModel implements Parcelable {
    private String code;
    private String start_at;
    private String end_at;
    private List<CloudSeckillDetail> data;

    /**
     * Reads code, start_at and end_at, then the detail list, matching writeToParcel. The times
     * stay as raw strings and are not parsed or compared here.
     */
    protected CloudSeckillModel(Parcel in) {
        code = in.readString();
        start_at = in.readString();
        end_at = in.readString();
        data = in.createTypedArrayList(CloudSeckillDetail.CREATOR);
    }

    public static final Creator<CloudSeckillModel> CREATOR = new Creator<CloudSeckillModel>() {
        @Override
        public CloudSeckillModel createFromParcel(Parcel in) {
            return new CloudSeckillModel(in);
        }

        @Override
        public CloudSeckillModel[] newArray(int size) {
            return new CloudSeckillModel[size];
        }
    };

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStart_at() {
        return start_at;
    }

    public void setStart_at(String start_at) {
        this.start_at = start_at;
    }

    public String getEnd_at() {
        return end_at;
    }

    public void setEnd_at(String end_at) {
        this.end_at = end_at;
    }

    public List<CloudSeckillDetail> getData() {
        return data;
    }

    public void setData(List<CloudSeckillDetail> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(start_at);
        dest.writeString(end_at);
        // Writes a count and then each detail's own writeToParcel output; a null data list is
        // stored as a marker and read back as null.
        dest.writeTypedList(data);
    }
}
