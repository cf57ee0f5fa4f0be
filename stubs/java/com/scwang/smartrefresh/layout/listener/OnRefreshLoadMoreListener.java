// Stand-in for SmartRefreshLayout 1.x (not served): OnRefreshLoadMoreListener.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnLoadMoreListener, OnRefreshListener {
}
