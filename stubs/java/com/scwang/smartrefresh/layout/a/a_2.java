// Stand-in for SmartRefreshLayout 1.x (not served): DefaultRefreshFooterCreator, as this app calls it.
package com.scwang.smartrefresh.layout.a;

import android.content.Context;

public interface a_2 {

    /** Builds the footer for a new refresh layout. */
    f_2 a(Context context, j layout);
}
