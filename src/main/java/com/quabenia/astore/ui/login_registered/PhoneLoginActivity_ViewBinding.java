/*
 * Binds the phone-login screen's views and click handlers onto a PhoneLoginActivity, and later
 * undoes that binding. The constructor looks up each view by id inside the given source view. It
 * writes the views the activity keeps into its public fields and attaches debouncing click
 * listeners that call the matching activity methods. It also keeps every clicked view in a field
 * of its own. unbind then nulls the activity fields, detaches each kept listener and drops the
 * activity reference, so it works only after construction and only once.
 */
package com.quabenia.astore.ui.login_registered;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabenia.astore.R;

public class PhoneLoginActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect that the bindings
     * were already cleared.
     */
    private PhoneLoginActivity target;
    /**
     * Each view* field holds a view that got a click listener, whether or not the activity has a
     * field for it, so unbind can remove that listener. The anonymous listener captures target, so
     * a listener left attached keeps the activity reachable from the view.
     */
    private View viewPhoneNumberClear;
    private View viewBack;
    private View viewClose;
    private View viewLoginButton;
    private View viewCustomerService;
    private View viewCountdown;

    public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is not found under source or the view is not a
        // LinearLayout; the quoted text only names the field in that error.
        target.ll_phone_login_title_view = Utils.findRequiredViewAsType(source, R.id.ll_phone_login_title_view, "field 'll_phone_login_title_view'", LinearLayout.class);
        // A view that is both a field and a click target is fetched once untyped, then cast for
        // the field. The same View object is kept for the listener and for unbind.
        View view = Utils.findRequiredView(source, R.id.iv_phone_login_phone_number_info_clear_icon, "field 'iv_phone_login_phone_number_info_clear_icon' and method 'onClickClearPhoneNumber'");
        target.iv_phone_login_phone_number_info_clear_icon = Utils.castView(view, R.id.iv_phone_login_phone_number_info_clear_icon, "field 'iv_phone_login_phone_number_info_clear_icon'", ImageView.class);
        this.viewPhoneNumberClear = view;
        // The debouncing listener drops a repeat tap that arrives before the previous one has been
        // handled, so a quick double tap reaches onClickClearPhoneNumber once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickClearPhoneNumber();
            }
        });
        target.et_phone_login_phone_number_input = Utils.findRequiredViewAsType(source, R.id.et_phone_login_phone_number_input, "field 'et_phone_login_phone_number_input'", EditText.class);
        // The countdown label is both the field the activity updates and the tap target that asks
        // for an SMS code, so it takes the same fetch-cast-keep path as the clear icon.
        View countdown = Utils.findRequiredView(source, R.id.tv_phone_login_countdown, "field 'tv_phone_login_countdown' and method 'onClickGetSmsCountdown'");
        target.tv_phone_login_countdown = Utils.castView(countdown, R.id.tv_phone_login_countdown, "field 'tv_phone_login_countdown'", TextView.class);
        this.viewCountdown = countdown;
        countdown.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickGetSmsCountdown();
            }
        });
        target.et_phone_login_check_code = Utils.findRequiredViewAsType(source, R.id.et_phone_login_check_code, "field 'et_phone_login_check_code'", EditText.class);
        target.tv_phone_login_phone_area_code = Utils.findRequiredViewAsType(source, R.id.tv_phone_login_phone_area_code, "field 'tv_phone_login_phone_area_code'", TextView.class);
        // Customer service, back, close and the login button are click targets only: the activity
        // gets no field for them, and the description text mentions just the method.
        View customerService = Utils.findRequiredView(source, R.id.tv_phone_login_customer_service, "method 'onCustomerService'");
        this.viewCustomerService = customerService;
        customerService.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCustomerService();
            }
        });
        View back = Utils.findRequiredView(source, R.id.iv_phone_login_back, "method 'onBack'");
        this.viewBack = back;
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        View close = Utils.findRequiredView(source, R.id.iv_phone_login_close, "method 'onClose'");
        this.viewClose = close;
        close.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose();
            }
        });
        View loginButton = Utils.findRequiredView(source, R.id.tv_phone_login_btn, "method 'onClickPhoneLogin'");
        this.viewLoginButton = loginButton;
        loginButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPhoneLogin();
            }
        });
    }

    @Override
    public void unbind() {
        PhoneLoginActivity target = this.target;
        // The local copy lets this.target be cleared first while the old activity's fields are
        // still nulled through it.
        if (target != null) {
            this.target = null;
            target.ll_phone_login_title_view = null;
            target.iv_phone_login_phone_number_info_clear_icon = null;
            target.et_phone_login_phone_number_input = null;
            target.tv_phone_login_countdown = null;
            target.et_phone_login_check_code = null;
            target.tv_phone_login_phone_area_code = null;
            // Listeners are cleared through the kept views rather than the activity's fields,
            // because the click-only views have no field there and the fields above were just
            // nulled.
            this.viewPhoneNumberClear.setOnClickListener(null);
            this.viewPhoneNumberClear = null;
            this.viewCountdown.setOnClickListener(null);
            this.viewCountdown = null;
            this.viewCustomerService.setOnClickListener(null);
            this.viewCustomerService = null;
            this.viewBack.setOnClickListener(null);
            this.viewBack = null;
            this.viewClose.setOnClickListener(null);
            this.viewClose = null;
            this.viewLoginButton.setOnClickListener(null);
            this.viewLoginButton = null;
            return;
        }
        // Reached on a second unbind; failing here avoids calling setOnClickListener on view
        // fields that are already null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
