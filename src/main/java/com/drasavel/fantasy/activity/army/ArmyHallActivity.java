/*
 * Shows a paged, pull-to-refresh list of armies. initContent binds the layout, then setupList
 * builds one backing list that both the adapter and a PagedListController use. setupRecyclerView
 * then attaches that adapter, and initRetrofit creates the presenter and starts the first refresh.
 * The controller asks the anonymous PageLoader for pages, and the loader forwards every request to
 * the presenter's loadArmies. When a load finishes, the empty-state layout is shown or hidden by
 * the adapter's item count. The presenter must exist before the refresh, and the controller must
 * exist before initRetrofit runs.
 */
package com.drasavel.fantasy.activity.army;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.adapter.ArmyAdapter3;
import com.drasavel.fantasy.adapter.BaseListAdapter;
import com.drasavel.fantasy.base.BaseActivityWithTitle;
import com.drasavel.fantasy.databinding.ActivityArmyHallBinding;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.api2.PageListener;
import com.drasavel.fantasy.model.api2.PageLoader;
import com.drasavel.fantasy.model.api2.PagedListController;
import com.drasavel.fantasy.model.entity.Army;
import com.drasavel.fantasy.service.ArmyPresenter;
import com.drasavel.fantasy.viewmodel.BackListener;

import java.util.ArrayList;
import java.util.List;

public final class ArmyHallActivity extends BaseActivityWithTitle {

    private ArmyAdapter3<Army<?>> adapter;

    private PagedListController<Army<?>> listController;

    private ActivityArmyHallBinding binding;

    private ArmyPresenter actionHandler;

    /**
     * The anonymous loader in setupList uses this static accessor to read the presenter when a
     * load runs, so it sees the instance that initRetrofit assigns later.
     */
    public static final ArmyPresenter getActionHandler(final ArmyHallActivity armyHallActivity) {
        return armyHallActivity.actionHandler;
    }

    private final void setupList(final ActivityArmyHallBinding binding) {
        // The adapter and the controller get the same list instance, so rows the controller adds
        // show up in the adapter without any copying.
        List aList = (List)(new ArrayList());
        this.adapter = new ArmyAdapter3<Army<?>>((Context)this, aList);

        this.listController = new PagedListController<Army<?>>(aList, (BaseListAdapter)this.adapter,
                binding != null ? binding.swipeRefreshLayout : null, (PageLoader)(new PageLoader() {
            // First-page and next-page loads take the same path; only the page number the
            // controller passes differs. If the presenter has not been created yet, the request is
            // dropped and the listener is never called.
            @Override
            public void load(final int page, final int pageSize, final PageListener<?> listener) {
                ArmyPresenter presenter = ArmyHallActivity.getActionHandler(ArmyHallActivity.this);
                if (presenter != null) {
                    // The page listener is passed on as an ApiMarker, so the listener the
                    // controller supplies must also implement ApiMarker, or this cast throws
                    // ClassCastException.
                    presenter.loadArmies((Context)ArmyHallActivity.this, (ApiMarker)listener, page, pageSize);
                }

            }

            @Override
            public void loadMore(final int page, final int pageSize, final PageListener<?> listener) {
                ArmyPresenter presenter = ArmyHallActivity.getActionHandler(ArmyHallActivity.this);
                if (presenter != null) {
                    presenter.loadArmies((Context)ArmyHallActivity.this, (ApiMarker)listener, page, pageSize);
                }

            }
        }));
        PagedListController controller = this.listController;
        if (controller != null) {
            // After each load completes, the empty-state layout is toggled from the adapter's
            // current items, not from the page just received.
            controller.setFinishListener(new PagedListController.OnFinishListener() {
                @Override
                public final void onFinished() {
                    ActivityArmyHallBinding currentBinding = binding;
                    if (currentBinding != null) {
                        LinearLayout noDataLayout = currentBinding.noDataLayout;
                        if (noDataLayout != null) {
                            ArmyAdapter3 currentAdapter = ArmyHallActivity.getAdapter(ArmyHallActivity.this);
                            List items;
                            int size;
                            if (currentAdapter != null && (items = currentAdapter.getItems()) != null) {
                                size = items.size();
                            } else {
                                size = 0;
                            }

                            // 8 and 0 are View.GONE and View.VISIBLE. With 3 items the layout is
                            // hidden; with none, or with a missing adapter or item list, it is
                            // shown.
                            noDataLayout.setVisibility(size > 0 ? 8 : 0);
                        }
                    }

                }
            });
        }

    }

    /**
     * Static accessor that lets the finish listener read the adapter field.
     */
    public static final ArmyAdapter3 getAdapter(final ArmyHallActivity armyHallActivity) {
        return armyHallActivity.adapter;
    }

    /**
     * Must run after setupList, because refresh needs listController and the loader needs
     * actionHandler, which is assigned here just before the refresh.
     */
    private final void initRetrofit() {
        this.actionHandler = new ArmyPresenter();
        PagedListController controller = this.listController;
        if (controller != null) {
            controller.refresh();
        }

    }

    private final void setupRecyclerView(final ActivityArmyHallBinding binding) {
        // Orientation 1 is vertical, so a divider drawn with a solid ColorDrawable separates the
        // rows.
        DividerItemDecoration dividerDecoration = new DividerItemDecoration((Context)this, 1);
        dividerDecoration.setDrawable((Drawable)(new ColorDrawable(-7829368)));
        if (binding != null) {
            RecyclerView recyclerView = binding.recyclerView;
            if (recyclerView != null) {
                recyclerView.setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager((Context)this)));
            }
        }

        if (binding != null) {
            RecyclerView recyclerView = binding.recyclerView;
            if (recyclerView != null) {
                recyclerView.addItemDecoration((RecyclerView.ItemDecoration)dividerDecoration);
            }
        }

        if (binding != null) {
            RecyclerView recyclerView = binding.recyclerView;
            if (recyclerView != null) {
                // The adapter must already exist here, which is why setupList runs first in
                // initContent.
                recyclerView.setAdapter((RecyclerView.Adapter)this.adapter);
            }
        }

        this.setStatusBar(binding != null ? binding.statusBar : null);
    }

    @Override
    protected void initContent(final Bundle savedInstanceState) {
        // Registers this activity as the layout's BackListener view model. The setup calls below
        // then run in a fixed order: list, recycler view, then presenter and first load.
        this.binding = (ActivityArmyHallBinding)DataBindingUtil.setContentView((Activity)this, R.layout.activity_army_hall);
        ActivityArmyHallBinding currentBinding = this.binding;
        if (currentBinding != null) {
            currentBinding.setViewModel((BackListener)this);
        }

        this.isActivityAlive();
        this.setupList(this.binding);
        this.setupRecyclerView(this.binding);
        this.initRetrofit();
    }
}
