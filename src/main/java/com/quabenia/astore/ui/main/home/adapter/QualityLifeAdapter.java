package com.quabenia.astore.ui.main.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quabenia.astore.R;
import com.quabenia.astore.base.SuperBaseAdpter;
import com.quabenia.astore.bean.CloudQualityLifeList;

/**
 * Renders each quality-life block as a banner image above a horizontal RecyclerView of its
 * products. Taps go to one listener in two forms: a banner tap reports the block's type and code,
 * and a product tap comes from the nested QualityLifeCommodityListAdapter. That product tap
 * arrives through this class's own onItemClick and is passed on as onCommodityClick. Because this
 * adapter registers itself with every nested adapter, product taps from all rows meet in that one
 * method.
 */
public class QualityLifeAdapter extends SuperBaseAdpter<CloudQualityLifeList> implements QualityLifeCommodityListAdapter.OnDetailItemClickListener {

    private OnQualityLifeClickListener listener;

    private RequestOptions options;

    private QualityLifeCommodityListAdapter commodityAdapter;

    private Context context;

    public QualityLifeAdapter(Context context) {
        super(context);
        this.context = context;
        options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .error(R.mipmap.icon_placeholder_figure);
        // getView replaces this adapter on every bind, so after any bind the field holds the
        // nested adapter of the row bound last.
        commodityAdapter = new QualityLifeCommodityListAdapter(context);
    }

    public void setQualityLifeOnItemClickListener(OnQualityLifeClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_home_fragment_quality_life, parent, false);
            holder.image = convertView.findViewById(R.id.id_item_home_fragment_quality_life_ads_iv);
            holder.recyclerView = convertView.findViewById(R.id.id_model_home_fragment_quality_life_list_rv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CloudQualityLifeList item = getItem(position);
        Glide.with(context).load(item.getImgpath()).apply(options).into(holder.image);

        // A new layout manager and a new nested adapter are made on every bind, recycled rows
        // included, so each row's list shows only the current item's products.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context); //布局管理器
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL); //横向
        holder.recyclerView.setLayoutManager(layoutManager);//设置布局管理器
        commodityAdapter = new QualityLifeCommodityListAdapter(context);
        // Registering this class means any product tap in any row reaches onItemClick below, which
        // receives just the product code and not the row it came from.
        commodityAdapter.setOnDetailItemClickListener(this);
        holder.recyclerView.setAdapter(commodityAdapter);
        commodityAdapter.setNewData(item.getProducts());

        // The banner image alone is clickable; it reports the block's type and code, not its
        // products.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(item.getType(), item.getCode());
            }
        });
        return convertView;
    }

    /**
     * Forwards the nested adapter's product tap to the outer listener unchanged, as
     * onCommodityClick.
     */
    @Override
    public void onItemClick(String code) {
        listener.onCommodityClick(code);
    }

    private class ViewHolder {
        ImageView image;
        RecyclerView recyclerView;
    }

    public interface OnQualityLifeClickListener {
        void onItemClick(String type, String code);

        void onCommodityClick(String code);
    }
}
