/*
 * Binds SearchResultModel items to the list row layout item_search_result_list; it is the list
 * form of the grid adapter. convert loads a 400×400 image through Glide, then toggles the discount
 * rate, sold-out overlay, activity label, struck-through original price and commission according
 * to whether each field is filled. A tap sends the good_original_id to onGoodsItemClick on the
 * listener set with setOnSearchResultListItemClickListener.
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

public class SearchResultListAdapter extends BaseQuickAdapter<SearchResultModel, BaseViewHolder> {


    /**
     * Used for Glide requests and for the rebate string resource.
     */
    private Context context;


    /**
     * Shared by all rows; images are scaled to 400×400, with the placeholder figure shown when a
     * load fails.
     */
    private RequestOptions requestOptions = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .override(400, 400)
            .error(R.mipmap.icon_placeholder_figure);


    public SearchResultListAdapter(Context context) {
        super(R.layout.item_search_result_list);
        this.context=context;
    }


    @Override
    protected void convert(BaseViewHolder helper,final SearchResultModel model) {
        //商品pic显示

        Glide.with(context)
                .load(model.getImg())
                .apply(requestOptions)
                .into((ImageView) helper.getView(R.id.id_item_search_result_list_commodity_image_iv));


        TextView discountRatTv=helper.getView(R.id.id_item_search_result_list_commodity_discount_rate_tv);
        // Visibility is set on both paths because holders are recycled. A rate of "15%" shows as
        // "-15%".
        if (!model.getRate().isEmpty()){
            discountRatTv.setVisibility(View.VISIBLE);
            discountRatTv.setText("-"+model.getRate());
        }else {
            discountRatTv.setVisibility(View.GONE);
        }

        //售罄
        FrameLayout sellOutLayout=helper.getView(R.id.id_item_search_result_list_sell_out_fl);
        // The overlay appears only when sell_out equals "1"; every other value, the empty string
        // included, hides it.
        if (model.getSell_out().equals("1")){
            sellOutLayout.setVisibility(View.VISIBLE);
        }else {
            sellOutLayout.setVisibility(View.GONE);
        }

        //活动类型显示与否以及显示内容

        TextView saleTypeTv=helper.getView(R.id.id_item_home_search_list_result_sale_type_tv);
        // The activity label is hidden for an empty name, which clears any label left over from
        // the row's previous item.
        if (!model.getActivity_name().isEmpty()){
            saleTypeTv.setVisibility(View.VISIBLE);
            helper.setText(R.id.id_item_home_search_list_result_sale_type_tv, model.getActivity_name());
        }else {
            saleTypeTv.setVisibility(View.GONE);
        }


        //商品名称
        helper.setText(R.id.id_item_search_result_list_commodity_name_tv, model.getTitle());

        //优惠/折扣价格
        helper.setText(R.id.id_item_search_result_list_commodity_discount_price_tv, model.getSymbol()+model.getShop_price());

        //原价
        TextView commodityPrice=helper.getView(R.id.id_item_search_result_list_commodity_price_tv);
        // Anti-aliasing is set after setFlags because setFlags overwrites every paint flag with
        // the strike-through flag only.
        commodityPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        commodityPrice.getPaint().setAntiAlias(true);//抗锯齿
        if (!model.getContrast_price().isEmpty()){
            commodityPrice.setVisibility(View.VISIBLE);
            // Symbol first, then amount: "$" with "20.00" gives "$20.00", drawn with a line
            // through it.
            commodityPrice.setText(model.getSymbol()+model.getContrast_price());
        }else {
            commodityPrice.setVisibility(View.GONE);
        }


        //佣金
        TextView commssionPriceTv=helper.getView(R.id.id_item_search_result_list_commission_price_tv);
        if (!model.getCommission_price().isEmpty()){
            commssionPriceTv.setVisibility(View.VISIBLE);
            // Joins the rebate string, the symbol and the commission amount, so symbol "$" with
            // commission "2.00" ends in "$2.00".
            commssionPriceTv.setText(context.getResources().getString(R.string.text_rebate)+
                    model.getSymbol()+model.getCommission_price());
        }else {
            commssionPriceTv.setVisibility(View.GONE);
        }



      helper.itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              // An empty good_original_id means there is nothing to open, so the listener is not
              // called.
              if (!model.getGood_original_id().isEmpty()){
                  listener.onGoodsItemClick(model.getGood_original_id());
              }

          }
      });
    }

    /**
     * Set through setOnSearchResultListItemClickListener and called from each row's click handler.
     */
    private OnSearchResultListItemClickListener listener;
    public interface OnSearchResultListItemClickListener{
        void onGoodsItemClick(String goodOriginalId);
    }

    public void setOnSearchResultListItemClickListener(OnSearchResultListItemClickListener listener){
       this.listener=listener;
    }

}
