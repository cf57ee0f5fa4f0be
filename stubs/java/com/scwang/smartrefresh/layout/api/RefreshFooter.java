// Stand-in for SmartRefreshLayout 1.x (not served): RefreshFooter, the view shown while more is loading.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
}
