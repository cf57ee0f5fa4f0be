/*
 * Binds CloudCommodityClassifyDetail items into grid cells with an image and a title, loaded
 * through one shared Glide option set, and sends each tap to the registered listener with the
 * item's type, value and title.
 */
package com.quabenia.astore.ui.main.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quabenia.astore.R;
import com.quabenia.astore.base.SuperBaseAdpter;
import com.quabenia.astore.bean.CloudCommodityClassifyDetail;

public class CommodityClassifyGridAdapter extends SuperBaseAdpter<CloudCommodityClassifyDetail> {

    private OnGridItemClickListener listener;

    private RequestOptions options;

    private Context context;

    public CommodityClassifyGridAdapter(Context context) {
        super(context);
        this.context = context;
        // Options are built once: automatic disk caching and the placeholder figure on a failed
        // load, with no size override, unlike the group-buy and seckill adapters.
        options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .error(R.mipmap.icon_placeholder_figure);
    }

    public void setOnGridViewItemClickListener(OnGridItemClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflation and the two findViewById lookups run only for a new cell; recycled cells take
        // their holder from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_home_fragment_commodity_grid, parent, false);
            holder.image = convertView.findViewById(R.id.id_item_home_fragment_commodity_grid_rv);
            holder.title = convertView.findViewById(R.id.id_item_home_fragment_commodity_name_grid_tv);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        final CloudCommodityClassifyDetail item = getItem(position);
        Glide.with(context).load(item.getImgpath()).apply(options).into(holder.image);
        // The title is trimmed for display only; the click below still passes the untrimmed title
        // to the listener.
        holder.title.setText(item.getTitle().trim());
        // The handler is rebound on every call to getView, so a reused cell never reports the item
        // it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(item.getType(), item.getValue(), item.getTitle());
            }
        });
        return convertView;
    }

    private class ViewHolder{
        ImageView image;
        TextView title;
    }

    public interface OnGridItemClickListener {
        void onItemClick(String type, String value, String title);
    }
}
