// Stand-in for SmartRefreshLayout 1.x's RefreshLayout interface (the library is not available here):
// what a refresh/load-more listener gets to stop the spinner when its data is in.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    void finishRefresh();

    void finishLoadMore();
}
