/*
 * Shows the props shop as a two-column grid, loaded from the "coin" mall path in one request of up
 * to 100 goods, with no paging. refresh either forces the load or loads only while the list is
 * empty and no response has arrived. The parent pager calls it with force false on page selection,
 * and onEvent forces it after pay_success. The goods list is saved to and restored from instance
 * state.
 */
package com.drasavel.fantasy.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.adapter.CommodityAdapter;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.base.BaseFragment;
import com.drasavel.fantasy.base.Event;
import com.drasavel.fantasy.databinding.CommodityDiamondBinding;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.api2.FantasyApi;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.api2.RetrofitCallback;
import com.drasavel.fantasy.model.entity.Good;
import com.drasavel.fantasy.model.entity.MessageEvent;
import com.drasavel.fantasy.util.PreferenceStore;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Call;

public class CommodityFragmentProp extends BaseFragment {
    private CommodityDiamondBinding binding;
    private CommodityAdapter adapter;
    /**
     * Not final, because onCreateView swaps in the restored list; it must be set before the
     * adapter is built from it.
     */
    private List<Good> goods = new ArrayList<>();
    private String authToken;
    /**
     * Set when a response arrives, so a non-forced refresh does not request an empty result again.
     */
    private boolean loaded = false;

    public void refresh(boolean force) {
        // && binds tighter than ||: no adapter, or empty and never loaded, or force.
        if (binding.recyclerView.getAdapter() == null || (binding.recyclerView.getAdapter().getItemCount() <= 0) && !loaded || force) {
            ResponseHandler<String, String> responseHandler = new ResponseHandler<String, String>() {
                @Override
                public void onResponse(Call<String> call, retrofit2.Response<String> response, ApiMarker apiMarker) {
                    try {
                        loaded = true;
                        String responseStr = response.body();
                        Gson gson = new Gson();

                        JSONObject jsonObject = new JSONObject(new JSONTokener(responseStr));
                        String jsonGoodList = ((JSONObject) jsonObject.get("data")).get("goods").toString();
                        List<Good> goodList = gson.fromJson(jsonGoodList, new TypeToken<List<Good>>() {
                        }.getType());

                        // The response replaces the whole list. The server's count is not read,
                        // since this page has no load-more.
                        goods.clear();
                        goods.addAll(goodList);
                        adapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };
            FantasyApi apiService = ((BaseActivity) getActivity()).getApiService();
            RetrofitCallback<String> callback = new RetrofitCallback<>((BaseActivity) getActivity(), responseHandler, null);
            Call<String> call = apiService.getMallGoods("coin", authToken, 0, 100);
            call.enqueue(callback);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        goods.clear();
        if (savedInstanceState != null) {
            // Restoring reassigns the field instead of copying into it. It happens before the
            // adapter is created, so the adapter is given the restored list.
            goods = savedInstanceState.getParcelableArrayList("BUNDLE_KEY_GOOD_LIST");
        }

        // 加载视图
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_commodity_diamond, null, false);
        authToken = "Bearer " + PreferenceStore.getInstance().getString(getActivity(), "X-FANTASY-TOKEN", "");
        // The adapter is given UrlType.prop's ordinal as its type, the same value a prop page of
        // CommodityFragmentChild would pass.
        adapter = new CommodityAdapter(getActivity(), goods, CommodityFragmentChild.UrlType.prop.ordinal());

        // 初始化视图
        binding.recyclerView.setNestedScrollingEnabled(false);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        // 刷新
        refresh(true);

        return binding.getRoot();
    }

    @Override
    protected void onEvent(MessageEvent event) {
        // The base handler runs first; pay_success then forces a reload of the list.
        super.onEvent(event);
        switch (Event.values()[event.getCode()]) {
            case pay_success:
                refresh(true);
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Relies on goods being an ArrayList, whether newly created or restored.
        outState.putParcelableArrayList("BUNDLE_KEY_GOOD_LIST", (ArrayList<? extends Parcelable>) goods);
    }
}
