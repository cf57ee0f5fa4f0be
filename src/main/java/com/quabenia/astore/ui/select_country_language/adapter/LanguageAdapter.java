/*
 * Lists languages in a dialog, one row per entry of three parallel resource arrays, with an icon,
 * a name and a radio, and tells a listener the id of the tapped row. Each row's radio follows the
 * Language_id int stored in the AppLanguageDb preferences, and the adapter keeps no picked
 * position of its own. A tap triggers a rebind of all rows and then calls the listener, which must
 * have been set beforehand.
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

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {

    private Context context;
    /**
     * Index i of names, icons and ids makes one row, and getItemCount counts languageNames.
     */
    private int[] languageNames = null;
    private int[] languageIcons = null;
    private int[] languageIds = null;

    public interface OnLanguageClickListener {
        void onLanguageClick(int languageId);
    }

    public LanguageAdapter(Context context, int[] languageNames, int[] languageIcons, int[] languageIds) {
        this.context = context;
        this.languageIcons = languageIcons;
        this.languageNames = languageNames;
        this.languageIds = languageIds;
    }

    private OnLanguageClickListener listener;

    public void setOnLanguageClickListener(OnLanguageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(LanguageViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    class LanguageViewHolder extends RecyclerView.ViewHolder {
        private ImageView flagIcon;
        private TextView nameText;
        private RadioButton radio;
        private LinearLayout container;

        public LanguageViewHolder(View view) {
            super(view);
            this.flagIcon = view.findViewById(R.id.id_item_dialog_select_language_iv);
            this.nameText = view.findViewById(R.id.id_item_dialog_select_language_tv);
            this.radio = view.findViewById(R.id.id_item_dialog_select_language_rb);
            this.container = view.findViewById(R.id.id_item_dialog_select_language_ll);
        }
    }


    /**
     * Inflates the dialog row layout without attaching it, since RecyclerView adds the row when it
     * places it.
     */
    public LanguageAdapter.LanguageViewHolder createItemHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_dialog_select_country_language, parent, false);
        return new LanguageViewHolder(view);
    }

    public void bindHolder(final LanguageAdapter.LanguageViewHolder holder, final int position) {
        Glide.with(context).load(languageIcons[position]).into(holder.flagIcon);
        // Names are string resource ids, resolved through the context passed to the constructor.
        holder.nameText.setText(context.getText(languageNames[position]));
        // When the stored id is 0, the radio keeps whatever state the view already had. Any other
        // stored id checks only the row with that id and clears the rest; for example, a stored 4
        // checks the row whose languageIds entry is 4.
        if (SPUtils.getInstance("AppLanguageDb").getInt("Language_id") != 0) {
            if (SPUtils.getInstance("AppLanguageDb").getInt("Language_id") == languageIds[position]) {
                holder.radio.setChecked(true);
            } else {
                holder.radio.setChecked(false);
            }
        }
        // A holder that is checked after binding takes no tap; an unchecked one, a reused one too,
        // gets a listener for its own position.
        if (!holder.radio.isChecked()) {
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // read before notifyDataSetChanged, which leaves the holder without a position
                    int clicked = holder.getAdapterPosition();
                    notifyDataSetChanged();
                    // Sends the id at the tapped row; with ids {1, 2, 3}, a tap on row 2 sends 3.
                    listener.onLanguageClick(languageIds[clicked]);
                }
            });
        } else {
            holder.container.setOnClickListener(null);
        }
    }

    /**
     * Called once the dialog holding this adapter is shown: binds the rows again so the radios
     * reflect the stored Language_id.
     */
    public void show() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return languageNames.length;
    }
}
