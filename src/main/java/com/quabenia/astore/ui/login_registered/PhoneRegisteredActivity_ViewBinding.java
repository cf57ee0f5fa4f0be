/*
 * Binds the phone-registration screen's views and click handlers onto a PhoneRegisteredActivity,
 * and releases them again in unbind. The constructor finds each view by id under the source view
 * and assigns the activity's public fields. It wires eight debouncing click listeners to the
 * activity's handlers and keeps each clicked view in a field of its own. Views that are only click
 * targets give the activity no field. unbind nulls the nine activity fields, removes all eight
 * listeners and clears target, and a second call throws.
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

import com.google.android.material.textfield.TextInputEditText;
import com.quabenia.astore.R;

public class PhoneRegisteredActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; a null here marks the binding as already
     * released.
     */
    private PhoneRegisteredActivity target;
    /**
     * The view* fields exist only so unbind can detach listeners; the listeners hold the final
     * target, so the clicked views would keep the activity reachable.
     */
    private View viewBack;
    private View viewClose;
    private View viewPhoneNumberClear;
    private View viewPasswordClear;
    private View viewPasswordEye;
    private View viewCustomerService;
    private View viewCompleteButton;
    private View viewCountdown;

    public PhoneRegisteredActivity_ViewBinding(final PhoneRegisteredActivity target, View source) {
        this.target = target;
        // Lookups fail with an exception if the id is not found under source or the view has the
        // wrong type, so the layout must contain every id used here.
        target.ll_phone_registered_title_view = Utils.findRequiredViewAsType(source, R.id.ll_phone_registered_title_view, "field 'll_phone_registered_title_view'", LinearLayout.class);
        // The phone clear icon is both a field and a click target: it is looked up once, cast for
        // the field, and the same instance keeps the listener.
        View view = Utils.findRequiredView(source, R.id.iv_phone_registered_phone_number_info_clear_icon, "field 'iv_phone_registered_phone_number_info_clear_icon' and method 'onClickClearPhoneNumber'");
        target.iv_phone_registered_phone_number_info_clear_icon = Utils.castView(view, R.id.iv_phone_registered_phone_number_info_clear_icon, "field 'iv_phone_registered_phone_number_info_clear_icon'", ImageView.class);
        this.viewPhoneNumberClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickClearPhoneNumber();
            }
        });
        target.et_phone_registered_phone_number_input = Utils.findRequiredViewAsType(source, R.id.et_phone_registered_phone_number_input, "field 'et_phone_registered_phone_number_input'", EditText.class);
        // The countdown label is updated by the activity's timer and is also the send-code button,
        // so it is bound both ways.
        View countdown = Utils.findRequiredView(source, R.id.tv_phone_registered_countdown, "field 'tv_phone_registered_countdown' and method 'onClickGetSmsCountdown'");
        target.tv_phone_registered_countdown = Utils.castView(countdown, R.id.tv_phone_registered_countdown, "field 'tv_phone_registered_countdown'", TextView.class);
        this.viewCountdown = countdown;
        countdown.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickGetSmsCountdown();
            }
        });
        // The password field is typed as the Material TextInputEditText to match the activity's
        // field type; a plain EditText in the layout would make this cast fail.
        target.et_phone_registered_password_input = Utils.findRequiredViewAsType(source, R.id.et_phone_registered_password_input, "field 'et_phone_registered_password_input'", TextInputEditText.class);
        // This local is named viewClear, separate from view, so each clicked view keeps its own
        // reference for the listener.
        View viewClear = Utils.findRequiredView(source, R.id.iv_phone_registered_password_clear_icon, "field 'iv_phone_registered_password_clear_icon' and method 'onCleanPassword'");
        target.iv_phone_registered_password_clear_icon = Utils.castView(viewClear, R.id.iv_phone_registered_password_clear_icon, "field 'iv_phone_registered_password_clear_icon'", ImageView.class);
        this.viewPasswordClear = viewClear;
        viewClear.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCleanPassword();
            }
        });
        // The eye icon is kept as a field because onPasswordEye changes its background on every
        // toggle.
        View passwordEye = Utils.findRequiredView(source, R.id.iv_phone_registered_password_show_context, "field 'iv_phone_registered_password_show_context' and method 'onPasswordEye'");
        target.iv_phone_registered_password_show_context = Utils.castView(passwordEye, R.id.iv_phone_registered_password_show_context, "field 'iv_phone_registered_password_show_context'", ImageView.class);
        this.viewPasswordEye = passwordEye;
        passwordEye.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPasswordEye();
            }
        });
        target.et_phone_registered_check_code_input = Utils.findRequiredViewAsType(source, R.id.et_phone_registered_check_code_input, "field 'et_phone_registered_check_code_input'", EditText.class);
        target.tv_phone_registered_phone_area_code = Utils.findRequiredViewAsType(source, R.id.tv_phone_registered_phone_area_code, "field 'tv_phone_registered_phone_area_code'", TextView.class);
        // Customer service, back, close and the complete button carry handlers only, so the
        // description text names just the method.
        View customerService = Utils.findRequiredView(source, R.id.tv_phone_registered_customer_service, "method 'onCustomerService'");
        this.viewCustomerService = customerService;
        customerService.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCustomerService();
            }
        });
        View back = Utils.findRequiredView(source, R.id.iv_phone_registered_back, "method 'onBack'");
        this.viewBack = back;
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        View close = Utils.findRequiredView(source, R.id.iv_phone_registered_close, "method 'onClose'");
        this.viewClose = close;
        close.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose();
            }
        });
        View completeButton = Utils.findRequiredView(source, R.id.tv_phone_registered_complete_btn, "method 'onClickRegisteredComplete'");
        this.viewCompleteButton = completeButton;
        // The debouncing listener drops a repeat tap that arrives before the previous click is
        // handled, so a fast double tap on the complete button calls onClickRegisteredComplete
        // once.
        completeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRegisteredComplete();
            }
        });
    }

    @Override
    public void unbind() {
        // The local keeps the activity while this.target is cleared, so its fields can still be
        // nulled afterwards.
        PhoneRegisteredActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.ll_phone_registered_title_view = null;
            target.iv_phone_registered_phone_number_info_clear_icon = null;
            target.et_phone_registered_phone_number_input = null;
            target.tv_phone_registered_countdown = null;
            target.et_phone_registered_password_input = null;
            target.iv_phone_registered_password_clear_icon = null;
            target.iv_phone_registered_password_show_context = null;
            target.et_phone_registered_check_code_input = null;
            target.tv_phone_registered_phone_area_code = null;
            // Listeners are removed through the kept view fields, since four of these views have
            // no field on the activity.
            this.viewPhoneNumberClear.setOnClickListener(null);
            this.viewPhoneNumberClear = null;
            this.viewPasswordClear.setOnClickListener(null);
            this.viewPasswordClear = null;
            this.viewCountdown.setOnClickListener(null);
            this.viewCountdown = null;
            this.viewPasswordEye.setOnClickListener(null);
            this.viewPasswordEye = null;
            this.viewCustomerService.setOnClickListener(null);
            this.viewCustomerService = null;
            this.viewBack.setOnClickListener(null);
            this.viewBack = null;
            this.viewClose.setOnClickListener(null);
            this.viewClose = null;
            this.viewCompleteButton.setOnClickListener(null);
            this.viewCompleteButton = null;
            return;
        }
        // A repeated unbind throws rather than touching view fields that are already null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
