/*
 * Lists news items in a RecyclerView and shows an empty-state view when there are none.
 * initContent builds the adapter over newsList and then starts the load. The load's handler
 * replaces the list contents and, on completion, shows or hides linearContent to match the list
 * size.
 */
package com.drasavel.fantasy.activity.my;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.databinding.ActivityNewsBinding;
import com.drasavel.fantasy.adapter.NewsAdapter;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.base.BaseActivityWithTitle;
import com.drasavel.fantasy.service.WealthFacade;
import com.drasavel.fantasy.util.UserSession;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.entity.News;

import java.util.ArrayList;
import java.util.List;

public class NewsActivity extends BaseActivityWithTitle {

    /**
     * The adapter holds this same list instance, so the list is cleared and refilled in place
     * rather than replaced.
     */
    private final List<News> newsList = new ArrayList<>();
    private NewsAdapter<News> adapter;

    /**
     * The screen starts only when UserSession.checkLogin returns false.
     */
    public static void start(BaseActivity activity) {
        if (!UserSession.checkLogin(activity)) {
            activity.startActivityAnimated(null, NewsActivity.class, -1);
        }
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        final ActivityNewsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_news);
        binding.setViewModel(this);
        isActivityAlive();
        setupRecyclerView(binding);
        loadNews(binding);
        setStatusBar(binding.emptyView);
    }

    private void setupRecyclerView(final ActivityNewsBinding binding) {
        adapter = new NewsAdapter<>(this, newsList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Fetches the items through WealthFacade.loadWealth, with a handler typed for List<News>.
     */
    private void loadNews(final ActivityNewsBinding binding) {
        ResponseHandler<String, List<News>> callback = new ResponseHandler<String, List<News>>() {

            @Override
            public void onSuccess(List<News> data) {
                // Clearing before addAll means each successful load replaces the previous items
                // instead of adding to them.
                newsList.clear();
                newsList.addAll(data);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onComplete(ApiMarker marker) {
                super.onComplete(marker);
                // The empty view follows the list size at completion: shown for zero items and
                // hidden otherwise.
                if (newsList.size() <= 0) {
                    binding.linearContent.setVisibility(View.VISIBLE);
                } else {
                    binding.linearContent.setVisibility(View.GONE);
                }
            }

        };
        WealthFacade wealthFacade = new WealthFacade();
        wealthFacade.loadWealth(this, callback);
    }
}
