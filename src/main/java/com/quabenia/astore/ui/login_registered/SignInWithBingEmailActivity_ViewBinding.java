/*
 * Wires SignInWithBingEmailActivity to its content view. Three widgets are looked up and cast into
 * the activity's fields, and four views get click listeners that call onBack, onClose, onBindPhone
 * and OnBind. Those four views are kept in this object's fields so unbind can detach their
 * listeners and drop them, and unbind throws if it runs a second time.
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

public class SignInWithBingEmailActivity_ViewBinding implements Unbinder {

    private SignInWithBingEmailActivity target;

    /**
     * The back and close views are bound only for clicks, since the activity has no fields for
     * them.
     */
    private View backView;

    private View closeView;

    private View bindPhoneView;

    private View bindView;

    public SignInWithBingEmailActivity_ViewBinding(final SignInWithBingEmailActivity target, View source) {
        this.target = target;

        View view;
        // A missing id, or a view of the wrong class, fails here with an exception naming the
        // activity field.
        view = Utils.findRequiredView(source, R.id.rl_sign_in_with_bing_email_title_view, "field 'rl_sign_in_with_bing_email_title_view'");
        target.rl_sign_in_with_bing_email_title_view = Utils.castView(view, R.id.rl_sign_in_with_bing_email_title_view, "field 'rl_sign_in_with_bing_email_title_view'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_bind_email_input_email, "field 'tv_bind_email_input_email'");
        target.tv_bind_email_input_email = Utils.castView(view, R.id.tv_bind_email_input_email, "field 'tv_bind_email_input_email'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_bind_email_rear_hint, "field 'tv_bind_email_rear_hint'");
        target.tv_bind_email_rear_hint = Utils.castView(view, R.id.tv_bind_email_rear_hint, "field 'tv_bind_email_rear_hint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_sign_in_with_bing_email_back, "method 'onBack'");
        backView = view;
        // The debounced listener drops further taps until the main thread has handled the current
        // one, so a burst of taps calls onBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sign_in_with_bing_email_close, "method 'onClose'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClose();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bind_email_bind_phone, "method 'onBindPhone'");
        bindPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindPhone();
            }
        });
        // The handler name OnBind starts with a capital O and must match the activity method
        // exactly.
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
        SignInWithBingEmailActivity target = this.target;
        // target also acts as the bound flag; it is cleared first, so a repeated unbind is
        // rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_sign_in_with_bing_email_title_view = null;
        target.tv_bind_email_input_email = null;
        target.tv_bind_email_rear_hint = null;

        // Listeners are removed before the views are dropped, because each anonymous listener
        // keeps the activity reachable.
        backView.setOnClickListener(null);
        backView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        bindPhoneView.setOnClickListener(null);
        bindPhoneView = null;
        bindView.setOnClickListener(null);
        bindView = null;
    }
}
