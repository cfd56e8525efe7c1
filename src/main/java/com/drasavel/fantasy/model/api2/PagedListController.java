/*
 * Drives a pull-to-refresh list. Pulling down reloads the first page through refresh, and pulling
 * up calls loadMore for the next page. Both ask the PageLoader for up to 100 items, update the
 * shared items list and adapter, and recount loadedCount, the offset for the next loadMore.
 * Load-more stays off until a page arrives while fewer items are held than the reported total.
 */
package com.drasavel.fantasy.model.api2;

import com.drasavel.fantasy.adapter.BaseListAdapter;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

import java.util.List;

public class PagedListController<T> {
    private final SHSwipeRefreshLayout swipeLayout;
    private final List<T> items;
    private final PageLoader loader;
    private final BaseListAdapter adapter;
    private OnFinishListener finishListener;
    /**
     * Offset of the next page, equal to items.size() after each successful load.
     */
    private int loadedCount;

    public PagedListController(List<T> list, BaseListAdapter adapter, SHSwipeRefreshLayout layout, PageLoader loader) {
        this.items = list;
        this.adapter = adapter;
        this.swipeLayout = layout;
        this.loader = loader;

        layout.setLoadmoreEnable(false);

        layout.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onRefreshPulStateChange(float vl, int s) {

            }

            @Override
            public void onLoading() {
                loadMore();
            }

            @Override
            public void onLoadmorePullStateChange(float vl, int s) {

            }
        });
    }

    private void loadMore() {
        loader.loadMore(loadedCount, 100, new PageListener() {
            @Override
            public void onLoadFailed() {
                swipeLayout.finishLoadmore();
                // finishListener must be set before a load can fail, because it is called here
                // without a null check.
                finishListener.onFinished();
            }

            @Override
            public void onLoaded(List newList, int allCount) {
                if (newList != null) {
                    items.addAll(newList);
                    adapter.notifyDataSetChanged();
                    loadedCount = items.size();
                    // With allCount 250, pages of 100 give sizes 100 and 200 with load-more on,
                    // and then 250 turns it off.
                    swipeLayout.setLoadmoreEnable(!(items.size() >= allCount));
                }
            }
        });
    }

    public void refresh() {
        // Resetting first makes the reload start at offset 0, and the old items stay until
        // onLoaded replaces them; a failed refresh keeps them.
        loadedCount = 0;
        loader.load(loadedCount, 100, new PageListener() {
            @Override
            public void onLoadFailed() {
                swipeLayout.finishRefresh();
                finishListener.onFinished();
            }

            @Override
            public void onLoaded(List newList, int allCount) {
                if (newList != null) {
                    items.clear();
                    items.addAll(newList);
                    adapter.notifyDataSetChanged();
                    loadedCount = items.size();
                    swipeLayout.setLoadmoreEnable(!(items.size() >= allCount));
                }
            }
        });
    }

    public void setFinishListener(OnFinishListener listener) {
        this.finishListener = listener;
    }

    public interface OnFinishListener {
        void onFinished();
    }
}
