/*
 * Holds one page of search results plus a next_page number, and parcels the list element by
 * element through SearchResultModel.
 */
package com.quabenia.astore.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SearchResultListModel implements Parcelable {

    /**
     * getList returns this stored list itself, not a copy, so changes a caller makes to it show up
     * in this object.
     */
    private List<SearchResultModel> list;
    private int next_page;

    /**
     * Reads the list and the int that writeToParcel writes. Any field added here must be written
     * at the same position.
     */
    protected SearchResultListModel(Parcel in) {
        list = in.createTypedArrayList(SearchResultModel.CREATOR);
        next_page = in.readInt();
    }

    public static final Creator<SearchResultListModel> CREATOR = new Creator<SearchResultListModel>() {
        @Override
        public SearchResultListModel createFromParcel(Parcel in) {
            return new SearchResultListModel(in);
        }

        @Override
        public SearchResultListModel[] newArray(int size) {
            return new SearchResultListModel[size];
        }
    };

    public List<SearchResultModel> getList() {
        return list;
    }

    public void setList(List<SearchResultModel> list) {
        this.list = list;
    }

    public int getNext_page() {
        return next_page;
    }

    public void setNext_page(int next_page) {
        this.next_page = next_page;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes each element with that element's own writeToParcel and records a
        // null list, so the constructor gets null back.
        dest.writeTypedList(list);
        dest.writeInt(next_page);
    }
}
