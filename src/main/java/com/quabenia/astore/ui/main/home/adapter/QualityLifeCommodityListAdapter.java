package com.quabenia.astore.ui.main.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quabenia.astore.R;
import com.quabenia.astore.bean.CloudQualityLifeDetail;

/**
 * Binds each product of a quality-life block into one cell of the horizontal list. Each cell shows
 * an image, a title, and a price whose currency position depends on the stored language setting.
 * It also shows a sold-out overlay and reports a tap with the product code. BaseQuickAdapter
 * inflates the layout given to the constructor and calls convert for each item, so each cell is
 * filled again from its item whenever it is bound.
 */
public class QualityLifeCommodityListAdapter extends BaseQuickAdapter<CloudQualityLifeDetail, BaseViewHolder> {

    private OnDetailItemClickListener listener;

    private RequestOptions options;

    private Context context;

    public QualityLifeCommodityListAdapter(Context context) {
        super(R.layout.item_home_fragment_quality_life_commodity_detail);
        this.context = context;
        // Images are decoded at 300 by 300 pixels, and the placeholder figure shows on a failed
        // load.
        options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .override(300,300)
                .error(R.mipmap.icon_placeholder_figure);
    }

    public void setOnDetailItemClickListener(OnDetailItemClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CloudQualityLifeDetail item) {
        Glide.with(context).load(item.getImgpath()).apply(options).into((ImageView) helper.getView(R.id.id_item_home_fragment_quality_life_commodity_detail_iv));
        helper.setText(R.id.id_item_home_fragment_quality_life_commodity_detail_name_tv, item.getTitle());
        // language 3 shows the currency after the price
        if(SPUtils.getInstance("AppLanguageDb").getInt("Language_id") == 3){
            helper.setText(R.id.id_item_home_fragment_quality_life_commodity_detail_commodity_price_tv, item.getShop_price()+ item.getCurrency());
        }else {
            helper.setText(R.id.id_item_home_fragment_quality_life_commodity_detail_commodity_price_tv, item.getCurrency() + item.getShop_price());
        }
        FrameLayout sellOutLayout = helper.getView(R.id.id_item_home_fragment_quality_life_commodity_detail_sell_out_fl);
        // The overlay shows only for a sell_out of exactly "1"; both branches set visibility
        // because cells are reused.
        if (item.getSell_out().equals("1")) {
            sellOutLayout.setVisibility(View.VISIBLE);
        } else {
            sellOutLayout.setVisibility(View.GONE);
        }
        // The listener is read when the tap happens, not when the cell is bound, and it receives
        // only the product code.
        helper.setOnClickListener(R.id.id_item_home_fragment_commodity_grid_ll, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(item.getCode());
            }
        });
    }

    public interface OnDetailItemClickListener {

        void onItemClick(String code);

    }
}
