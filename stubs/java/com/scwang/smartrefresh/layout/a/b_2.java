// Stand-in for SmartRefreshLayout 1.x (not served): DefaultRefreshHeaderCreator, as this app calls it.
package com.scwang.smartrefresh.layout.a;

import android.content.Context;

public interface b_2 {

    /** Builds the header for a new refresh layout. */
    g a(Context context, j layout);
}
