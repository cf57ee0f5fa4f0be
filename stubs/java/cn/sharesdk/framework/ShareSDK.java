// Stand-in for ShareSDK's platform registry: one Platform per name, kept for the application given to MobSDK.init.
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.google.GooglePlus;

import com.mob.MobSDK;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {

    private static final Map<String, Platform> platforms = new HashMap<>();
    private static Context platformsContext;

    /** The platform of that name, or null before MobSDK.init or for a name this app does not use. */
    public static synchronized Platform getPlatform(String name) {
        Context context = MobSDK.getContext();
        if (context == null) {
            return null;
        }
        if (context != platformsContext) {
            // a new application start: the platforms of the earlier one are dropped
            platforms.clear();
            platformsContext = context;
        }
        Platform platform = platforms.get(name);
        if (platform == null) {
            if (Facebook.NAME.equals(name)) {
                platform = new Facebook();
            } else if (GooglePlus.NAME.equals(name)) {
                platform = new GooglePlus();
            } else {
                return null;
            }
            platforms.put(name, platform);
        }
        return platform;
    }
}
