// Stand-in for the LINE SDK's login delegate implementation: turns the result of LoginButton's login into a LineLoginResult for each listener.
package com.linecorp.linesdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.linecorp.linesdk.auth.LineLoginResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the result from plain string extras, so a failed login gets a result with only a null
 * profile; the LINE SDK instead reads a parcelled LineLoginResult that carries a response code and
 * error data.
 */
public final class LineLoginDelegate implements LoginDelegate {

    public static final int REQUEST_CODE = 3;
    public static final String EXTRA_USER_ID = "line.userId";
    public static final String EXTRA_DISPLAY_NAME = "line.displayName";
    public static final String EXTRA_ERROR = "line.error";

    private final List<LoginListener> listeners = new ArrayList<>();

    public void addLoginListener(LoginListener listener) {
        listeners.add(listener);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) {
            return false;
        }
        String userId = data == null ? null : data.getStringExtra(EXTRA_USER_ID);
        boolean success = resultCode == Activity.RESULT_OK && userId != null;
        LineLoginResult result = success
                ? new LineLoginResult(new LineProfile(userId, data.getStringExtra(EXTRA_DISPLAY_NAME)))
                : new LineLoginResult(null);
        if (!success) {
            Log.w("LineLoginDelegate", "login failed: " + (data == null ? "no result" : data.getStringExtra(EXTRA_ERROR)));
        }
        for (LoginListener listener : new ArrayList<>(listeners)) {
            if (success) {
                listener.onLoginSuccess(result);
            } else {
                listener.onLoginFailure(result);
            }
        }
        return true;
    }
}
