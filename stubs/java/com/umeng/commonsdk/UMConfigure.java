// Stand-in for Umeng's common SDK set-up (UMConfigure): no Umeng service here; it keeps the configuration it is given.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean logEnabled;
    private static boolean initialized;
    private static int deviceType;
    private static String pushSecret;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void init(Context context, int type, String secret) {
        deviceType = type;
        pushSecret = secret;
        initialized = context != null;
    }

    /** Test hook: whether init was called with a context. */
    public static boolean isInitialized() {
        return initialized;
    }

    /** Test hook: the device type given to init. */
    public static int getDeviceType() {
        return deviceType;
    }
}
