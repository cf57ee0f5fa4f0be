// Shape for the LINE SDK's internal API client (com.linecorp.linesdk.a.a.e_2), which nothing in the app calls: its HTTP client, kept as the context and SDK version it is made with.
package com.linecorp.linesdk.a.a.a;

import android.content.Context;

public class a_2 {
    public final Context a;
    public final String b;

    public a_2(Context context, String sdkVersion) {
        this.a = context;
        this.b = sdkVersion;
    }
}
