// Stand-in for SmartRefreshLayout 1.x (not served): OnRefreshLoadMoreListener.
package com.scwang.smartrefresh.layout.c;

public interface e_2 extends b_2, d_2 {
}
