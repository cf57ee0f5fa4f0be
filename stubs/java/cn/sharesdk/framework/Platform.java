// Stand-in for a ShareSDK sign-in platform: no sign-in service here, so authorize() completes only with an identity handed in by setNextAuthorization, is cancelled by setNextCancel, and otherwise reports an error.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public abstract class Platform {

    private static final int ACTION_AUTHORIZING = 1;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean ssoDisabled;
    private boolean authValid;
    private String[] nextIdentity;
    private boolean nextCancel;

    protected Platform(String name) {
        this.name = name;
    }

    /**
     * Test hook: the next authorize() of the named platform (Facebook.NAME, GooglePlus.NAME) completes
     * as this user. The listener gets res {"id": userId, "DisplayName": userName}; getDb() then holds all three.
     */
    public static void setNextAuthorization(String platformName, String userId, String token, String userName) {
        Platform platform = registered(platformName);
        synchronized (platform) {
            platform.nextIdentity = new String[]{userId, token, userName};
            platform.nextCancel = false;
        }
    }

    /** Test hook: the next authorize() of the named platform is cancelled by the user. */
    public static void setNextCancel(String platformName) {
        Platform platform = registered(platformName);
        synchronized (platform) {
            platform.nextIdentity = null;
            platform.nextCancel = true;
        }
    }

    private static Platform registered(String platformName) {
        Platform platform = ShareSDK.getPlatform(platformName);
        if (platform == null) {
            throw new IllegalStateException("no platform " + platformName + " (MobSDK.init not called?)");
        }
        return platform;
    }

    public PlatformDb getDb() {
        return db;
    }

    public synchronized boolean isAuthValid() {
        return authValid;
    }

    public synchronized void removeAccount(boolean removeCookie) {
        authValid = false;
        db.clear();
    }

    public synchronized void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public synchronized void SSOSetting(boolean disabled) {
        ssoDisabled = disabled;
    }

    /** Reports the outcome to the listener on the main thread, after the caller has returned. */
    public void authorize() {
        final String[] identity;
        final boolean cancel;
        final PlatformActionListener target;
        synchronized (this) {
            identity = nextIdentity;
            cancel = nextCancel;
            target = listener;
            nextIdentity = null;
            nextCancel = false;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (target == null) {
                    return;
                }
                if (cancel) {
                    target.onCancel(Platform.this, ACTION_AUTHORIZING);
                } else if (identity == null) {
                    target.onError(Platform.this, ACTION_AUTHORIZING,
                            new IllegalStateException(name + " sign-in is not available: no identity was handed in"));
                } else {
                    synchronized (Platform.this) {
                        db.put(identity[0], identity[1], identity[2]);
                        authValid = true;
                    }
                    HashMap<String, Object> res = new HashMap<>();
                    res.put("id", identity[0]);
                    res.put("DisplayName", identity[2]);
                    target.onComplete(Platform.this, ACTION_AUTHORIZING, res);
                }
            }
        });
    }
}
