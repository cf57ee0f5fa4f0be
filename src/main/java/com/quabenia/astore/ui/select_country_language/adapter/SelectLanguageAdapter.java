/*
 * Lists languages, one row per entry of three parallel resource arrays, and reports the tapped
 * row's language id to a listener. Until the first tap, the checked row is the one whose id equals
 * the Language_id int stored in the AppLanguageDb preferences. After that tap, the adapter's own
 * selectedPosition decides, and only that row stays checked. A tap records the position, requests
 * a rebind of every row and calls the listener, so setOnSelectLanguageClickListener must run
 * before the list can be tapped. It inflates the same row layout and view ids as CountryAdapter.
 */
package com.quabenia.astore.ui.select_country_language.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.quabenia.astore.R;

public class SelectLanguageAdapter extends RecyclerView.Adapter<SelectLanguageAdapter.SelectLanguageViewHolder> {

    private Context context;
    private int[] languageNames = null;
    private int[] languageIcons = null;
    private int[] languageIds = null;
    /**
     * This is read only after hasUserSelected turns true, and the tap that sets that flag writes
     * this first, so the initial value is never read.
     */
    private int selectedPosition = 1001;
    /**
     * Set by the first tap and never cleared; from then on bindHolder ignores the stored
     * Language_id when it decides which row is checked.
     */
    private boolean hasUserSelected = false;

    public interface OnLanguageSelectListener {
        void onLanguageSelected(int languageId);
    }

    public SelectLanguageAdapter(Context context, int[] languageNames, int[] languageIcons, int[] languageIds) {
        this.context = context;
        this.languageNames = languageNames;
        this.languageIcons = languageIcons;
        this.languageIds = languageIds;
    }

    private OnLanguageSelectListener listener;

    public void setOnSelectLanguageClickListener(OnLanguageSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public SelectLanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(SelectLanguageViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    class SelectLanguageViewHolder extends RecyclerView.ViewHolder {
        private ImageView flagIcon;
        private TextView nameText;
        private RadioButton radio;
        private LinearLayout container;

        public SelectLanguageViewHolder(View view) {
            super(view);
            this.flagIcon = view.findViewById(R.id.id_item_select_country_language_iv);
            this.nameText = view.findViewById(R.id.id_item_select_country_language_tv);
            this.radio = view.findViewById(R.id.id_item_select_country_language_rb);
            this.container = view.findViewById(R.id.id_item_select_country_language_ll);
        }
    }


    /**
     * Inflates without attaching to parent, since RecyclerView adds the row itself.
     */
    public SelectLanguageAdapter.SelectLanguageViewHolder createItemHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_select_country_language, parent, false);
        return new SelectLanguageViewHolder(view);
    }

    public void bindHolder(final SelectLanguageAdapter.SelectLanguageViewHolder holder, final int position) {
        // Icons are drawable resource ids, which Glide loads into the flag view.
        Glide.with(context).load(languageIcons[position]).into(holder.flagIcon);
        holder.nameText.setText(languageNames[position]);
        // This is an integer comparison with the stored id. With ids {1, 2, 3} and a stored 2, row
        // 1 is checked and the others are cleared; a stored id that matches none clears every
        // radio.
        if (SPUtils.getInstance("AppLanguageDb").getInt("Language_id") == languageIds[position]) {
            holder.radio.setChecked(true);
        } else {
            holder.radio.setChecked(false);
        }
        // The row shown checked (the stored language, or the one picked since) takes no tap; every
        // other row, a reused one too, gets a listener for its own position.
        if (hasUserSelected ? position != selectedPosition : !holder.radio.isChecked()) {
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // selectedPosition is set before the rebind is requested. hasUserSelected is set
                    // last, and it still counts because the rebind runs later.
                    selectedPosition = holder.getAdapterPosition();
                    notifyDataSetChanged();
                    // Sends the id of the tapped row, using the position saved above.
                    listener.onLanguageSelected(languageIds[selectedPosition]);
                    hasUserSelected = true;
                }
            });
        } else {
            holder.container.setOnClickListener(null);
        }
        // After a click only the clicked position stays checked
        if (hasUserSelected) {
            if (position == selectedPosition) {
                holder.radio.setChecked(true);
            } else {
                holder.radio.setChecked(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        return languageNames.length;
    }


}
