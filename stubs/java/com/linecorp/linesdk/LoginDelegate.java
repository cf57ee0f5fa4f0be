// Stand-in for the LINE SDK's login delegate: takes the login screen's result from onActivityResult and hands it to the login listeners.
package com.linecorp.linesdk;

import android.content.Intent;

public interface LoginDelegate {

    /** True when the result was the LINE login's, and was handed on. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {

        public static LoginDelegate create() {
            return new LineLoginDelegate();
        }
    }
}
