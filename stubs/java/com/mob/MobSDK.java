// Stand-in for MobSDK set-up (ShareSDK's base): keeps the application context it is started with.
package com.mob;

import android.content.Context;

public class MobSDK {

    private static Context context;

    public static synchronized void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    /** The context given to init, or null before init. */
    public static synchronized Context getContext() {
        return context;
    }
}
