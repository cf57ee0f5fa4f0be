/*
 * Connects RegisteredFragment to its inflated layout. The constructor looks up each view by id in
 * the source view and stores the five widgets the fragment reads into its fields. It also attaches
 * click listeners that forward to the fragment's handlers. The five clickable views are kept here
 * as well, so unbind can detach their listeners. Construction needs the layout to exist, and
 * unbind may run only once afterwards, because a second call throws.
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

public class RegisteredFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which also marks the bindings as already cleared.
     */
    private RegisteredFragment target;

    /**
     * Kept only so unbind can remove its click listener; the fragment also holds the same view as
     * an ImageView.
     */
    private View emailAddressClearIconView;

    private View passwordClearIconView;

    private View passwordShowContextView;

    private View smsRegisteredView;

    private View registeredButtonView;

    public RegisteredFragment_ViewBinding(final RegisteredFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field when the id is absent from the
        // source layout, so dropping this id from the layout breaks construction rather than
        // leaving a null field. castView likewise fails if the view is not a TextInputEditText.
        view = Utils.findRequiredView(source, R.id.et_registered_email_address, "field 'et_registered_email_address'");
        target.et_registered_email_address = Utils.castView(view, R.id.et_registered_email_address, "field 'et_registered_email_address'", TextInputEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_registered_email_address_clear_icon, "field 'iv_registered_email_address_clear_icon' and method 'onLoginAccountClear'");
        target.iv_registered_email_address_clear_icon = Utils.castView(view, R.id.iv_registered_email_address_clear_icon, "field 'iv_registered_email_address_clear_icon'", ImageView.class);
        emailAddressClearIconView = view;
        // The debouncing listener drops clicks until the main thread has finished with the current
        // one, so a fast double tap calls onLoginAccountClear once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLoginAccountClear();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_registered_password_clear_icon, "field 'iv_registered_password_clear_icon' and method 'onRegisteredPasswordClear'");
        target.iv_registered_password_clear_icon = Utils.castView(view, R.id.iv_registered_password_clear_icon, "field 'iv_registered_password_clear_icon'", ImageView.class);
        passwordClearIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRegisteredPasswordClear();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_registered_password_show_context, "field 'iv_registered_password_show_context' and method 'onPasswordEye'");
        target.iv_registered_password_show_context = Utils.castView(view, R.id.iv_registered_password_show_context, "field 'iv_registered_password_show_context'", ImageView.class);
        passwordShowContextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPasswordEye();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_registered_password, "field 'et_registered_password'");
        target.et_registered_password = Utils.castView(view, R.id.et_registered_password, "field 'et_registered_password'", TextInputEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_registered_sms_registered, "field 'tv_registered_sms_registered' and method 'onClickPhoneNumberRegistered'");
        target.tv_registered_sms_registered = Utils.castView(view, R.id.tv_registered_sms_registered, "field 'tv_registered_sms_registered'", TextView.class);
        smsRegisteredView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickPhoneNumberRegistered();
            }
        });
        // The register button has no fragment field and only its click handler is bound, so it is
        // looked up but never cast.
        view = Utils.findRequiredView(source, R.id.tv_registered_btn, "method 'onClickRegistered'");
        registeredButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRegistered();
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local first lets the field be nulled before anything else, so any later
        // call finds null and throws instead of clearing twice.
        RegisteredFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields lets the old view hierarchy be released even while
        // the fragment object itself stays alive.
        target.et_registered_email_address = null;
        target.iv_registered_email_address_clear_icon = null;
        target.iv_registered_password_clear_icon = null;
        target.iv_registered_password_show_context = null;
        target.et_registered_password = null;
        target.tv_registered_sms_registered = null;

        // Each listener is removed before its view reference is dropped, because the anonymous
        // listener holds the fragment and would otherwise keep it reachable from the view.
        emailAddressClearIconView.setOnClickListener(null);
        emailAddressClearIconView = null;
        passwordClearIconView.setOnClickListener(null);
        passwordClearIconView = null;
        passwordShowContextView.setOnClickListener(null);
        passwordShowContextView = null;
        smsRegisteredView.setOnClickListener(null);
        smsRegisteredView = null;
        registeredButtonView.setOnClickListener(null);
        registeredButtonView = null;
    }
}
