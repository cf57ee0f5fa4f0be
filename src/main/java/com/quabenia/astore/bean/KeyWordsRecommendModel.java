/*
 * Holds a recommended keyword and its id, and parcels them as two strings.
 */
package com.quabenia.astore.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Has the same two-string layout as HotWordsModel but is a separate type; reading a parcel with
 * this class's CREATOR is what yields this type.
 */
public class KeyWordsRecommendModel implements Parcelable {
    private String id;
    private String keyword;

    /**
     * Reads id and then keyword, mirroring writeToParcel; a null written for either field comes
     * back as null.
     */
    protected KeyWordsRecommendModel(Parcel in) {
        id = in.readString();
        keyword = in.readString();
    }

    public static final Creator<KeyWordsRecommendModel> CREATOR = new Creator<KeyWordsRecommendModel>() {
        @Override
        public KeyWordsRecommendModel createFromParcel(Parcel in) {
            return new KeyWordsRecommendModel(in);
        }

        @Override
        public KeyWordsRecommendModel[] newArray(int size) {
            return new KeyWordsRecommendModel[size];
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
