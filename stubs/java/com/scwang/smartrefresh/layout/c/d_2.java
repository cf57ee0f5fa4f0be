// Stand-in for SmartRefreshLayout 1.x (not served): OnRefreshListener.
package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.a.j;

public interface d_2 {

    /** onRefresh */
    void b(j refreshLayout);
}
