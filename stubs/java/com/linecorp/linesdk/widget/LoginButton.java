// Stand-in for the LINE SDK's login button: no LINE service here, so a tap completes the login only with an identity handed in by setNextLogin, and otherwise fails.
package com.linecorp.linesdk.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.linecorp.linesdk.LineLoginDelegate;
import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.LoginDelegate;
import com.linecorp.linesdk.LoginListener;

public class LoginButton extends Button {

    private static String[] nextLogin;

    private Fragment fragment;
    private String channelId;
    private boolean lineAppAuthentication;
    private LineAuthenticationParams authenticationParams;
    private LoginDelegate loginDelegate;

    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (TextUtils.isEmpty(getText())) {
            setText("LINE");
        }
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    /** Test hook: the next tap on a LoginButton signs in as this LINE user. */
    public static synchronized void setNextLogin(String userId, String displayName) {
        nextLogin = new String[]{userId, displayName};
    }

    private static synchronized String[] takeNextLogin() {
        String[] login = nextLogin;
        nextLogin = null;
        return login;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /**
     * Only stored: login() never reads it, whereas the LINE SDK's button uses it to choose logging
     * in through the LINE app over a browser.
     */
    public void enableLineAppAuthentication(boolean enabled) {
        lineAppAuthentication = enabled;
    }

    /**
     * Only stored: login() never reads these params, whereas the LINE SDK's button requests their
     * scopes when it logs in.
     */
    public void setAuthenticationParams(LineAuthenticationParams params) {
        authenticationParams = params;
    }

    public void setLoginDelegate(LoginDelegate delegate) {
        loginDelegate = delegate;
    }

    public void addLoginListener(LoginListener listener) {
        if (!(loginDelegate instanceof LineLoginDelegate)) {
            throw new IllegalStateException("setLoginDelegate(LoginDelegate.Factory.create()) must come first");
        }
        ((LineLoginDelegate) loginDelegate).addLoginListener(listener);
    }

    /** The login's result comes back, on the main thread, through the fragment's onActivityResult. */
    private void login() {
        String[] login = takeNextLogin();
        final Intent data = new Intent();
        final int resultCode;
        if (TextUtils.isEmpty(channelId)) {
            data.putExtra(LineLoginDelegate.EXTRA_ERROR, "no channel id");
            resultCode = Activity.RESULT_CANCELED;
        } else if (login == null) {
            data.putExtra(LineLoginDelegate.EXTRA_ERROR, "LINE login is not available: no identity was handed in");
            resultCode = Activity.RESULT_CANCELED;
        } else {
            data.putExtra(LineLoginDelegate.EXTRA_USER_ID, login[0]);
            data.putExtra(LineLoginDelegate.EXTRA_DISPLAY_NAME, login[1]);
            resultCode = Activity.RESULT_OK;
        }
        // No login screen opens, unlike the LINE SDK's button; the made-up result is posted
        // straight to onActivityResult.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fragment != null) {
                    fragment.onActivityResult(LineLoginDelegate.REQUEST_CODE, resultCode, data);
                } else if (loginDelegate != null) {
                    loginDelegate.onActivityResult(LineLoginDelegate.REQUEST_CODE, resultCode, data);
                }
            }
        });
    }
}
