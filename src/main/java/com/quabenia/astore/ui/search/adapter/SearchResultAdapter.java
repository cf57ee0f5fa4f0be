/*
 * Binds SearchResultModel items to the grid cell layout item_search_result_grid. convert loads the
 * product image through Glide with shared options, then shows or hides the discount rate, sold-out
 * overlay, activity label, struck-through original price and commission, each according to whether
 * its field holds a value. Each row's click passes the item's good_original_id to the listener set
 * with setOnSearchResultItemClickListener.
 */
package com.quabenia.astore.ui.search.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quabenia.astore.R;
import com.quabenia.astore.bean.SearchResultModel;

public class SearchResultAdapter extends BaseQuickAdapter<SearchResultModel, BaseViewHolder> {

    /**
     * Kept for Glide requests and for reading the rebate string in convert.
     */
    private Context context;

    /**
     * One options object is shared by every row. Images are scaled to 500×500 and fall back to the
     * placeholder figure when loading fails.
     */
    private RequestOptions requestOptions = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .override(500, 500)
            .error(R.mipmap.icon_placeholder_figure);


    public SearchResultAdapter(Context context) {
        super(R.layout.item_search_result_grid);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, final SearchResultModel model) {
        //商品pic显示
         Glide.with(context)
                .load(model.getImg())
                .apply(requestOptions)
                .into((ImageView)helper.getView(R.id.id_search_result_grid_iv));

        TextView discountRateTv=helper.getView(R.id.id_search_result_grid_discount_rate_tv);
        // Both branches set visibility because rows are reused; a row that showed a rate must hide
        // it when it is bound to an item without one. A rate of "20%" is shown as "-20%".
        if (!model.getRate().isEmpty()){
            discountRateTv.setVisibility(View.VISIBLE);
            discountRateTv.setText("-"+model.getRate());
        }else {
            discountRateTv.setVisibility(View.GONE);
        }

        //售罄
        FrameLayout sellOutLayout = helper.getView(R.id.id_item_search_result_grid_sell_out_fl);
        // Only the exact string "1" shows the sold-out overlay; any other value hides it.
        if (model.getSell_out().equals("1")){
            sellOutLayout.setVisibility(View.VISIBLE);
        }else {
            sellOutLayout.setVisibility(View.GONE);
        }

        //活动类型显示与否以及显示内容

        TextView activityTypeTv=helper.getView(R.id.id_search_result_grid_discount_type_tv);
        // The label is shown only for a non-empty activity name and is hidden otherwise, so a
        // reused row never keeps an old name.
        if (!model.getActivity_name().isEmpty()){
            activityTypeTv.setVisibility(View.VISIBLE);
            helper.setText(R.id.id_search_result_grid_discount_type_tv, model.getActivity_name());
        }else {
            activityTypeTv.setVisibility(View.GONE);
        }


        //商品名称
        helper.setText(R.id.id_search_result_grid_commodity_name_tv, model.getTitle());

        //优惠/折扣价格
        helper.setText(R.id.id_search_result_grid_discount_price_tv, model.getSymbol()+model.getShop_price());

        //原价
        TextView commodityPriceTv=helper.getView(R.id.id_search_result_grid_price_tv);
        // setFlags replaces all paint flags with the strike-through flag alone, so anti-aliasing
        // has to be turned back on after it, in that order.
        commodityPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        commodityPriceTv.getPaint().setAntiAlias(true);//抗锯齿
        if (!model.getContrast_price().isEmpty()){
            commodityPriceTv.setVisibility(View.VISIBLE);
            // The currency symbol goes before the amount, so "$" and "12.00" give "$12.00".
            commodityPriceTv.setText(model.getSymbol()+model.getContrast_price());
        }else {
            commodityPriceTv.setVisibility(View.GONE);
        }


        //佣金
        TextView commissionPriceTv=helper.getView(R.id.id_search_result_grid_commission_price_tv);
        if (!model.getCommission_price().isEmpty()){
            commissionPriceTv.setVisibility(View.VISIBLE);
            // The text is the rebate string, then the symbol, then the amount. With symbol "$" and
            // commission "1.50" it reads as the rebate text followed by "$1.50".
            commissionPriceTv.setText(context.getResources().getString(R.string.text_rebate)+
                    model.getSymbol()+model.getCommission_price());
        }else {
            commissionPriceTv.setVisibility(View.GONE);
        }


        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Items with an empty good_original_id can't be opened, so the tap is ignored.
                if (!model.getGood_original_id().isEmpty()){
                    listener.onItemClick(model.getGood_original_id());
                }

            }
        });

    }

    private OnSearchResultItemClickListener listener;
    public interface OnSearchResultItemClickListener{
        void onItemClick(String goodOriginalId);
    }

    public void setOnSearchResultItemClickListener(OnSearchResultItemClickListener listener){
        this.listener=listener;
    }

}
