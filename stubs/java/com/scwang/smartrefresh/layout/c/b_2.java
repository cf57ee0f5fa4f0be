// Stand-in for SmartRefreshLayout 1.x (not served): OnLoadMoreListener.
package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.a.j;

public interface b_2 {

    /** onLoadMore */
    void a(j refreshLayout);
}
