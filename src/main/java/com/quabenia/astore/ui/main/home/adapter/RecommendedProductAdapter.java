/*
 * Fills one row of the recommended-product list per bean, binding its picture, tag, prices,
 * discount rate, sold-out overlay and commission, plus a tap that opens the product's detail page
 * in WebActivity. Each optional field switches its view between shown and gone on every bind, so a
 * recycled row never keeps the previous product's values. setItems replaces the list and addItems
 * appends to it, both through the base adapter.
 */
package com.quabenia.astore.ui.main.home.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quabenia.astore.R;
import com.quabenia.astore.bean.RecommendedProductListBean_List;
import com.quabenia.astore.ui.h5.WebActivity;

import java.util.List;

public class RecommendedProductAdapter extends BaseQuickAdapter<RecommendedProductListBean_List, BaseViewHolder> {

    /**
     * Shared by every picture load: it caches on disk automatically, decodes at 400x400 and falls
     * back to the placeholder if the load fails.
     */
    private RequestOptions requestOptions = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .override(400, 400)
            .error(R.mipmap.icon_placeholder_figure);

    /**
     * Every row inflates this same layout, so all ids used in convert must exist in it.
     */
    public RecommendedProductAdapter() {
        super(R.layout.model_item_recommend_subcontent);
    }

    @Override
    protected void convert(BaseViewHolder helper, final RecommendedProductListBean_List item) {
        //商品图片
        if (!StringUtils.isEmpty(item.img)) {
            // Loaded only when the bean carries a picture address, so an empty address never
            // reaches Glide.
            Glide.with(mContext)
                    .load(item.img)
                    .apply(requestOptions)
                    .into((ImageView) helper.getView(R.id.iv_recommended_list_product_picture));
        } else {
            // no address: the placeholder replaces a recycled row's picture and its pending load
            Glide.with(mContext)
                    .load(R.mipmap.icon_placeholder_figure)
                    .into((ImageView) helper.getView(R.id.iv_recommended_list_product_picture));
        }
        //商品标签
        if (StringUtils.isEmpty(item.activity_name)) {
            // setGone(id, false) sets the view to GONE and setGone(id, true) makes it VISIBLE; the
            // tag shows only when activity_name is non-empty.
            helper.setGone(R.id.tv_recommended_list_product_tag, false);
        } else {
            helper.setGone(R.id.tv_recommended_list_product_tag, true).setText(R.id.tv_recommended_list_product_tag,item.activity_name);
        }

        //推荐商品列表原价描述
        if (StringUtils.isEmpty(item.contrast_price)) {
            helper.setGone(R.id.tv_recommended_list_product_original_price, false);
        } else {
            TextView tv_recommended_list_product_original_price = helper.getView(R.id.tv_recommended_list_product_original_price);
            // setFlags replaces all paint flags, which also clears anti-aliasing, so the next line
            // turns it back on.
            tv_recommended_list_product_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tv_recommended_list_product_original_price.getPaint().setAntiAlias(true);
            // Only visibility is set here; the struck-through text itself is written in the
            // chained setText below.
            helper.setGone(R.id.tv_recommended_list_product_original_price, true);
        }

        //推荐商品列表折扣率
        if (StringUtils.isEmpty(item.rate)) {
            helper.setGone(R.id.tv_recommended_list_discount_ratio, false);
        } else {
            helper.setGone(R.id.tv_recommended_list_discount_ratio, true);
        }

        // Missing prices fall back to "0.00" after the currency symbol: symbol "$" with an empty
        // shop_price shows "$0.00". The original price text is written even when that view is
        // hidden. A rate of "15" shows as "-15", and an empty rate shows as blank.
        helper.setText(R.id.tv_recommended_list_product_title, StringUtils.isEmpty(item.title) ? "" : item.title)
                .setText(R.id.tv_recommended_list_product_current_price,item.symbol + (StringUtils.isEmpty(item.shop_price) ? "0.00" : item.shop_price))
                .setText(R.id.tv_recommended_list_product_original_price,item.symbol + (StringUtils.isEmpty(item.contrast_price) ? "0.00" : item.contrast_price))
                .setText(R.id.tv_recommended_list_discount_ratio, StringUtils.isEmpty(item.rate) ? "" : "-" + item.rate);

        //商品售罄图标控制
        if (item.sell_out.equals("1")) {
            // The overlay shows only when sell_out is exactly "1"; every other value hides it.
            helper.setGone(R.id.id_model_item_recommend_subcontent_sell_out_fl, true);
        } else {
            helper.setGone(R.id.id_model_item_recommend_subcontent_sell_out_fl, false);
        }

        //佣金
        if (item.commission_price == null || item.commission_price.equals("")) {
            // A null or empty commission hides the line, so the label never shows without an
            // amount.
            helper.setGone(R.id.tv_rebate_num, false);
        } else {
            // The text is the localized label followed by the symbol and the amount: with symbol
            // "$" and commission "2.50", it reads label + "$2.50".
            helper.setGone(R.id.tv_rebate_num, true)
                   .setText(R.id.tv_rebate_num,
                            mContext.getResources().getString(R.string.app_recommended_list_rebate)
                            + item.symbol + item.commission_price
                   );
        }

        //跳转H5
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping a product with no original id does nothing.
                if (StringUtils.isEmpty(item.good_original_id)) return;
                // The original id is appended unchanged as the goodId query value of the detail
                // page address.
                WebActivity.openUrl("https://m.shop.example/details?from=APP&goodId=" + item.good_original_id);
            }
        });
    }

    /**
     * Replaces the shown products with items and redraws.
     */
    public void setItems(List<RecommendedProductListBean_List> items) {
        setNewData(items);
    }

    /**
     * Appends items after the products already shown.
     */
    public void addItems(List<RecommendedProductListBean_List> items) {
        addData(items);
    }
}
