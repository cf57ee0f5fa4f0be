package com.quabenia.astore.base;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler used to post work to a looper
 */

public class MainHandler extends Handler {

    // default constructor
    public MainHandler() {
    }

    // constructor
    public MainHandler(Looper looper) {

        // The no-argument form uses the creating thread's looper. This form posts work to the
        // given looper, such as the main one.
        super(looper);
    }
}
