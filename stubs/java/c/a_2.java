// Stand-in for an obfuscated context wrapper (not served): hands back the context it is given.
package c;

import android.content.Context;

public class a_2 {

    /** The context an activity attaches as its base. */
    public static Context a(Context base) {
        return base;
    }
}
