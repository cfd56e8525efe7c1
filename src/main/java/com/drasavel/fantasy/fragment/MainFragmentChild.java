/*
 * Shows one sports lobby's main list in a pull-to-refresh RecyclerView and routes taps on its
 * items to other screens. onCreateView picks the lobby type from the fragment arguments, wires the
 * adapter to the shared items list and starts the first load. loadMainList fetches that lobby's
 * categories and refills the list in place, and it runs again on pull-to-refresh and on login or
 * logout events. handleItemClick turns a tapped item's sub-show type into a Bundle and the
 * activity to open.
 */
package com.drasavel.fantasy.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.activity.ctsDtl.CtsDtlAct;
import com.drasavel.fantasy.activity.main.ActivityListActivity;
import com.drasavel.fantasy.activity.main.CategoryListActivity;
import com.drasavel.fantasy.adapter.ItemMainAdapter;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.base.BaseFragment;
import com.drasavel.fantasy.base.Event;
import com.drasavel.fantasy.databinding.FragmentMainChildBinding;
import com.drasavel.fantasy.util.PreferenceStore;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.api2.FantasyApi;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.api2.RetrofitCallback;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.ItemMain;
import com.drasavel.fantasy.model.entity.MessageEvent;
import com.drasavel.fantasy.model.myenum.LobbyType;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class MainFragmentChild extends BaseFragment {

    /**
     * Final and handed to the adapter in onCreateView, so the response handler refills this same
     * instance with clear and addAll and only needs notifyDataSetChanged to redraw.
     */
    private final List<ItemMain> items = new ArrayList<>();
    private ItemMainAdapter adapter;
    private FragmentMainChildBinding binding;
    /**
     * Stays football unless onCreateView finds an argument ordinal below the number of LobbyType
     * values.
     */
    private LobbyType lobbyType = LobbyType.football;

    /**
     * Shows the activity's loading indicator, then requests the main categories for lobbyType with
     * a bearer header built from the stored X-FANTASY-TOKEN preference; onComplete hides the
     * indicator and ends any swipe refresh, so both the first load and a pull refresh finish
     * there.
     */
    private void loadMainList() {
        ((BaseActivity) getActivity()).showLoading();
        String xFantasyToken = "Bearer " + PreferenceStore.getInstance().getString(getActivity(), "X-FANTASY-TOKEN", "");
        FantasyApi api = ((BaseActivity) getActivity()).getApiService();
        RetrofitCallback<String> c = new RetrofitCallback(((BaseActivity) getActivity()), new ResponseHandler<String, String>() {
            @Override
            public void onComplete(ApiMarker marker) {
                ((BaseActivity) getActivity()).hideLoading();
                binding.swipeRefresh.finishRefresh();
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response, ApiMarker marker) {
                // The body is parsed as JSON and its data field is read into ItemMain entries with
                // Gson. If the body itself fails to parse, the list keeps its old items; if data
                // is missing, the list has already been cleared and redraws empty.
                try {
                    String body = response.body();
                    Gson gson = new Gson();
                    JSONObject object = new JSONObject(body);
                    items.clear();
                    List<ItemMain> items1 = gson.fromJson(object.get("data").toString(), new TypeToken<List<ItemMain>>() {
                    }.getType());
                    items.addAll(items1);
                    adapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                    adapter.notifyDataSetChanged();
                }
            }

        }, null);
        api.getMainCategories(xFantasyToken, lobbyType.getUrlParam()).enqueue(c);
    }

    /**
     * Null items, items without a sub-show type and any sub-show type other than the three cases
     * are ignored. CONTEST_BASIC opens the contest detail screen with a Contest carrying only the
     * expanded contest's id and the type lineupPk. CATEGORY_BASIC and CONTEST_IMG both pass the
     * item id as category id and the lobby ordinal as sport id, but open CategoryListActivity and
     * ActivityListActivity respectively.
     */
    private void handleItemClick(ItemMain item) {
        if (item != null) {
            if (item.getSubShowType() != null) {
                Bundle bundle = new Bundle();
                switch (item.getSubShowType()) {
                    case "CONTEST_BASIC":
                        Contest contest = new Contest();
                        contest.setId(item.getExpandedContest().getContestId());
                        contest.setContestType("lineupPk");
                        bundle.putSerializable("BUNDLE_KEY_CONTEST", contest);
                        ((BaseActivity) getActivity()).startActivityAnimated(bundle, CtsDtlAct.class, -1);
                        break;
                    case "CATEGORY_BASIC":
                        bundle.putInt("BUNDLE_KEY_CATEGORY_ID", item.getId());
                        bundle.putInt("BUNDLE_KEY_SPORT_ID", lobbyType.ordinal());
                        ((BaseActivity) getActivity()).startActivityAnimated(bundle, CategoryListActivity.class, -1);
                        break;
                    case "CONTEST_IMG":
                        bundle.putInt("BUNDLE_KEY_CATEGORY_ID", item.getId());
                        bundle.putInt("BUNDLE_KEY_SPORT_ID", lobbyType.ordinal());
                        ((BaseActivity) getActivity()).startActivityAnimated(bundle, ActivityListActivity.class, -1);
                        break;
                }
            }
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_child, null, false);
        // The arguments must be set; a missing key reads as 0. For example 1 selects
        // LobbyType.values()[1], while a value at or past the enum's length leaves the football
        // default.
        int lobbyTypeOrdinal = getArguments().getInt("BUNDLE_KEY_MAIN_LOBBY_TYPE");
        if (lobbyTypeOrdinal < LobbyType.values().length) {
            lobbyType = LobbyType.values()[lobbyTypeOrdinal];
        }
        adapter = new ItemMainAdapter(getActivity(), items);
        adapter.setOnItemClickListener(new ItemMainAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ItemMain item) {
                handleItemClick(item);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);

        // refresh
        LayoutInflater.from(getActivity().getApplicationContext())
                .inflate(R.layout.my_progress, null, false);
        // Load-more is disabled, so of the listener's callbacks only onRefresh acts, reloading the
        // whole list.
        binding.swipeRefresh.setLoadmoreEnable(false);
        binding.swipeRefresh.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {
            @Override
            public void onLoading() {
            }

            @Override
            public void onRefresh() {
                loadMainList();
            }

            @Override
            public void onRefreshPulStateChange(float dy, int velocityY) {

            }

            @Override
            public void onLoadmorePullStateChange(float moveDistance, int velocity) {
            }
        });
        // 初始化数据
        loadMainList();
        return binding.getRoot();
    }

    @Override
    protected void onEvent(MessageEvent messageEvent) {
        super.onEvent(messageEvent);
        // The message code is used as an index into Event.values(); the two login-success events
        // and login_out reload the list, and other events are ignored here.
        switch (Event.values()[messageEvent.getCode()]) {
            case MOBILE_LOGIN_SUCCESS:
            case WE_CHAT_LOGIN_SUCCESS:
            case login_out:
                loadMainList();
                break;
        }
    }
}
