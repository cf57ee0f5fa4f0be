// Stand-in for SmartRefreshLayout 1.x (not served): DefaultRefreshFooterCreator, as this app calls it.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreator {

    /** Builds the footer for a new refresh layout. */
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
