// Stand-in for SmartRefreshLayout 1.x (not served): DefaultRefreshHeaderCreator, as this app calls it.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreator {

    /** Builds the header for a new refresh layout. */
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
