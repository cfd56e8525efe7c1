/*
 * Shows one mall list, chosen by the BUNDLE_KEY_COMMODITY_TYPE argument, which is an ordinal of
 * UrlType; that type's url is the path segment sent to getMallGoods. refresh replaces the list
 * with the first page of up to 100 goods, or for withdraw builds up to two local entries from
 * stored switches. loadGoods appends the next page from offset on pull-up. Both share goods,
 * offset and loaded with the adapter and swipe layout, and load-more is enabled only while fewer
 * entries are held than the server's count. The list and offset are kept through saved instance
 * state.
 */
package com.drasavel.fantasy.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.adapter.CommodityAdapter;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.base.BaseFragment;
import com.drasavel.fantasy.base.Event;
import com.drasavel.fantasy.databinding.CommodityChildBinding;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.api2.FantasyApi;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.api2.RetrofitCallback;
import com.drasavel.fantasy.model.entity.Good;
import com.drasavel.fantasy.model.entity.MessageEvent;
import com.drasavel.fantasy.util.PreferenceStore;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jp.promptdialog.util.ScreenMetrics;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Call;

public class CommodityFragmentChild extends BaseFragment {
    /**
     * The ordinal is what callers pass as the commodity type and what CommodityAdapter receives;
     * url is the mall path, and an empty one means the type has no remote list.
     */
    public enum UrlType {
        diamond("diamond"),
        withdraw("coin"),
        prize("medal"),
        prop("coin"),
        margin(""),
        propInfo(""),;

        String url;

        UrlType(String url) {
            this.url = url;
        }
    }

    private CommodityChildBinding binding;
    private CommodityAdapter adapter;
    private final List<Good> goods = new ArrayList<>();
    /**
     * Start index for the next loadGoods page; after each response it is set to the list size.
     */
    private int offset = 0;
    private String url;
    private String authToken;
    private int commodityType;
    /**
     * Set once a refresh response arrives, so an empty server list does not trigger a new request
     * on every page selection.
     */
    private boolean loaded = false;

    private void loadGoods(int offset, String url) {
        // Types with no path only end the load-more spinner.
        if (url.isEmpty()) {
            binding.swipeRefreshLayout.finishLoadmore();
        } else {
            FantasyApi apiService = ((BaseActivity) getActivity()).getApiService();
            ResponseHandler<String, String> responseHandler = new ResponseHandler<String, String>() {
                @Override
                public void onComplete(ApiMarker apiMarker) {
                    binding.swipeRefreshLayout.finishLoadmore();
                }

                @Override
                public void onResponse(Call<String> call, retrofit2.Response<String> response, ApiMarker apiMarker) {
                    try {
                        String responseStr = response.body();
                        Gson gson = new Gson();

                        JSONObject jsonObject = new JSONObject(new JSONTokener(responseStr));
                        Integer count = (Integer) ((JSONObject) jsonObject.get("data")).get("count");

                        String jsonGoodList = ((JSONObject) jsonObject.get("data")).get("goods").toString();
                        List<Good> goodList = gson.fromJson(jsonGoodList, new TypeToken<List<Good>>() {
                        }.getType());

                        // 更新列表
                        goods.addAll(goodList);
                        // Withdraw lists use the prop row layout. Once the server count is
                        // reached, a propInfo entry is appended as a trailing info box.
                        if (commodityType == UrlType.withdraw.ordinal()) {
                            for (Good goodI : goods) {
                                goodI.setViewType(UrlType.prop);
                            }
                            // That extra entry counts toward goods.size(), so offset and the
                            // load-more test include it; e.g. count 5 with 5 goods gives 6
                            // entries, and 6 < 5 turns load-more off.
                            if (count <= goods.size()) {
                                // 增加框体信息
                                Good good = new Good();
                                good.setViewType(UrlType.propInfo);
                                goods.add(good);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        binding.swipeRefreshLayout.setLoadmoreEnable(goods.size() < count);
                        CommodityFragmentChild.this.offset = goods.size();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };

            RetrofitCallback<String> callback = new RetrofitCallback<>((BaseActivity) getActivity(), responseHandler, null);
            Call<String> call = apiService.getMallGoods(url, authToken, offset, 100);
            call.enqueue(callback);
        }
    }

    public void refresh(boolean force) {
        if (url == null || url.isEmpty()) {
            binding.swipeRefreshLayout.finishRefresh();
            return;
        }

        // && binds tighter than ||, so this reads: no adapter, or an empty list that has never
        // loaded, or force.
        if (binding.recyclerView.getAdapter() == null || (binding.recyclerView.getAdapter().getItemCount() <= 0) && !loaded || force) {
            // Withdraw needs no request. Entries with goodsType 0 and 1 are added when the cash
            // and diamond switches are on; here both default to on.
            if (UrlType.values()[commodityType] == UrlType.withdraw) { // 提现
                goods.clear();
                if (PreferenceStore.getInstance().getBoolean2(getContext().getApplicationContext(), "BUNDLE_KEY_CONF_CASH", true)) {
                    Good good = new Good();
                    good.setGoodsType(0);
                    goods.add(good);
                }
                if (PreferenceStore.getInstance().getBoolean2(getContext().getApplicationContext(), "BUNDLE_KEY_CONF_DIAMOND", true)) {
                    Good good = new Good();
                    good.setGoodsType(1);
                    goods.add(good);
                }
                adapter.notifyDataSetChanged();
                binding.swipeRefreshLayout.finishRefresh();
            } else {
                FantasyApi apiService = ((BaseActivity) getActivity()).getApiService();
                ResponseHandler<String, String> responseHandler = new ResponseHandler<String, String>() {
                    @Override
                    public void onComplete(ApiMarker apiMarker) {
                        binding.swipeRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onResponse(Call<String> call, retrofit2.Response<String> response, ApiMarker apiMarker) {
                        try {
                            loaded = true;
                            String responseStr = response.body();
                            GsonBuilder gsonBuilder = new GsonBuilder();
                            Gson gson = gsonBuilder.create();

                            JSONObject jsonObject = new JSONObject(new JSONTokener(responseStr));
                            Integer count = (Integer) ((JSONObject) jsonObject.get("data")).get("count");

                            String jsonGoodList = ((JSONObject) jsonObject.get("data")).get("goods").toString();
                            List<Good> goodList = gson.fromJson(jsonGoodList, new TypeToken<List<Good>>() {
                            }.getType());

                            // 更新列表
                            goods.clear();
                            goods.addAll(goodList);
                            if (commodityType == UrlType.withdraw.ordinal()) {
                                for (Good goodI : goods) {
                                    goodI.setViewType(UrlType.prop);
                                }
                                if (count <= goods.size()) {
                                    // 增加框体信息
                                    Good good = new Good();
                                    good.setViewType(UrlType.propInfo);
                                    goods.add(good);
                                }
                            }
                            adapter.notifyDataSetChanged();
                            binding.swipeRefreshLayout.setLoadmoreEnable(goods.size() < count);
                            offset = goods.size();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                };

                RetrofitCallback<String> callback = new RetrofitCallback<>((BaseActivity) getActivity(), responseHandler, null);
                // Refresh always fetches from offset 0 with a page size of 100.
                Call<String> call = apiService.getMallGoods(url, authToken, 0, 100);
                call.enqueue(callback);
            }
        } else {
            binding.swipeRefreshLayout.finishRefresh();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        goods.clear();
        if (savedInstanceState != null) {
            List<Good> tempGoods = savedInstanceState.getParcelableArrayList("BUNDLE_KEY_GOOD_LIST");
            if (tempGoods != null) {
                goods.addAll(tempGoods);
            }
            offset = savedInstanceState.getInt("BUNDLE_KEY_CURRENT_OFFSET");
        }

        // Arguments are required, and the type must be a valid UrlType ordinal.
        commodityType = getArguments().getInt("BUNDLE_KEY_COMMODITY_TYPE");

        LinearLayoutManager layoutManager;
        switch (UrlType.values()[commodityType]) {
            case prize:
                layoutManager = new GridLayoutManager(getActivity(), 3); // 3列
                url = UrlType.prize.url;
                break;
            case diamond:
                layoutManager = new GridLayoutManager(getActivity(), 2); // 2列
                url = UrlType.diamond.url;
                break;
            case prop:
                layoutManager = new GridLayoutManager(getActivity(), 2); // 2列
                url = UrlType.prop.url;
                break;
            case withdraw:
                layoutManager = new LinearLayoutManager(getActivity()); // 列表
                url = UrlType.withdraw.url;
                break;
            // margin and propInfo leave url unset, so on a fresh instance it stays null and
            // refresh returns at once.
            default:
                layoutManager = new GridLayoutManager(getActivity(), 3); // 3列
                break;
        }

        // 加载视图
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_commodity_child, null, false);
        // The token stored under X-FANTASY-TOKEN is sent with a Bearer prefix; a missing token
        // yields the prefix alone.
        authToken = "Bearer " + PreferenceStore.getInstance().getString(getActivity(), "X-FANTASY-TOKEN", "");
        adapter = new CommodityAdapter(getActivity(), goods, commodityType);

        // 刷新
        refresh(true);
        // 初始化视图
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        // Horizontal padding of 18 units, scaled by the screen's shorter side.
        int paddingLeft = Math.round(ScreenMetrics.getInstance(getActivity()).getMinSideRatio() * 18);
        binding.recyclerView.setPadding(paddingLeft, 0, paddingLeft, 0);

        // 设置下拉刷新和加载更多
        binding.swipeRefreshLayout.setLoadmoreEnable(false);
        binding.swipeRefreshLayout.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {
            @Override
            public void onRefresh() {
                // 刷新
                refresh(true);
            }

            @Override
            public void onRefreshPulStateChange(float dragDistance, int limitDistance) {

            }

            @Override
            public void onLoading() {
                // 加载
                loadGoods(offset, url);
            }

            @Override
            public void onLoadmorePullStateChange(float slideDistance, int limitDistance) {

            }
        });
        return binding.getRoot();
    }

    @Override
    protected void onEvent(MessageEvent event) {
        switch (Event.values()[event.getCode()]) {
            case UPDATE_MY_WEALTH_AND_REFRESH_DIAMOND_LIST:
                refresh(true);
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // goods is created as an ArrayList, so the cast holds.
        outState.putParcelableArrayList("BUNDLE_KEY_GOOD_LIST", (ArrayList<? extends Parcelable>) goods);
        outState.putInt("BUNDLE_KEY_CURRENT_OFFSET", offset);
    }

    @Override
    public void onStop() {
        // Whenever this page stops, it marks in preferences that wealth should be reloaded.
        PreferenceStore.getInstance().saveBoolean(getActivity().getApplicationContext(), "BUNDLE_KEY_NEED_REFRESH_WEALTH", true);

        super.onStop();
    }
}
