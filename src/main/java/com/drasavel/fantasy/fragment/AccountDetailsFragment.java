/*
 * Shows a pull-to-refresh, load-more list of account records whose network access and response
 * parsing are injected through the Requester and Parser interfaces. onCreateView takes its state
 * from the arguments or, after recreation, from the saved instance state, then picks an adapter by
 * request type and starts a refresh. Each request is given both a Retrofit Callback and an Rx
 * Observer. Whichever one the Requester uses, results end up in handleResponse, which replaces or
 * appends items and records the new offset in the bundle shared with every request. setNetwork and
 * setParser must be called before the view is created, unless state is being restored.
 */
package com.drasavel.fantasy.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.activity.my.AccountDetailsActivity;
import com.drasavel.fantasy.adapter.OrderAdapter;
import com.drasavel.fantasy.adapter.OrderWithdrawAdapter;
import com.drasavel.fantasy.adapter.TransactionAdapter;
import com.drasavel.fantasy.base.BaseFragment;
import com.drasavel.fantasy.databinding.CommodityChildBinding;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observer;

public class AccountDetailsFragment<T extends Parcelable> extends BaseFragment {

    /**
     * Backs the adapter directly. It is changed in place and never reassigned, so the adapter sees
     * every change once notifyDataSetChanged runs.
     */
    private final List<T> items = new ArrayList<>();
    private final Callback refreshCallback = new RefreshCallback();
    private final Callback loadMoreCallback = new LoadMoreCallback();
    private final Observer refreshObserver = new RefreshObserver();
    private final Observer loadMoreObserver = new LoadMoreObserver();
    private Requester network;
    private RecyclerView.Adapter adapter;
    private Parser parser;
    private CommodityChildBinding binding;
    /**
     * Passed to the Requester on every call; handleResponse writes the item count into it under
     * the offset key so the next request can page from there.
     */
    private Bundle bundle;

    /**
     * Ends the refresh or load-more indicator without touching the list, and does nothing once the
     * fragment is detached.
     */
    private void stopRefreshing(boolean refresh) {
        if (getActivity() == null) {
            return;
        }
        if (refresh) {
            binding.swipeRefreshLayout.finishRefresh();
        } else {
            binding.swipeRefreshLayout.finishLoadmore();
        }
    }

    /**
     * Shared end point of both callbacks and both observers. A refresh clears the list before
     * adding the parsed page, while a load-more appends to it. Failed or detached results only
     * stop the indicator and keep the current items.
     */
    private void handleResponse(boolean refresh, boolean successful, String response) {
        if (getActivity() == null || !successful) {
            stopRefreshing(refresh);
            return;
        }
        int count = parser.parseCount(response);
        List data = parser.parseList(response);
        if (refresh) {
            items.clear();
        }
        items.addAll(data);
        adapter.notifyDataSetChanged();
        if (refresh) {
            binding.swipeRefreshLayout.finishRefresh();
        } else {
            binding.swipeRefreshLayout.finishLoadmore();
        }
        // Load more stays on only while fewer items are shown than the total the parser reports:
        // with a count of 45 and pages of 20, it is on at 20 and 40 and switched off at 45.
        binding.swipeRefreshLayout.setLoadmoreEnable(items.size() < count);
        // Written into the shared bundle, so the next request given this bundle sees how many
        // items are already loaded.
        bundle.putInt("BUNDLE_KEY_DATA_OFFSET", items.size());
    }

    public void setNetwork(Requester network) {
        this.network = network;
    }

    public void setParser(Parser parser) {
        this.parser = parser;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Cleared first so that a view created again for the same fragment instance does not
        // duplicate items from the earlier one.
        items.clear();
        bundle = getArguments();
        if (savedInstanceState != null) {
            // the saved bundle still holds the request type as its enum value
            bundle = savedInstanceState.getBundle("BUNDLE_KEY_BUNDLE");
            // The separately saved offset is written back so paging resumes after the restored
            // items instead of starting over.
            bundle.putInt("BUNDLE_KEY_DATA_OFFSET", savedInstanceState.getInt("BUNDLE_KEY_CURRENT_OFFSET"));
            ArrayList<T> savedItems = savedInstanceState.getParcelableArrayList("BUNDLE_KEY_DATA_LIST");
            if (savedItems != null) {
                items.addAll(savedItems);
            }
            // Restoring these needs the objects passed to setNetwork and setParser to be
            // Parcelable, because onSaveInstanceState casts them.
            network = savedInstanceState.getParcelable("BUNDLE_KEY_NETWORK");
            parser = savedInstanceState.getParcelable("BUNDLE_KEY_PARSER");
        }
        AccountDetailsActivity.ReqUrlType requestType = (AccountDetailsActivity.ReqUrlType) bundle.getSerializable("BUNDLE_KEY_REQUEST_TYPE");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_commodity_child, null, false);
        // The refresh starts before the adapter below is assigned, and handleResponse uses the
        // adapter, so a result must not be delivered until this method has returned.
        network.refresh(requestType, bundle, refreshCallback, refreshObserver);
        // Only these three types assign an adapter.
        switch (requestType) {
            case _1:
                adapter = new TransactionAdapter<>(getActivity(), items);
                break;
            case _2:
                adapter = new OrderAdapter<>(getActivity(), items);
                break;
            case _3:
                adapter = new OrderWithdrawAdapter<>(getActivity(), items);
                break;
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        // Load more starts disabled and is only turned on by handleResponse once a reported count
        // is larger than the number of items shown.
        binding.swipeRefreshLayout.setLoadmoreEnable(false);

        binding.swipeRefreshLayout.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {
            @Override
            public void onRefresh() {
                network.refresh(requestType, bundle, refreshCallback, refreshObserver);
            }

            @Override
            public void onRefreshPulStateChange(float progress, int total) {
                // do nothing
            }

            @Override
            public void onLoading() {
                // The load-more request gets the same bundle, which carries the offset written by
                // the last handleResponse.
                network.loadMore(requestType, bundle, loadMoreCallback, loadMoreObserver);
            }

            @Override
            public void onLoadmorePullStateChange(float progress, int total) {
                // do nothing
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // bundle is null only if no view was ever created; in that case only the list and the
        // injected objects are saved.
        if (bundle != null) {
            outState.putParcelable("BUNDLE_KEY_BUNDLE", bundle);
            outState.putInt("BUNDLE_KEY_CURRENT_OFFSET", bundle.getInt("BUNDLE_KEY_DATA_OFFSET"));
            outState.putInt("BUNDLE_KEY_REQUEST_TYPE", bundle.getInt("BUNDLE_KEY_REQUEST_TYPE"));
        }
        // The cast holds because items is created as an ArrayList, and the elements are Parcelable
        // by the type bound on T.
        outState.putParcelableArrayList("BUNDLE_KEY_DATA_LIST", (ArrayList<? extends Parcelable>) items);
        // Throws ClassCastException if the injected Requester or Parser does not implement
        // Parcelable.
        outState.putParcelable("BUNDLE_KEY_NETWORK", (Parcelable) network);
        outState.putParcelable("BUNDLE_KEY_PARSER", (Parcelable) parser);
    }

    /**
     * Issues the actual requests. It receives both a Callback and an Observer and may report
     * through either one.
     */
    public interface Requester {
        void refresh(AccountDetailsActivity.ReqUrlType requestType, Bundle bundle,
                     Callback callback,
                     Observer observer);

        void loadMore(AccountDetailsActivity.ReqUrlType requestType, Bundle bundle,
                      Callback callback, Observer observer);
    }

    /**
     * Turns a raw response body into the page of items and the total count used to decide whether
     * more can be loaded.
     */
    public interface Parser<T> {

        List<T> parseList(String body);

        int parseCount(String body);
    }

    private class LoadMoreCallback implements Callback<String> {
        @Override
        public void onFailure(Call<String> call, Throwable t) {
            stopRefreshing(false);
        }

        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            handleResponse(false, response.isSuccessful(), response.body());
        }
    }

    /**
     * On failure the no-data view is shown even if items are already listed; on a response it is
     * shown only when the list ends up empty.
     */
    private class RefreshCallback implements Callback<String> {
        @Override
        public void onFailure(Call<String> call, Throwable t) {
            stopRefreshing(true);
            binding.noDataLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            handleResponse(true, response.isSuccessful(), response.body());
            binding.noDataLayout.setVisibility(items.size() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Rx counterpart of LoadMoreCallback: each emitted body is treated as a successful page and
     * appended, and completion updates the no-data view.
     */
    private class LoadMoreObserver implements Observer<String> {
        public void appendItems(String response) {
            handleResponse(false, true, response);
        }

        @Override
        public void onCompleted() {
            binding.noDataLayout.setVisibility(items.size() > 0 ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onError(Throwable e) {
            stopRefreshing(false);
        }

        @Override
        public void onNext(String response) {
            appendItems(response);
        }
    }

    /**
     * Rx counterpart of RefreshCallback: each emitted body replaces the list, and errors only stop
     * the refresh indicator.
     */
    private class RefreshObserver implements Observer<String> {
        public void replaceItems(String response) {
            handleResponse(true, true, response);
        }

        @Override
        public void onCompleted() {
            binding.noDataLayout.setVisibility(items.size() > 0 ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onError(Throwable e) {
            stopRefreshing(true);
        }

        @Override
        public void onNext(String response) {
            replaceItems(response);
        }
    }
}
