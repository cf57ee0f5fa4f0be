/*
 * Shows search keyword suggestions, one text row per SearchKeyWordModel, from the
 * item_search_key_word layout. setData swaps the whole list. Tapping a row whose title is not
 * empty passes that title to the listener registered with setOnSearchKeyWordItemClickListener.
 */
package com.quabenia.astore.ui.search.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quabenia.astore.R;
import com.quabenia.astore.bean.SearchKeyWordModel;

import java.util.List;

public class SearchKeyWordAdapter extends BaseQuickAdapter<SearchKeyWordModel, BaseViewHolder> {




    public SearchKeyWordAdapter(Context context) {
        super(R.layout.item_search_key_word);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SearchKeyWordModel model) {

        helper.setText(R.id.id_item_search_key_word_tv, model.getTitle());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Rows with an empty title still show, but tapping them does nothing.
                if (!model.getTitle().isEmpty()){
                    listener.onItemClick(model.getTitle());
                }
            }
        });
    }

    /**
     * Set through setOnSearchKeyWordItemClickListener; it is called from the row click handlers.
     */
    private OnSearchKeyWordItemClickListener listener;
    public interface OnSearchKeyWordItemClickListener{

        void onItemClick(String keyWord);

    }

    /**
     * Replaces the shown suggestions with data and redraws.
     */
    public void setData(List<SearchKeyWordModel> data) {
        setNewData(data);
    }

    public void setOnSearchKeyWordItemClickListener(OnSearchKeyWordItemClickListener listener){
        this.listener=listener;
    }
}
