// Stand-in for SmartRefreshLayout 1.x (not served): RefreshFooter, the view shown while more is loading.
package com.scwang.smartrefresh.layout.a;

public interface f_2 extends h {
}
