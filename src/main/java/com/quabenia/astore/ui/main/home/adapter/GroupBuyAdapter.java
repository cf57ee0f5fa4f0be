package com.quabenia.astore.ui.main.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quabenia.astore.R;
import com.quabenia.astore.base.SuperBaseAdpter;
import com.quabenia.astore.bean.CloudGroupBuy;

/**
 * Renders group-buy products as list rows showing an image, an optional discount badge, a title, a
 * group count line, the group price and a struck-through shop price, with an overlay for sold-out
 * items. Views are looked up once per inflated row and cached in a ViewHolder, and every bind then
 * sets each visibility explicitly so recycled rows carry no stale state. A tap reports only the
 * product code, and only when that code is non-empty.
 */
public class GroupBuyAdapter extends SuperBaseAdpter<CloudGroupBuy> {

    private OnItemClickListener listener;

    private RequestOptions options;

    private Context context;

    public GroupBuyAdapter(Context context) {
        super(context);
        this.context = context;
        // Images are decoded at 400 by 400 pixels, larger than the 300 used by the seckill and
        // quality-life product adapters.
        options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .override(400, 400)
                .error(R.mipmap.icon_placeholder_figure);
    }

    public void setOnItemClickListener(OnItemClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_home_fragment_group_buy, parent, false);
            holder.image = convertView.findViewById(R.id.id_item_home_fragment_group_buy_commodity_image_iv);
            holder.discountRate = convertView.findViewById(R.id.id_item_home_fragment_group_buy_commodity_discount_rate_tv);
            holder.name = convertView.findViewById(R.id.id_item_home_fragment_group_buy_commodity_name_tv);
            holder.groupBuyNum = convertView.findViewById(R.id.id_item_home_fragment_group_buy_commodity_group_buy_num_tv);
            holder.discountPrice = convertView.findViewById(R.id.id_item_home_fragment_group_buy_commodity_discount_price_tv);
            holder.price = convertView.findViewById(R.id.id_item_home_fragment_group_buy_commodity_price_tv);
            // Strike-through is applied once, when the row is inflated, so recycled rows keep it;
            // setFlags replaces every paint flag, including anti-aliasing, which is why the next
            // line turns anti-aliasing back on.
            holder.price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);  //文字中间加一条横线
            holder.price.getPaint().setAntiAlias(true);
            holder.sellOutLayout = convertView.findViewById(R.id.id_item_home_fragment_group_buy_sell_out_fl);
            holder.commissionPrice = convertView.findViewById(R.id.id_item_home_fragment_group_buy_commodity_commission_price_tv);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        final CloudGroupBuy item = getItem(position);
        Glide.with(context).load(item.getImgpath()).apply(options).into(holder.image);
        // An empty rate hides the badge; otherwise the badge gets a leading minus, so a rate of
        // "20%" shows as "-20%".
        if (!item.getRate().isEmpty()) {
            holder.discountRate.setVisibility(View.VISIBLE);
            holder.discountRate.setText("-" + item.getRate());
        } else {
            holder.discountRate.setVisibility(View.GONE);
        }
        holder.name.setText(item.getTitle());
        // Built as grouping, the group-count string, already, then the unit string; with grouping
        // 3 and already 10 the text reads 3, the first string, 10, then the unit.
        holder.groupBuyNum.setText(item.getGrouping() + context.getString(R.string.text_group_buy_num) + item.getAlready() + context.getString(R.string.text_group_buy_num_unit));
        // Currency always comes before the price here, with no language check, unlike the seckill
        // and quality-life product adapters.
        holder.discountPrice.setText(item.getCurrency() + item.getGroupbuy_price());
        holder.price.setText(item.getCurrency() + item.getShop_price());
        // Only a sell_out of exactly "1" shows the overlay; every other value hides it, which
        // resets a recycled row that showed it before.
        if (item.getSell_out().equals("1")) {
            holder.sellOutLayout.setVisibility(View.VISIBLE);
        } else {
            holder.sellOutLayout.setVisibility(View.GONE);
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on an item with an empty code do nothing; otherwise only the code reaches
                // the listener.
                if (!item.getCode().isEmpty()) {
                    listener.onGroupBuyItemClick(item.getCode());
                }
            }
        });
        return convertView;
    }

    private class ViewHolder{
        ImageView image;
        TextView discountRate;
        TextView name;
        TextView groupBuyNum;
        TextView discountPrice;
        TextView price;
        TextView commissionPrice;
        FrameLayout sellOutLayout;
    }

    public interface OnItemClickListener {
        void onGroupBuyItemClick(String code);
    }
}
