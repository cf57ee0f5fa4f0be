// Shape for the LINE SDK's internal API client (com.linecorp.linesdk.internal.nwclient.LineAuthenticationApiClient), which nothing in the app calls: its HTTP client, kept as the context and SDK version it is made with.
package com.linecorp.linesdk.internal.nwclient.core;

import android.content.Context;

public class ChannelServiceHttpClient {
    public final Context context;
    public final String sdkVersion;

    public ChannelServiceHttpClient(Context context, String sdkVersion) {
        this.context = context;
        this.sdkVersion = sdkVersion;
    }
}
