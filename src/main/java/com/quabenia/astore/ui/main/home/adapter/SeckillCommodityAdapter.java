package com.quabenia.astore.ui.main.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quabenia.astore.R;
import com.quabenia.astore.bean.CloudSeckillDetail;

import java.util.List;

/**
 * Binds flash-sale products into list cells with an image, an optional discount badge, a sale
 * price and a struck-through shop price, a title and a sold-out overlay. Both prices take their
 * currency position from the stored language setting, which is read on each bind. A tap reports
 * the product code to the registered listener. setItems swaps the whole data set through
 * BaseQuickAdapter, which then calls convert for each visible item.
 */
public class SeckillCommodityAdapter extends BaseQuickAdapter<CloudSeckillDetail, BaseViewHolder> {

    private OnSeckillItemClickListener listener;

    private RequestOptions options;

    private Context context;

    public SeckillCommodityAdapter(Context context) {
        super(R.layout.item_home_fragment_seckill_rv);
        this.context = context;
        // Images are decoded at 300 by 300 pixels with automatic disk caching, and the placeholder
        // figure shows on failure.
        options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .override(300,300)
                .error(R.mipmap.icon_placeholder_figure);
    }

    public void setOnSeckillItemClickListener(OnSeckillItemClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CloudSeckillDetail item) {
        Glide.with(context).load(item.getImgpath()).apply(options).into((ImageView) helper.getView(R.id.id_item_home_fragment_seckill_iv));
        TextView rateTextView = helper.getView(R.id.id_item_home_fragment_seckill_commodity_rate_tv);
        // An empty rate hides the badge; any other rate shows with a leading minus, so "15%" reads
        // "-15%".
        if (!item.getRate().isEmpty()) {
            rateTextView.setVisibility(View.VISIBLE);
            rateTextView.setText("-" + item.getRate());
        } else {
            rateTextView.setVisibility(View.GONE);
        }
        // language 3 shows the currency after the price
        if(SPUtils.getInstance("AppLanguageDb").getInt("Language_id") == 3){
            helper.setText(R.id.id_item_home_fragment_seckill_commodity_discount_price_tv, item.getSeckill_price()+ item.getCurrency());
        }else {
            helper.setText(R.id.id_item_home_fragment_seckill_commodity_discount_price_tv, item.getCurrency() + item.getSeckill_price());
        }
        TextView commodityPriceTextView = helper.getView(R.id.id_item_home_fragment_seckill_commodity_price_tv);
        // The strike-through and anti-alias settings are reapplied on every bind; setFlags clears
        // every other paint flag, including anti-aliasing, so setAntiAlias has to come after it.
        commodityPriceTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);  //文字中间加一条横线
        commodityPriceTextView.getPaint().setAntiAlias(true);
        // The language is read again for the shop price, so both prices follow the same order;
        // with id 3, a seckill price of "8" and a shop price of "10" in "€" read "8€" and "10€".
        if(SPUtils.getInstance("AppLanguageDb").getInt("Language_id") == 3){
            commodityPriceTextView.setText(item.getShop_price() + item.getCurrency());
        }else {
            commodityPriceTextView.setText(item.getCurrency() + item.getShop_price());
        }
        helper.setText(R.id.id_item_home_fragment_seckill_commodity_name_tv, item.getTitle());
        FrameLayout sellOutLayout = helper.getView(R.id.id_item_home_fragment_seckill_sell_out_fl);
        // Only a sell_out of exactly "1" shows the overlay; any other value hides it on the reused
        // cell.
        if (item.getSell_out().equals("1")) {
            sellOutLayout.setVisibility(View.VISIBLE);
        } else {
            sellOutLayout.setVisibility(View.GONE);
        }
        // Only the product code reaches the listener, which is read at click time.
        helper.setOnClickListener(R.id.id_item_home_fragment_commodity_grid_ll, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(item.getCode());
            }
        });
    }

    /**
     * Replaces the shown products with items and redraws.
     */
    public void setItems(List<CloudSeckillDetail> items) {
        setNewData(items);
    }

    public interface OnSeckillItemClickListener {

        void onItemClick(String code);

    }
}
