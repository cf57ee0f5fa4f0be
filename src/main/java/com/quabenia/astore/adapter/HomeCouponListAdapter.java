/*
 * Binds a list of newcomer coupons to RecyclerView rows. Both the constructor and setData replace
 * a null list with an empty one, so getItemCount and onBindViewHolder never meet null. Each row is
 * inflated from item_home_coupon, and its holder looks up the four TextViews once. Every shown
 * field passes through text(), which turns null into an empty string.
 */
package com.quabenia.astore.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quabenia.astore.R;
import com.quabenia.astore.bean.HomeNewcomerCouponBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the newcomer coupon popup: amount, name, description and validity of each coupon.
 */
public class HomeCouponListAdapter extends RecyclerView.Adapter<HomeCouponListAdapter.CouponViewHolder> {

    /**
     * Kept as the list the caller passed, not a copy; it is never null.
     */
    private List<HomeNewcomerCouponBean> coupons;

    public HomeCouponListAdapter(List<HomeNewcomerCouponBean> coupons) {
        this.coupons = coupons == null ? new ArrayList<HomeNewcomerCouponBean>() : coupons;
    }

    /**
     * Replaces the rows; null clears them.
     */
    public void setData(List<HomeNewcomerCouponBean> coupons) {
        this.coupons = coupons == null ? new ArrayList<HomeNewcomerCouponBean>() : coupons;
        notifyDataSetChanged();
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_coupon, parent, false);
        return new CouponViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CouponViewHolder holder, int position) {
        HomeNewcomerCouponBean coupon = coupons.get(position);
        // A symbol "$" and a denomination "10" show as "$10"; a null symbol shows just "10".
        holder.amount.setText(text(coupon.currencySymbol) + text(coupon.denomination));
        holder.name.setText(text(coupon.name));
        holder.des.setText(text(coupon.des));
        // When both dates are null, the row shows " - ".
        holder.date.setText(text(coupon.startDate) + " - " + text(coupon.endDate));
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    static class CouponViewHolder extends RecyclerView.ViewHolder {
        final TextView amount;
        final TextView name;
        final TextView des;
        final TextView date;

        /**
         * The lookups happen once per holder, so binding a recycled row does not search the view
         * tree again.
         */
        CouponViewHolder(View itemView) {
            super(itemView);
            amount = itemView.findViewById(R.id.tv_item_home_coupon_amount);
            name = itemView.findViewById(R.id.tv_item_home_coupon_name);
            des = itemView.findViewById(R.id.tv_item_home_coupon_des);
            date = itemView.findViewById(R.id.tv_item_home_coupon_date);
        }
    }
}
