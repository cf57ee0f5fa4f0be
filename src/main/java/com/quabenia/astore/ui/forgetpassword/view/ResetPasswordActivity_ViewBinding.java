/*
 * Binds a ResetPasswordActivity to its views: the constructor fills the two password fields and
 * the layout from source and sends debounced clicks on the submit view to onSubmitClick. unbind
 * clears all of it again and works once per binding.
 */
package com.quabenia.astore.ui.forgetpassword.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabenia.astore.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  /**
   * Kept only so unbind can detach the submit listener, because the activity has no field for that
   * view.
   */
  private View submitView;

  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view has another type; the quoted
    // text names the field in that error.
    target.mNewPasswordEt = Utils.findRequiredViewAsType(source, R.id.id_activity_reset_password_new_et, "field 'mNewPasswordEt'", EditText.class);
    target.mRepeatPasswordEt = Utils.findRequiredViewAsType(source, R.id.id_activity_reset_password_repeat_et, "field 'mRepeatPasswordEt'", EditText.class);
    target.mResetPasswordLayout = Utils.findRequiredViewAsType(source, R.id.id_activity_reset_password_ll, "field 'mResetPasswordLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.id_activity_reset_password_submit_tv, "method 'onSubmitClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // target is nulled on the next line, so a second call to unbind ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNewPasswordEt = null;
    target.mRepeatPasswordEt = null;
    target.mResetPasswordLayout = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
