/*
 * Adds two scroll behaviours to RecyclerView through one scroll listener registered in each
 * constructor. When scrolling stops with the last item visible, it marks the adapter as loading,
 * refreshes it and asks the OnLoadMoreListener from setLoadMore for more items. That needs a
 * LinearLayoutManager and an adapter implementing LoadMoreAdapter whose hasMore is true. While
 * scrolling, a SwipeRefreshLayout parent is enabled only when the first item is fully visible.
 */
package com.drasavel.fantasy.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class MyRecyclerView extends RecyclerView {

    /**
     * Stays 0 in this class, so the load-more listener always receives 100.
     */
    private int actionBase = 0;
    private OnLoadMoreListener loadMoreListener;

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initScrollListener();
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScrollListener();
    }

    private void initScrollListener() {
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (recyclerView.getLayoutManager() != null
                        && recyclerView.getLayoutManager() instanceof LinearLayoutManager
                        && getAdapter() != null
                        && getAdapter() instanceof LoadMoreAdapter) {
                    LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    LoadMoreAdapter lmAdapter = ((LoadMoreAdapter) MyRecyclerView.this.getAdapter());
                    // One past the last visible index, so it equals the item count exactly when
                    // the last item is on screen; e.g. 20 items with index 19 visible gives 20 ==
                    // 20.
                    int lastVisiblePosition = llm.findLastVisibleItemPosition() + 1;
                    int totalItemCount = recyclerView.getAdapter().getItemCount();
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && totalItemCount > 0
                            && lastVisiblePosition == totalItemCount
                            && ((LoadMoreAdapter) recyclerView.getAdapter()).hasMore()
                            ) {
                        // The loading flag and notifyDataSetChanged come before the listener call,
                        // so the adapter can redraw in its loading state before the request
                        // starts.
                        lmAdapter.setLoading(true);
                        getAdapter().notifyDataSetChanged();
                        loadMoreListener.action(actionBase + 100);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager llm = ((LinearLayoutManager) recyclerView.getLayoutManager());

                if (recyclerView.getParent() != null && (recyclerView.getParent() instanceof SwipeRefreshLayout)) {
                    // 当前可视的是否是第一项
                    boolean enabled = llm.findFirstCompletelyVisibleItemPosition() == 0;
                    ((SwipeRefreshLayout) recyclerView.getParent()).setEnabled(enabled);
                }
            }
        });
    }

    /**
     * Returns the direct parent when it is a SwipeRefreshLayout, otherwise null.
     */
    private SwipeRefreshLayout getSwipeRefreshLayout() {
        if (getParent() != null && getParent() instanceof SwipeRefreshLayout) {
            return (SwipeRefreshLayout) getParent();
        }
        return null;
    }


    public void setLoadMore(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public interface OnLoadMoreListener {
        void action(int action);
    }

    public interface LoadMoreAdapter {
        void setLoading(boolean isLoading);
        boolean hasMore();
    }
}
