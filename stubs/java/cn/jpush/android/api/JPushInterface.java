// Stand-in for the JPush push SDK: no push service here; it keeps the debug flag, the init and the alias it is given.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

    private static boolean debugMode;
    private static Context context;
    private static String alias;
    private static int aliasSequence;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** Starts a new push session: the alias of an earlier session is dropped. */
    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        alias = null;
        aliasSequence = 0;
    }

    /** Binds this device to one alias; a later call replaces it. Ignored before init. */
    public static void setAlias(Context ctx, int sequence, String newAlias) {
        if (context == null) {
            Log.w("JPushInterface", "setAlias before init, sequence=" + sequence);
            return;
        }
        alias = newAlias;
        aliasSequence = sequence;
        if (debugMode) {
            Log.d("JPushInterface", "alias set: " + newAlias + " sequence=" + sequence);
        }
    }

    /** Test hook: the alias now bound, or null. */
    public static String getAlias() {
        return alias;
    }

    /** Test hook: the sequence of the request that set the alias. */
    public static int getAliasSequence() {
        return aliasSequence;
    }
}
