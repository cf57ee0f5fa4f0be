/*
 * Butter Knife-style binding for SignInWithFragment: the constructor looks up the agreement text
 * and the LINE button into the fragment's fields and wires the Facebook and Google icons to
 * onFackBookLogin and onGoogleLogin through debouncing listeners; unbind undoes all of it.
 */
package com.quabenia.astore.ui.login_registered;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linesdk.widget.LoginButton;
import com.quabenia.astore.R;
import com.quabenia.astore.view.RegistrationAgreementPrivacyText;

public class SignInWithFragment_ViewBinding implements Unbinder {
    private SignInWithFragment target;

    /**
     * The two icon views are kept only so unbind can detach their listeners; the fragment has no
     * fields for them.
     */
    private View facebookLoginView;
    private View googleLoginView;

    public SignInWithFragment_ViewBinding(final SignInWithFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.tv_registration_agreement = Utils.findRequiredViewAsType(source, R.id.tv_registration_agreement, "field 'tv_registration_agreement'", RegistrationAgreementPrivacyText.class);
        target.lb_line_login=Utils.findRequiredViewAsType(source, R.id.lb_line_login, "field 'lb_line_login'", LoginButton.class);
        view = Utils.findRequiredView(source, R.id.iv_facebook_login, "method 'onFackBookLogin'");
        facebookLoginView = view;
        // DebouncingOnClickListener drops repeat clicks until the main thread's next loop pass, so
        // a double tap starts only one authorization.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFackBookLogin();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_google_login, "method 'onGoogleLogin'");
        googleLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGoogleLogin();
            }
        });

    }

    @Override
    public void unbind() {
        SignInWithFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_registration_agreement = null;
        target.lb_line_login = null;
        facebookLoginView.setOnClickListener(null);
        facebookLoginView = null;
        googleLoginView.setOnClickListener(null);
        googleLoginView = null;
    }
}
