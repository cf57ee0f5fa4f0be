/*
 * Connects FindBackPasswordActivity's @BindView fields and @OnClick methods to the views in a
 * given source hierarchy, and unbind undoes the connection. The constructor finds each id through
 * ButterKnife's Utils, which fails with a message naming the field if a view is missing or of the
 * wrong type. It keeps the two clickable views so that unbind can remove their listeners. Clicks
 * go through DebouncingOnClickListener, which ignores rapid repeated clicks.
 */
package com.quabenia.astore.ui.forgetpassword.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabenia.astore.R;
import com.quabenia.astore.view.RoundImageView;

public class FindBackPasswordActivity_ViewBinding implements Unbinder {
  private FindBackPasswordActivity target;

  /**
   * Held only so that unbind can detach its click listener.
   */
  private View countTimeView;

  private View nextView;

  public FindBackPasswordActivity_ViewBinding(final FindBackPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mUserIconRv = Utils.findRequiredViewAsType(source, R.id.id_activity_find_back_password_user_image_rv, "field 'mUserIconRv'", RoundImageView.class);
    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.id_activity_find_back_password_user_name_tv, "field 'mUserNameTv'", TextView.class);
    target.mPhoneMailTv = Utils.findRequiredViewAsType(source, R.id.id_activity_find_back_password_send_phone_mail_tv, "field 'mPhoneMailTv'", TextView.class);
    target.mPhoneMailDetailTv = Utils.findRequiredViewAsType(source, R.id.id_activity_find_back_password_phone_mail_detail_tv, "field 'mPhoneMailDetailTv'", TextView.class);
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.id_activity_find_back_password_code_et, "field 'mCodeEt'", EditText.class);
    // A single lookup serves both the field and the click handler, so the description names both
    // for any error message.
    view = Utils.findRequiredView(source, R.id.id_activity_find_back_password_count_time_tv, "field 'mCountTimeTv' and method 'onCountTimeClick'");
    target.mCountTimeTv = Utils.castView(view, R.id.id_activity_find_back_password_count_time_tv, "field 'mCountTimeTv'", TextView.class);
    countTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountTimeClick();
      }
    });
    target.mFindBackLayout = Utils.findRequiredViewAsType(source, R.id.id_activity_find_back_password_ll, "field 'mFindBackLayout'", LinearLayout.class);
    // The next button has no field; only its click listener is bound, and the view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.id_activity_find_back_password_next_tv, "method 'onFindBackPasswordNextClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFindBackPasswordNextClick();
      }
    });
  }

  @Override
  public void unbind() {
    FindBackPasswordActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling mCountTimeTv here is what lets ResendCodeTimer's null checks skip updates once the
    // views are gone.
    target.mUserIconRv = null;
    target.mUserNameTv = null;
    target.mPhoneMailTv = null;
    target.mPhoneMailDetailTv = null;
    target.mCodeEt = null;
    target.mCountTimeTv = null;
    target.mFindBackLayout = null;

    countTimeView.setOnClickListener(null);
    countTimeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
