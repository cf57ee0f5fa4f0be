/*
 * Pairs an id with a keyword string and parcels both, writing id first.
 */
package com.quabenia.astore.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HotWordsModel implements Parcelable {
    private String id;
    private String keyword;

    /**
     * Reads id and then keyword, the same order writeToParcel uses; swapping either side would
     * swap the two values.
     */
    protected HotWordsModel(Parcel in) {
        id = in.readString();
        keyword = in.readString();
    }

    /**
     * Parcel-based readers rebuild the pair through this; newArray hands back null-filled slots.
     */
    public static final Creator<HotWordsModel> CREATOR = new Creator<HotWordsModel>() {
        @Override
        public HotWordsModel createFromParcel(Parcel in) {
            return new HotWordsModel(in);
        }

        @Override
        public HotWordsModel[] newArray(int size) {
            return new HotWordsModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(keyword);
    }
}
