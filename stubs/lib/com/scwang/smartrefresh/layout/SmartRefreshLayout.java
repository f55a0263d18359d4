// Stand-in for SmartRefreshLayout 1.x (the library is not available here): pull to refresh is
// androidx SwipeRefreshLayout's; load-more has no footer here and runs when autoLoadMore() is
// called, only while it is enabled.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    // Named in full: inside this class the plain name is SwipeRefreshLayout's own listener type.
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A pull (SwipeRefreshLayout's gesture) reaches the listener set below.
        super.setOnRefreshListener(() -> {
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        });
    }

    public void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void setEnableLoadMore(boolean enabled) {
        this.enableLoadMore = enabled;
    }

    /**
     * Nothing loads more on its own here (no scroll-to-bottom tracking), so there is nothing to switch.
     */
    public void setEnableAutoLoadMore(boolean enabled) {
    }

    /**
     * Shows the spinner and refreshes, as a pull would.
     */
    public void autoRefresh() {
        setRefreshing(true);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    /**
     * Asks the listener for more, when load-more is enabled.
     */
    public void autoLoadMore() {
        if (enableLoadMore && loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    @Override
    public void finishRefresh() {
        setRefreshing(false);
    }

    /**
     * Load-more shows no footer spinner here, so there is nothing to stop.
     */
    @Override
    public void finishLoadMore() {
    }
}
