/*
 * Wraps one page of product entries together with a next_page number and parcels both.
 */
package com.quabenia.astore.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 推荐分类下的商品数据
 */
public class RecommendedProductListBean implements Parcelable {
    public List<RecommendedProductListBean_List> list;
    /**
     * Plain int, so if it is never set it parcels as 0.
     */
    public int next_page;

    protected RecommendedProductListBean(Parcel in) {
        // The list must be read with the element class's CREATOR to match writeTypedList below. A
        // null list written there comes back as null, not as an empty list.
        list = in.createTypedArrayList(RecommendedProductListBean_List.CREATOR);
        next_page = in.readInt();
    }

    public static final Creator<RecommendedProductListBean> CREATOR = new Creator<RecommendedProductListBean>() {
        @Override
        public RecommendedProductListBean createFromParcel(Parcel in) {
            return new RecommendedProductListBean(in);
        }

        @Override
        public RecommendedProductListBean[] newArray(int size) {
            return new RecommendedProductListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
        dest.writeInt(next_page);
    }
}
