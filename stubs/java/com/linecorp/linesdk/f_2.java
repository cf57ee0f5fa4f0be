// Stand-in for the LINE SDK's login delegate: takes the login screen's result from onActivityResult and hands it to the login listeners.
package com.linecorp.linesdk;

import android.content.Intent;

public interface f_2 {

    /** True when the result was the LINE login's, and was handed on. */
    boolean a(int requestCode, int resultCode, Intent data);

    final class a_2 {

        public static f_2 a() {
            return new LineLoginDelegate();
        }
    }
}
