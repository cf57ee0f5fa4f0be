/*
 * Shows one row per country, with a flag icon, a name and a radio, built from three parallel
 * resource arrays, and reports the tapped row's country id to a listener. Until the first tap,
 * each bind checks the row whose id equals the COUNTRY_ID string stored in the UserDataInfoDb
 * preferences. After that, the adapter's own selectedPosition decides, and only that row is
 * checked. A tap records the position, asks RecyclerView to rebind every row and then calls the
 * listener, so setOnSelectCountryClickListener must be called before any row can be tapped.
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

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.CountryViewHolder> {

    private Context context;
    /**
     * Index i in countryNames, countryIcons and countryIds describes the same row; getItemCount
     * uses countryNames' length, so the other two arrays need at least that many entries.
     */
    private int[] countryNames = null;
    private int[] countryIcons = null;
    private int[] countryIds = null;
    /**
     * This is read only while hasUserSelected is true, and a tap always writes the tapped position
     * here before that flag turns true, so this initial value is never read.
     */
    private int selectedPosition = 1001;
    /**
     * Turns true on the first tap and never back; from then on the stored COUNTRY_ID no longer
     * decides which radio is checked.
     */
    private boolean hasUserSelected = false;

    public interface OnCountrySelectListener {
        void onCountrySelected(int countryId);
    }

    public CountryAdapter(Context context, int[] countryNames, int[] countryIcons, int[] countryIds) {
        this.context = context;
        this.countryNames = countryNames;
        this.countryIcons = countryIcons;
        this.countryIds = countryIds;
    }

    private OnCountrySelectListener listener;

    public void setOnSelectCountryClickListener(OnCountrySelectListener listener) {
        this.listener = listener;
    }

    @Override
    public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(CountryViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    class CountryViewHolder extends RecyclerView.ViewHolder {
        private ImageView flagIcon;
        private TextView nameText;
        private RadioButton radio;
        private LinearLayout container;

        public CountryViewHolder(View view) {
            super(view);
            this.flagIcon = view.findViewById(R.id.id_item_select_country_language_iv);
            this.nameText = view.findViewById(R.id.id_item_select_country_language_tv);
            this.radio = view.findViewById(R.id.id_item_select_country_language_rb);
            this.container = view.findViewById(R.id.id_item_select_country_language_ll);
        }
    }


    /**
     * Inflates with parent as the layout-params root but without attaching, since RecyclerView
     * adds the row itself.
     */
    public CountryAdapter.CountryViewHolder createItemHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_select_country_language, parent, false);
        return new CountryViewHolder(view);
    }

    public void bindHolder(final CountryAdapter.CountryViewHolder holder, final int position) {
        // The icon array holds drawable resource ids, which Glide loads into the flag view.
        Glide.with(context).load(countryIcons[position]).into(holder.flagIcon);
        holder.nameText.setText(countryNames[position]);
        // The stored value is compared as text with the id written in decimal, so id 3 matches a
        // stored "3"; a stored value that matches no id leaves every radio unchecked.
        if (SPUtils.getInstance("UserDataInfoDb").getString("COUNTRY_ID").equals("" + countryIds[position])) {
            holder.radio.setChecked(true);
        } else {
            holder.radio.setChecked(false);
        }
        // The row shown checked (the stored country, or the one picked since) takes no tap; every
        // other row, a reused one too, gets a listener for its own position.
        if (hasUserSelected ? position != selectedPosition : !holder.radio.isChecked()) {
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // selectedPosition is written before the rebind is requested. hasUserSelected is set
                    // after notifyDataSetChanged, and it still applies because the rebind runs
                    // later.
                    selectedPosition = holder.getAdapterPosition();
                    notifyDataSetChanged();
                    // Uses the position saved above, so a tap on row 1 sends countryIds[1].
                    listener.onCountrySelected(countryIds[selectedPosition]);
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
        return countryNames.length;
    }

}
