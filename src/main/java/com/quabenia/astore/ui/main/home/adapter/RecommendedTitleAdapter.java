/*
 * Renders the recommendation category tabs and reports which one was tapped. Each bean's
 * isSelected flag decides its look: red text with the indicator shown, or grey text with the
 * indicator hidden. The adapter never changes isSelected itself, so the owner must update the
 * beans and call setItems again to move the highlight. A tap passes the bean's id to the listener
 * stored through the setter.
 */
package com.quabenia.astore.ui.main.home.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quabenia.astore.R;
import com.quabenia.astore.bean.RecommendedClassificationDataBean;

import java.util.List;

public class RecommendedTitleAdapter extends BaseQuickAdapter<RecommendedClassificationDataBean, BaseViewHolder> {

    public RecommendedTitleAdapter() {
        super(R.layout.item_home_recommend_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, final RecommendedClassificationDataBean item) {
        helper.setText(R.id.tv_all_channels_view_name, item.name);
        // The indicator's visibility and the text color are both reset on every bind, so recycled
        // tabs can't keep a stale highlight.
        if (item.isSelected) {
            helper.setGone(R.id.tv_all_channels_view_indicator, true);
            helper.setTextColor(R.id.tv_all_channels_view_name, Color.parseColor("#B4282D"));
        } else {
            helper.setGone(R.id.tv_all_channels_view_indicator, false);
            helper.setTextColor(R.id.tv_all_channels_view_name, Color.parseColor("#333333"));
        }

        //点击
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at tap time, not at bind time, so setting it after
                // the rows are bound still works; it must be set before the first tap.
                onHomeRecommendTitleItemClickListener.onTitleItemClick(item.id);
            }
        });
    }

    /**
     * Holds a single receiver; each call to the setter replaces the previous one.
     */
    private OnTitleItemClickListener onHomeRecommendTitleItemClickListener;

    public void setOnHomeRecommendTitleItemClickListener (OnTitleItemClickListener onHomeRecommendTitleItemClickListener) {
        this.onHomeRecommendTitleItemClickListener = onHomeRecommendTitleItemClickListener;
    }

    /**
     * Replaces the shown titles with items and redraws.
     */
    public void setItems(List<RecommendedClassificationDataBean> items) {
        setNewData(items);
    }

    /**
     * Receives only the tapped category's id, not its position or bean.
     */
    public interface OnTitleItemClickListener {
        void onTitleItemClick(String id);
    }
}
