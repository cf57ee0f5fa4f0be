/*
 * Binds CloudAdvertisementGrid items into image-only rows: each row loads the item's image with
 * Glide and reports a tap to the registered listener with the item's type, value and code.
 */
package com.quabenia.astore.ui.main.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quabenia.astore.R;
import com.quabenia.astore.base.SuperBaseAdpter;
import com.quabenia.astore.bean.CloudAdvertisementGrid;

public class AdvertisementGridAdapter extends SuperBaseAdpter<CloudAdvertisementGrid> {

    private OnAdsGridItemClickListener listener;

    private RequestOptions options;

    private Context context;

    public AdvertisementGridAdapter(Context context) {
        super(context);
        this.context = context;
        // One RequestOptions is built per adapter and reused for every row; Glide chooses the disk
        // cache strategy, and the placeholder figure shows if loading fails.
        options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .error(R.mipmap.icon_placeholder_figure);
    }

    public void setOnAdsGridViewItemClickListener(OnAdsGridItemClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated and its ImageView cached in a ViewHolder tag only when convertView is
        // null; recycled rows reuse the stored holder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_home_fragment_ads_grid, parent, false);
            holder.image = convertView.findViewById(R.id.id_item_home_fragment_ads_grid_rv);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        final CloudAdvertisementGrid item = getItem(position);
        Glide.with(context).load(item.getImgpath()).apply(options).into(holder.image);
        // The click handler is set again on every bind, so a recycled row reports the item now at
        // its position; the listener is read only at click time.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onGridItemClick(item.getType(), item.getValue(), item.getCode());
            }
        });
        return convertView;
    }

    private class ViewHolder{
        ImageView image;
    }

    public interface OnAdsGridItemClickListener {
        void onGridItemClick(String type, String value, String code);
    }
}
