// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry here serves:
// a frame around the list that calls the refresh listener when the list is pulled down while it
// can't scroll up, and the load-more listener when a RecyclerView inside scrolls to its end or the
// list is pushed up while it can't scroll down. No header or footer is drawn. Only the members
// that the code calls, plus autoRefresh/autoLoadMore, which the gestures call.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finishRefreshTask = () -> finishRefresh();
    private final Runnable finishLoadMoreTask = () -> finishLoadMore();
    private final int touchSlop;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private boolean refreshing;
    private boolean loading;

    /** Where the current touch went down, and the drag it has become: 1 pull down, -1 push up, 0 none. */
    private float downY;
    private int drag;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                autoLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        RecyclerView list = findList(child);
        if (list != null) {
            list.removeOnScrollListener(scrollListener);
            list.addOnScrollListener(scrollListener);
        }
    }

    /** Starts a refresh as a pull at the top does; false when none can start now. */
    public boolean autoRefresh() {
        if (refreshListener == null || refreshing || loading) return false;
        refreshing = true;
        refreshListener.onRefresh(this);
        return true;
    }

    /** Starts a load-more as reaching the end does; false when none can start now. */
    public boolean autoLoadMore() {
        if (loadMoreListener == null || !enableLoadMore || noMoreData || refreshing || loading) return false;
        loading = true;
        loadMoreListener.onLoadMore(this);
        return true;
    }

    public SmartRefreshLayout finishRefresh() {
        handler.removeCallbacks(finishRefreshTask);
        refreshing = false;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        handler.removeCallbacks(finishRefreshTask);
        handler.postDelayed(finishRefreshTask, Math.max(0, delayed));
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        handler.removeCallbacks(finishLoadMoreTask);
        loading = false;
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore(int delayed) {
        handler.removeCallbacks(finishLoadMoreTask);
        handler.postDelayed(finishLoadMoreTask, Math.max(0, delayed));
        return this;
    }

    /** Ends the load-more; no further one starts until setNoMoreData(false). */
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        noMoreData = true;
        return this;
    }

    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return true;
    }

    /** Follows one touch; on release a pull down at the top refreshes, a push up at the end loads more. */
    private boolean track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                drag = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                View content = getChildCount() == 0 ? null : getChildAt(0);
                RecyclerView list = findList(content);
                if (list != null) content = list;
                if (dy > touchSlop && (content == null || !content.canScrollVertically(-1))) {
                    drag = 1;
                } else if (dy < -touchSlop && (content == null || !content.canScrollVertically(1))) {
                    drag = -1;
                } else {
                    drag = 0;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (drag == 1) {
                    autoRefresh();
                } else if (drag == -1) {
                    autoLoadMore();
                }
                drag = 0;
                break;
            case MotionEvent.ACTION_CANCEL:
                drag = 0;
                break;
        }
        return drag != 0;
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView list = findList(group.getChildAt(i));
                if (list != null) return list;
            }
        }
        return null;
    }
}
