// Stand-in for SmartRefreshLayout 1.x (not served): DefaultRefreshInitializer, as this app calls it.
package com.scwang.smartrefresh.layout.a;

import android.content.Context;

public interface c_2 {

    /** Configures each new refresh layout before its header and footer are made. */
    void a(Context context, j layout);
}
