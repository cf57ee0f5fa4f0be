/*
 * Wires SignInWithBingPhoneActivity to its content view. Five widgets are looked up and cast into
 * the activity's fields. Five views get click listeners that forward to onGetCode, onBack,
 * onClose, onBindEmail and OnBind. Those listener views are also held here so unbind can detach
 * them, and unbind throws if it runs a second time.
 */
package com.quabenia.astore.ui.login_registered;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabenia.astore.R;

public class SignInWithBingPhoneActivity_ViewBinding implements Unbinder {

    private SignInWithBingPhoneActivity target;

    /**
     * The countdown label is both an activity field and a click target, and tapping it is how a
     * code gets requested.
     */
    private View countdownView;

    private View backView;

    private View closeView;

    private View bindEmailView;

    private View bindView;

    public SignInWithBingPhoneActivity_ViewBinding(final SignInWithBingPhoneActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the activity field if the id is missing or the
        // view is of another class, so the layout must contain all these ids.
        view = Utils.findRequiredView(source, R.id.rl_sign_in_with_bing_phone_title_view, "field 'rl_sign_in_with_bing_phone_title_view'");
        target.rl_sign_in_with_bing_phone_title_view = Utils.castView(view, R.id.rl_sign_in_with_bing_phone_title_view, "field 'rl_sign_in_with_bing_phone_title_view'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_bind_email_input_phone, "field 'tv_bind_email_input_phone'");
        target.tv_bind_email_input_phone = Utils.castView(view, R.id.tv_bind_email_input_phone, "field 'tv_bind_email_input_phone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_sign_in_with_bind_phone_check_code_input, "field 'et_sign_in_with_bind_phone_check_code_input'");
        target.et_sign_in_with_bind_phone_check_code_input = Utils.castView(view, R.id.et_sign_in_with_bind_phone_check_code_input, "field 'et_sign_in_with_bind_phone_check_code_input'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_sign_in_with_bind_phone_countdown, "field 'tv_sign_in_with_bind_phone_countdown' and method 'onGetCode'");
        target.tv_sign_in_with_bind_phone_countdown = Utils.castView(view, R.id.tv_sign_in_with_bind_phone_countdown, "field 'tv_sign_in_with_bind_phone_countdown'", TextView.class);
        countdownView = view;
        // The debounced listener lets through only the first of several rapid taps, on top of the
        // activity disabling the label during the countdown.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGetCode();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bind_phone_rear_hint, "field 'tv_bind_phone_rear_hint'");
        target.tv_bind_phone_rear_hint = Utils.castView(view, R.id.tv_bind_phone_rear_hint, "field 'tv_bind_phone_rear_hint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_sign_in_with_bing_phone_back, "method 'onBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sign_in_with_bing_phone_close, "method 'onClose'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClose();
            }
        });
        // Switches to the email variant; this view has no field and is bound only for its click.
        view = Utils.findRequiredView(source, R.id.tv_bind_email_bind_email, "method 'onBindEmail'");
        bindEmailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindEmail();
            }
        });
        // The bind button shares the id tv_bind_email_bind with the email screen's bind button,
        // and its handler OnBind starts with a capital O.
        view = Utils.findRequiredView(source, R.id.tv_bind_email_bind, "method 'OnBind'");
        bindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnBind();
            }
        });
    }

    @Override
    public void unbind() {
        SignInWithBingPhoneActivity target = this.target;
        // target is nulled before anything else, so a repeated unbind finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields lets the widgets be released once the content view is
        // gone.
        target.rl_sign_in_with_bing_phone_title_view = null;
        target.tv_bind_email_input_phone = null;
        target.et_sign_in_with_bind_phone_check_code_input = null;
        target.tv_sign_in_with_bind_phone_countdown = null;
        target.tv_bind_phone_rear_hint = null;

        // Each listener is removed before its view is dropped, because every anonymous listener
        // holds the activity.
        countdownView.setOnClickListener(null);
        countdownView = null;
        backView.setOnClickListener(null);
        backView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        bindEmailView.setOnClickListener(null);
        bindEmailView = null;
        bindView.setOnClickListener(null);
        bindView = null;
    }
}
