// Stand-in for SmartRefreshLayout 1.x (not served): DefaultRefreshInitializer, as this app calls it.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshInitializer {

    /** Configures each new refresh layout before its header and footer are made. */
    void initialize(Context context, RefreshLayout layout);
}
