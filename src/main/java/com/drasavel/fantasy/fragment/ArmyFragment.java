/*
 * Lists one army's contests, notices, members or transactions, chosen by the integer request type
 * in the arguments, with pull-to-refresh and paged load-more for contests. load picks a parser for
 * the type and enqueues a call whose RefreshCallback replaces the list. loadMore always asks for
 * the next contest page, and LoadMoreCallback appends it. Both callbacks read the shared parser
 * field when the response arrives, so that field must match the call in flight. For type 3 a
 * refresh is followed by a member request, and those members are appended after the transactions.
 */
package com.drasavel.fantasy.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.activity.my.ArmyActivity;
import com.drasavel.fantasy.activity.my.CallbackActivity;
import com.drasavel.fantasy.adapter.ArmyAdapter2;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.base.BaseFragment;
import com.drasavel.fantasy.databinding.CommodityChildBinding;
import com.drasavel.fantasy.model.api2.FantasyApi;
import com.drasavel.fantasy.model.entity.Army;
import com.drasavel.fantasy.model.entity.ArmyNotice;
import com.drasavel.fantasy.model.entity.ArmyTransaction;
import com.drasavel.fantasy.model.entity.BaseResp;
import com.drasavel.fantasy.model.entity.BaseRespData2;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.util.PreferenceStore;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArmyFragment<T extends Parcelable> extends BaseFragment {

    private final ArrayList<T> items = new ArrayList<>();
    private final Callback refreshCallback = new RefreshCallback();
    private final Callback loadMoreCallback = new LoadMoreCallback();
    private String authorization;
    private Parser parser;
    private CommodityChildBinding binding;
    /**
     * Integer.MIN_VALUE means the type has not yet been read from the arguments, and load ignores
     * calls until then.
     */
    private int requestType = Integer.MIN_VALUE;
    private int armyId;
    /**
     * Number of items already shown, used as the start index of the next contest page.
     */
    private int offset = 0;
    private ArmyAdapter2<T> adapter;

    /**
     * Sets parser before enqueueing so the callback reads the response with the matching format.
     * Types outside 0 to 3 start no request. Contests are fetched from index 0 with up to 100 per
     * page.
     */
    private void load(int requestType, int armyId, Callback callback) {
        if (requestType == Integer.MIN_VALUE) {
            return;
        }
        FantasyApi apiService = ((BaseActivity) getActivity()).getApiService();
        switch (requestType) {
            case 0:
                parser = new ContestParser();
                apiService.getArmyContests(authorization, armyId, 0, 100).enqueue(callback);
                break;
            case 1:
                parser = new NoticeParser();
                apiService.getArmyNotice(authorization).enqueue(callback);
                break;
            case 2:
                parser = new MemberParser();
                apiService.getArmy("" + armyId, authorization).enqueue(callback);
                break;
            case 3:
                parser = new TransactionParser();
                apiService.getArmyTransaction(armyId, authorization).enqueue(callback);
                break;
        }
    }

    /**
     * Always requests contests, whatever the type; the page starts at the given offset and holds
     * up to 100 items.
     */
    private void loadMore(int offset, int armyId, Callback callback) {
        ((BaseActivity) getActivity()).getApiService().getArmyContests(authorization, armyId, offset, 100).enqueue(callback);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        items.clear();
        if (savedInstanceState != null) {
            ArrayList<T> savedItems = savedInstanceState.getParcelableArrayList("BUNDLE_KEY_DATA_LIST");
            if (savedItems != null) {
                items.addAll(savedItems);
            }
            // The restored items and offset stay on screen until the first refresh below replaces
            // them.
            offset = savedInstanceState.getInt("BUNDLE_KEY_CURRENT_OFFSET");
        }
        Bundle arguments = getArguments();
        // getInt returns 0 when the key is absent, and 0 selects the contest list.
        requestType = arguments.getInt("BUNDLE_KEY_URL");
        Army army = arguments.getParcelable("BUNDLE_KEY_ARMY");
        if (army != null) {
            armyId = army.easyGetIntArmyId();
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_commodity_child, null, false);
        binding.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("FROM_WHERE", CallbackActivity.FromWhere._1);
                ((BaseActivity) getActivity()).startActivityAnimated(bundle, CallbackActivity.class, -1);
            }
        });
        // The icon that opens CallbackActivity is shown only on the notice list, and only when the
        // army's captain is viewing it.
        if (requestType == 1 && army != null && army.isCaptain()) {
            binding.icon.setVisibility(View.VISIBLE);
        } else {
            binding.icon.setVisibility(View.GONE);
        }

        // Built before the first load because every API call made by load and loadMore passes it.
        authorization = "Bearer " + PreferenceStore.getInstance().getString(getActivity(), "X-FANTASY-TOKEN", "");
        adapter = new ArmyAdapter2<>(getActivity(), items, requestType);
        adapter.setArmy(army);
        load(requestType, armyId, new RefreshCallback());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        binding.swipeRefreshLayout.setLoadmoreEnable(false);
        binding.swipeRefreshLayout.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {
            @Override
            public void onRefresh() {
                load(requestType, armyId, refreshCallback);
            }

            @Override
            public void onRefreshPulStateChange(float progress, int total) {
                // do nothing
            }

            @Override
            public void onLoading() {
                loadMore(offset, armyId, loadMoreCallback);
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
        outState.putParcelableArrayList("BUNDLE_KEY_DATA_LIST", items);
        outState.putInt("BUNDLE_KEY_CURRENT_OFFSET", offset);
    }

    /**
     * Only ContestParser reports a nonzero count. For every other type items.size() < count is
     * false, so load more stays disabled.
     */
    private interface Parser {

        List parseList(String body);

        int parseCount(String body);
    }

    /**
     * Reads the transactions array under data and sets the flag to 0 on each entry, while
     * MemberParser sets it to 1 on members, so entries in the combined type 3 list can be told
     * apart. A JSON error is logged and the result is null.
     */
    private class TransactionParser implements Parser {
        @Override
        public List parseList(String body) {
            List<ArmyTransaction> list = null;
            try {
                JSONObject root = new JSONObject(body);
                JSONObject data = (JSONObject) root.get("data");
                list = new Gson().fromJson(data.get("transactions").toString(), new TypeToken<List<ArmyTransaction>>() {
                }.getType());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (requestType) {
                case 3:
                    if (list != null) {
                        for (ArmyTransaction armyTransaction : list) {
                            armyTransaction.setHasIn(0);
                        }
                    }
                    break;
            }
            return list;
        }

        @Override
        public int parseCount(String body) {
            return 0;
        }
    }

    private class MemberParser implements Parser {
        @Override
        public List parseList(String body) {
            List members = null;
            // Returns null when detached. The description goes to the host when it is an
            // ArmyActivity; the manage screen has no header to show it.
            if (getActivity() == null) {
                return members;
            }
            try {
                JSONObject root = new JSONObject(body);
                JSONObject data = (JSONObject) root.get("data");
                String description = data.get("description").toString();
                if (getActivity() instanceof ArmyActivity) {
                    ((ArmyActivity) getActivity()).updateDescription(description);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            BaseResp<Army<ArmyTransaction>> baseResp = new Gson().fromJson(body, new TypeToken<BaseResp<Army<ArmyTransaction>>>() {
            }.getType());
            if (baseResp.getData() == null) {
                return members;
            }
            // Hands the freshly fetched army to the adapter before its members are returned.
            adapter.setArmy(baseResp.getData());
            members = baseResp.getData().getMembers();
            // Members get the flag set to 1 only when they are appended to a type 3 transaction
            // list.
            switch (requestType) {
                case 3:
                    for (ArmyTransaction armyTransaction : (List<ArmyTransaction>) members) {
                        armyTransaction.setHasIn(1);
                    }
                    break;
            }
            return members;
        }

        @Override
        public int parseCount(String body) {
            return 0;
        }
    }

    private class NoticeParser implements Parser {
        @Override
        public List parseList(String body) {
            // The data field is itself the notice list.
            return (List) ((BaseResp) new Gson().fromJson(body, new TypeToken<BaseResp<List<ArmyNotice>>>() {
            }.getType())).getData();
        }

        @Override
        public int parseCount(String body) {
            return 0;
        }
    }

    private class ContestParser implements Parser {
        @Override
        public List parseList(String body) {
            // The body is parsed here and again in parseCount, because each callback calls both
            // with the same body.
            BaseResp<BaseRespData2<Contest>> baseResp = new Gson().fromJson(body, new TypeToken<BaseResp<BaseRespData2<Contest>>>() {
            }.getType());
            return baseResp.getData().getData();
        }

        @Override
        public int parseCount(String body) {
            BaseResp<BaseRespData2<Contest>> baseResp = new Gson().fromJson(body, new TypeToken<BaseResp<BaseRespData2<Contest>>>() {
            }.getType());
            return baseResp.getData().getCount();
        }
    }

    /**
     * Appends the parsed page and moves offset forward. After a refresh of 100 out of 250
     * contests, two load-more pages move offset to 200 and then 250, where load more is switched
     * off. A failed response or a null list only closes the indicator.
     */
    private class LoadMoreCallback implements Callback<String> {
        @Override
        public void onFailure(Call<String> call, Throwable t) {
            binding.swipeRefreshLayout.finishLoadmore();
        }

        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            if (!response.isSuccessful()) {
                binding.swipeRefreshLayout.finishLoadmore();
                return;
            }
            String body = response.body();
            int count = parser.parseCount(body);
            List list = parser.parseList(body);
            if (list == null) {
                binding.swipeRefreshLayout.finishLoadmore();
                return;
            }
            items.addAll(list);
            adapter.notifyDataSetChanged();
            binding.swipeRefreshLayout.finishLoadmore();
            binding.swipeRefreshLayout.setLoadmoreEnable(items.size() < count);
            offset = items.size();
        }
    }

    /**
     * Replaces the list only when parsing produced a list; a failed call or a null list keeps the
     * old items and just ends the refresh.
     */
    private class RefreshCallback implements Callback<String> {
        @Override
        public void onFailure(Call<String> call, Throwable t) {
            binding.swipeRefreshLayout.finishRefresh();
        }

        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            if (!response.isSuccessful()) {
                binding.swipeRefreshLayout.finishRefresh();
                return;
            }
            String body = response.body();
            int count = parser.parseCount(body);
            List list = parser.parseList(body);
            if (list == null) {
                binding.swipeRefreshLayout.finishRefresh();
                return;
            }
            items.clear();
            items.addAll(list);
            adapter.notifyDataSetChanged();
            binding.swipeRefreshLayout.setLoadmoreEnable(items.size() < count);
            offset = items.size();
            switch (requestType) {
                case 3:
                    // the army's members are appended after its transactions
                    if (getActivity() == null) {
                        break;
                    }
                    // The parser is switched to MemberParser because the follow-up response is
                    // read through the same field. LoadMoreCallback then appends the members with
                    // a count of 0, which keeps load more off.
                    parser = new MemberParser();
                    ((BaseActivity) getActivity()).getApiService().getArmy("" + armyId, authorization).enqueue(new LoadMoreCallback());
                    break;
            }
            binding.swipeRefreshLayout.finishRefresh();
        }
    }
}
