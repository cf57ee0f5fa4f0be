// Stand-in for SmartRefreshLayout 1.x (not served): RefreshHeader, the view shown while pulling and refreshing.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
