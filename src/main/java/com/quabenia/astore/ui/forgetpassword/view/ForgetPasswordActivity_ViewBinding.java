/*
 * Connects ForgetPasswordActivity's @BindView fields and @OnClick methods to the views in a given
 * source hierarchy, and unbind reverses the connection. Each lookup goes through ButterKnife's
 * Utils, which fails with a message naming the field or method if a view is missing or of the
 * wrong type. The three clickable views are kept so that unbind can detach their
 * DebouncingOnClickListener, which ignores rapid repeated clicks.
 */
package com.quabenia.astore.ui.forgetpassword.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabenia.astore.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * These three views are held only so that unbind can remove their click listeners.
   */
  private View picCodeView;

  private View clearUserView;

  private View verificationView;

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mUserIdEt = Utils.findRequiredViewAsType(source, R.id.id_activity_forget_password_user_id_et, "field 'mUserIdEt'", EditText.class);
    // The captcha image is both a field and a click target; tapping it calls onGetPicCodeClick,
    // which loads a new captcha.
    view = Utils.findRequiredView(source, R.id.id_activity_forget_password_verfication_code_iv, "field 'mVerficationCodeIv' and method 'onGetPicCodeClick'");
    target.mVerficationCodeIv = Utils.castView(view, R.id.id_activity_forget_password_verfication_code_iv, "field 'mVerficationCodeIv'", ImageView.class);
    picCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetPicCodeClick();
      }
    });
    target.mVerficationCodeEdit = Utils.findRequiredViewAsType(source, R.id.id_activity_forget_password_verfication_code_et, "field 'mVerficationCodeEdit'", EditText.class);
    target.mForgetPasswordLayout = Utils.findRequiredViewAsType(source, R.id.id_activity_forget_password_ll, "field 'mForgetPasswordLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.id_activity_forget_password_clear_user_id_iv, "field 'mUserIdClearIv' and method 'onClearUserClick'");
    target.mUserIdClearIv = Utils.castView(view, R.id.id_activity_forget_password_clear_user_id_iv, "field 'mUserIdClearIv'", ImageView.class);
    clearUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearUserClick();
      }
    });
    // The verify container is bound only for clicks and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.id_activity_forget_password_verfication_ll, "method 'onVerficationClick'");
    verificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerficationClick();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // target is cleared on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserIdEt = null;
    target.mVerficationCodeIv = null;
    target.mVerficationCodeEdit = null;
    target.mForgetPasswordLayout = null;
    target.mUserIdClearIv = null;

    // Detaching the listeners stops later clicks from reaching the activity after its fields have
    // been nulled.
    picCodeView.setOnClickListener(null);
    picCodeView = null;
    clearUserView.setOnClickListener(null);
    clearUserView = null;
    verificationView.setOnClickListener(null);
    verificationView = null;
  }
}
