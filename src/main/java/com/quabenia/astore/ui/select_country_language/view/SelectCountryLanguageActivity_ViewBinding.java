/*
 * Binds the layout's root LinearLayout and RecyclerView into the activity's fields, and unbind
 * clears them again.
 */
package com.quabenia.astore.ui.select_country_language.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabenia.astore.R;

public class SelectCountryLanguageActivity_ViewBinding implements Unbinder {
  private SelectCountryLanguageActivity target;

  public SelectCountryLanguageActivity_ViewBinding(SelectCountryLanguageActivity target,
      View source) {
    this.target = target;

    // If the id is missing or the view is of another type, findRequiredViewAsType throws, and the
    // error message names the field given here.
    target.mSelectLayout = Utils.findRequiredViewAsType(source, R.id.id_activity_select_country_language_ll, "field 'mSelectLayout'", LinearLayout.class);
    target.mSelectRv = Utils.findRequiredViewAsType(source, R.id.id_activity_select_country_language_rv, "field 'mSelectRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectCountryLanguageActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectLayout = null;
    target.mSelectRv = null;
  }
}
