/*
 * Draws category tabs with the same layout and selected or unselected look as
 * RecommendedTitleAdapter: red text with the indicator shown when isSelected is true, grey text
 * without it otherwise. Unlike that adapter, it attaches no click handling to its rows.
 */
package com.quabenia.astore.ui.main.home.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quabenia.astore.R;
import com.quabenia.astore.bean.RecommendedClassificationDataBean;

import java.util.List;

public class RecommendedTitleItemAdapter extends BaseQuickAdapter<RecommendedClassificationDataBean, BaseViewHolder> {



    public RecommendedTitleItemAdapter() {
        super(R.layout.item_home_recommend_title);
    }


    @Override
    protected void convert(BaseViewHolder helper, RecommendedClassificationDataBean item) {

        helper.setText(R.id.tv_all_channels_view_name, item.name);
        // Both branches set the indicator and the color, so a recycled row always matches its
        // current bean.
        if (item.isSelected) {
            helper.setGone(R.id.tv_all_channels_view_indicator, true);
            helper.setTextColor(R.id.tv_all_channels_view_name, Color.parseColor("#B4282D"));
        } else {
            helper.setGone(R.id.tv_all_channels_view_indicator, false);
            helper.setTextColor(R.id.tv_all_channels_view_name, Color.parseColor("#333333"));
        }
    }

    /**
     * Replaces the shown titles with items and redraws.
     */
    public void setItems(List<RecommendedClassificationDataBean> items) {
        setNewData(items);
    }
}
