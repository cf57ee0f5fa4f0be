/*
 * Butter Knife-style binding for SignInWithSetLoginPasswordActivity: the constructor finds six
 * views into the activity's fields and attaches four debounced click listeners (alternate link,
 * back, close, submit) that call the matching activity methods; unbind nulls those fields and
 * detaches the listeners.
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

/**
 * Created when the activity binds its views, and expected to be unbound exactly once.
 */
public class SignInWithSetLoginPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private SignInWithSetLoginPasswordActivity target;

    /**
     * The four click views are kept only so unbind can remove their listeners; three of them have
     * no field on the activity.
     */
    private View bindOrView;
    private View backView;
    private View closeView;
    private View carryOutView;

    public SignInWithSetLoginPasswordActivity_ViewBinding(final SignInWithSetLoginPasswordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from the layout or the view has
        // another type; the quoted text names the field in that error.
        target.rl_sign_in_with_set_password_title_view = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.rl_sign_in_with_set_password_title_view, "field 'rl_sign_in_with_set_password_title_view'", RelativeLayout.class);
        target.iv_sign_in_with_set_password_title_text = (TextView) Utils.findRequiredViewAsType(source, R.id.iv_sign_in_with_set_password_title_text, "field 'iv_sign_in_with_set_password_title_text'", TextView.class);
        target.tv_sign_in_with_has_bing_context_hint = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_sign_in_with_has_bing_context_hint, "field 'tv_sign_in_with_has_bing_context_hint'", TextView.class);
        target.tv_sign_in_with_has_bing_account = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_sign_in_with_has_bing_account, "field 'tv_sign_in_with_has_bing_account'", TextView.class);
        target.et_sign_in_with_input_password = (EditText) Utils.findRequiredViewAsType(source, R.id.et_sign_in_with_input_password, "field 'et_sign_in_with_input_password'", EditText.class);
        // The alternate link is both a field and a click target, so it is found once as a plain
        // View, then cast to TextView with castView, and the same view receives the listener.
        view = Utils.findRequiredView(source, R.id.tv_sign_in_with_bind_or, "field 'tv_sign_in_with_bind_or' and method 'onIntentBind'");
        target.tv_sign_in_with_bind_or = (TextView) Utils.castView(view, R.id.tv_sign_in_with_bind_or, "field 'tv_sign_in_with_bind_or'", TextView.class);
        bindOrView = view;
        // Debounced listeners drop repeat clicks until the main thread's next loop pass, so one
        // tap triggers one navigation or submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIntentBind();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sign_in_with_set_password_back, "method 'onBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sign_in_with_set_password_close, "method 'onClose'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose();
            }
        });
        // The submit text view has no field on the activity, so it is looked up only to attach
        // onCarryOut.
        view = Utils.findRequiredView(source, R.id.tv_sign_in_with_input_password, "method 'onCarryOut'");
        carryOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCarryOut();
            }
        });

    }

    @Override
    public void unbind() {
        SignInWithSetLoginPasswordActivity target = this.target;
        // Guards against a second unbind, since the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields drops its references to the views once binding is
        // released.
        target.rl_sign_in_with_set_password_title_view = null;
        target.iv_sign_in_with_set_password_title_text = null;
        target.tv_sign_in_with_has_bing_context_hint = null;
        target.tv_sign_in_with_has_bing_account = null;
        target.et_sign_in_with_input_password = null;
        target.tv_sign_in_with_bind_or = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // call back into the activity.
        bindOrView.setOnClickListener(null);
        bindOrView = null;
        backView.setOnClickListener(null);
        backView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        carryOutView.setOnClickListener(null);
        carryOutView = null;
    }
}
