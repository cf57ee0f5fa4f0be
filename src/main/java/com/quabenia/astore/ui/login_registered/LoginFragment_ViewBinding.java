/*
 * Connects LoginFragment's annotated fields and click methods to views in an inflated layout. The
 * constructor looks up each id in source, stores typed views into the fragment's public fields,
 * and attaches a debounced click listener for every @OnClick method. The views that carry
 * listeners are kept in this object so that unbind can detach them. unbind clears the fragment's
 * fields and can be called only once per binding.
 */
package com.quabenia.astore.ui.login_registered;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.quabenia.astore.R;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a second call.
   */
  private LoginFragment target;

  /**
   * Each view that carries a listener is kept here so unbind can remove the listener, which
   * captures target.
   */
  private View accountClearView;

  private View passwordClearView;

  private View passwordEyeView;

  private View phoneLoginView;

  private View forgetPasswordView;

  private View loginView;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the description string, when
    // the id is missing from source or the view has another type.
    target.et_login_account_number = Utils.findRequiredViewAsType(source, R.id.et_login_account_number, "field 'et_login_account_number'", TextInputEditText.class);
    // This view is both a field and a click target, so it is fetched once and then cast. The
    // description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.iv_login_account_number_clear_icon, "field 'iv_login_account_number_clear_icon' and method 'onLoginAccountClear'");
    target.iv_login_account_number_clear_icon = Utils.castView(view, R.id.iv_login_account_number_clear_icon, "field 'iv_login_account_number_clear_icon'", ImageView.class);
    accountClearView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks arriving in quick succession, so a
    // double tap reaches onLoginAccountClear once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginAccountClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_password_clear_icon, "field 'iv_login_password_clear_icon' and method 'onLoginPasswordClear'");
    target.iv_login_password_clear_icon = Utils.castView(view, R.id.iv_login_password_clear_icon, "field 'iv_login_password_clear_icon'", ImageView.class);
    passwordClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginPasswordClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_password_show_context, "field 'iv_login_password_show_context' and method 'onPasswordEye'");
    target.iv_login_password_show_context = Utils.castView(view, R.id.iv_login_password_show_context, "field 'iv_login_password_show_context'", ImageView.class);
    passwordEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPasswordEye();
      }
    });
    target.et_login_password = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'et_login_password'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_phone_login_btn, "field 'tv_login_phone_login_btn' and method 'onPhoneLogin'");
    target.tv_login_phone_login_btn = Utils.castView(view, R.id.tv_login_phone_login_btn, "field 'tv_login_phone_login_btn'", TextView.class);
    phoneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPhoneLogin();
      }
    });
    // The forget-password and login views have no field in the fragment; they are looked up only
    // to attach their click handlers.
    view = Utils.findRequiredView(source, R.id.tv_login_forget_password, "method 'onForgetPassword'");
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onForgetPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_btn, "method 'onClickLogin'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLogin();
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its views without holding on to them.
    target.et_login_account_number = null;
    target.iv_login_account_number_clear_icon = null;
    target.iv_login_password_clear_icon = null;
    target.iv_login_password_show_context = null;
    target.et_login_password = null;
    target.tv_login_phone_login_btn = null;

    // Listeners are removed before the references are dropped, so a released view no longer points
    // back at the fragment.
    accountClearView.setOnClickListener(null);
    accountClearView = null;
    passwordClearView.setOnClickListener(null);
    passwordClearView = null;
    passwordEyeView.setOnClickListener(null);
    passwordEyeView = null;
    phoneLoginView.setOnClickListener(null);
    phoneLoginView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
