/*
 * Binds the five display views of the settings screen and attaches click handlers to the country
 * and language rows. Each handler calls onSelectCountryClick or onSelectLanguageClick on the
 * activity. The two row views are kept in fields so that unbind can detach their listeners. unbind
 * also nulls the activity's view fields, and a second call throws because target is cleared.
 */
package com.quabenia.astore.ui.select_country_language.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabenia.astore.R;

public class SettingSelectCountryLanguageActivity_ViewBinding implements Unbinder {
  private SettingSelectCountryLanguageActivity target;

  private View countryLayoutView;

  private View languageLayoutView;

  public SettingSelectCountryLanguageActivity_ViewBinding(final SettingSelectCountryLanguageActivity target,
      View source) {
    this.target = target;

    // Reused for both clickable rows, each of which is also saved into its own field below.
    View view;
    target.mSelectCountryLayout = Utils.findRequiredViewAsType(source, R.id.id_activity_setting_select_country_ll, "field 'mSelectCountryLayout'", LinearLayout.class);
    target.mCountryImageView = Utils.findRequiredViewAsType(source, R.id.id_activity_setting_select_country_country_iv, "field 'mCountryImageView'", ImageView.class);
    target.mCountryTextView = Utils.findRequiredViewAsType(source, R.id.id_activity_setting_select_country_country_tv, "field 'mCountryTextView'", TextView.class);
    target.mLanguageImageView = Utils.findRequiredViewAsType(source, R.id.id_activity_setting_select_country_language_iv, "field 'mLanguageImageView'", ImageView.class);
    target.mLanguageTextView = Utils.findRequiredViewAsType(source, R.id.id_activity_setting_select_country_language_tv, "field 'mLanguageTextView'", TextView.class);
    // The row is looked up without a type check because only its click listener is needed.
    view = Utils.findRequiredView(source, R.id.id_activity_setting_select_country_country_ll, "method 'onSelectCountryClick'");
    countryLayoutView = view;
    // DebouncingOnClickListener ignores repeated taps that arrive in quick succession, which keeps
    // a fast double tap from triggering the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectCountryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_activity_setting_select_country_language_ll, "method 'onSelectLanguageClick'");
    languageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectLanguageClick();
      }
    });
  }

  @Override
  public void unbind() {
    SettingSelectCountryLanguageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectCountryLayout = null;
    target.mCountryImageView = null;
    target.mCountryTextView = null;
    target.mLanguageImageView = null;
    target.mLanguageTextView = null;

    // Detaches the listeners so that the rows no longer hold a reference to the activity through
    // the anonymous handlers.
    countryLayoutView.setOnClickListener(null);
    countryLayoutView = null;
    languageLayoutView.setOnClickListener(null);
    languageLayoutView = null;
  }
}
