/*
 * Connects FirstSelectCountryLanguageActivity to its layout. The constructor looks up each
 * required view by id, stores the four bound fields on the activity and puts click listeners on
 * the two country rows that call the activity's handlers. unbind reverses this and can run only
 * once.
 */
package com.quabenia.astore.ui.select_country_language.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabenia.astore.R;
import com.quabenia.astore.view.XRadioGroup;

public class FirstSelectCountryLanguageActivity_ViewBinding implements Unbinder {
  private FirstSelectCountryLanguageActivity target;

  /**
   * Kept so that unbind can remove the listeners set on the two country rows.
   */
  private View thailandLayoutView;
  private View saudiLayoutView;

  public FirstSelectCountryLanguageActivity_ViewBinding(final FirstSelectCountryLanguageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type.
    target.mFirstSelectCountryLanguageLayout = Utils.findRequiredViewAsType(source, R.id.id_activity_first_select_country_language_ll, "field 'mFirstSelectCountryLanguageLayout'", LinearLayout.class);
    target.mSelectCountryRg = Utils.findRequiredViewAsType(source, R.id.id_activity_first_select_country_language_rg, "field 'mSelectCountryRg'", XRadioGroup.class);
    target.mSelectCountryThailandRb =  Utils.findRequiredViewAsType(source, R.id.id_activity_first_select_country_language_thailand_rb, "field 'mSelectCountryThailandRb'", RadioButton.class);
    target.mSelectCountrySaudiRb =  Utils.findRequiredViewAsType(source, R.id.id_activity_first_select_country_language_saudi_arabia_rb, "field 'mSelectCountrySaudiRb'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.id_activity_first_select_country_language_thailand_ll, "method 'onFirstSelectThailandLayoutClick'");
    thailandLayoutView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before it calls the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFirstSelectThailandLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_activity_first_select_country_language_saudi_arabia_ll, "method 'onFirstSaudiLayoutClick'");
    saudiLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFirstSaudiLayoutClick();
      }
    });
  }

  @Override
  public void unbind() {
    FirstSelectCountryLanguageActivity target = this.target;
    // A second call finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references and the row listeners, so neither keeps the layout's
    // views reachable after unbinding.
    target.mFirstSelectCountryLanguageLayout = null;
    target.mSelectCountryRg = null;
    target.mSelectCountryThailandRb = null;
    target.mSelectCountrySaudiRb = null;

    thailandLayoutView.setOnClickListener(null);
    thailandLayoutView = null;
    saudiLayoutView.setOnClickListener(null);
    saudiLayoutView = null;
  }
}
