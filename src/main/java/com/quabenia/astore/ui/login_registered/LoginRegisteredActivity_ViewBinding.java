/*
 * Wires LoginRegisteredActivity's title row, tab layout and pager fields to the layout. It also
 * attaches debounced click handlers for customer service and back. The constructor fills the
 * fields from source, and unbind clears them and detaches the listeners.
 */
package com.quabenia.astore.ui.login_registered;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quabenia.astore.R;

public class LoginRegisteredActivity_ViewBinding implements Unbinder {
  private LoginRegisteredActivity target;

  private View customerServiceView;

  private View backView;

  public LoginRegisteredActivity_ViewBinding(final LoginRegisteredActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException with the quoted description if the id is missing or
    // has another type.
    target.ll_login_registered_title_view = Utils.findRequiredViewAsType(source, R.id.ll_login_registered_title_view, "field 'll_login_registered_title_view'", LinearLayout.class);
    target.tl_login_registered_tab_view = Utils.findRequiredViewAsType(source, R.id.tl_login_registered_tab_view, "field 'tl_login_registered_tab_view'", TabLayout.class);
    target.vp_login_registered_view = Utils.findRequiredViewAsType(source, R.id.vp_login_registered_view, "field 'vp_login_registered_view'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_login_registered_customer_service, "method 'onCustomerService'");
    customerServiceView = view;
    // Debounced, so a quick double tap starts the customer-service chat once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCustomerService();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    LoginRegisteredActivity target = this.target;
    // A second unbind on the same binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_login_registered_title_view = null;
    target.tl_login_registered_tab_view = null;
    target.vp_login_registered_view = null;

    // Listeners are removed before the stored views are dropped, since each listener holds the
    // activity.
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
