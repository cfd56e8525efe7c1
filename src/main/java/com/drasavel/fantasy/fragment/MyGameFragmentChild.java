/*
 * Shows one list of the user's contests in a swipe-to-refresh RecyclerView and pages more in from
 * the API. The Possessive value from the arguments picks the source. PUBLIC asks for contests of a
 * sub-category id and keeps the raw download in allContests, which displayContests filters and
 * sorts into the shown list. PRIVATE asks for contests of a ranking type and writes straight into
 * the shown list. reload replaces the data from offset 0 and loadMore appends from currentOffset;
 * each response turns load-more on only while the server count is larger than what is held, and
 * the listed login, wealth and contest events trigger a reload.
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
import com.drasavel.fantasy.adapter.MyGameAdapter;
import com.drasavel.fantasy.b.Action;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.base.BaseFragment;
import com.drasavel.fantasy.base.Event;
import com.drasavel.fantasy.databinding.MyGameChildBinding;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.api2.FantasyApi;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.api2.RetrofitCallback;
import com.drasavel.fantasy.model.entity.BaseResp;
import com.drasavel.fantasy.model.entity.BaseRespData2;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.MessageEvent;
import com.drasavel.fantasy.util.ContestComparator;
import com.drasavel.fantasy.util.LineupUtils;
import com.drasavel.fantasy.util.UserSession;
import com.drasavel.fantasy.widget.LastItemSpacingDecoration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MyGameFragmentChild extends BaseFragment {
    private MyGameChildBinding binding;
    private MyGameAdapter adapter;
    /**
     * The list the adapter draws from. It is only cleared and refilled, never reassigned, since it
     * is final and was handed to MyGameAdapter at creation. In PRIVATE mode it holds the
     * downloaded contests directly; in PUBLIC mode it holds the filtered, sorted view of
     * allContests.
     */
    private final List<Contest> contests = new ArrayList<>();
    /**
     * Every contest downloaded in PUBLIC mode, before the selector bar's full-contest filter and
     * sort are applied; PRIVATE mode never writes to it.
     */
    private final List<Contest> allContests = new ArrayList<>();
    /**
     * Ranking type sent to the PRIVATE endpoint and used to pick the empty-state picture; stays
     * null when the arguments omit it.
     */
    private String rankingType = null;
    /**
     * Sub-category id sent to the PUBLIC endpoint; stays 0 when the arguments omit it.
     */
    private int categoryId;
    private boolean hasSelectorBar;
    /**
     * Count of contests already downloaded. It is the start passed to the next loadMore call, and
     * each successful response resets it to the number downloaded so far.
     */
    private int currentOffset = 0;
    private ActionListener actionListener;
    /**
     * Chooses which endpoint and which list reload and loadMore use.
     */
    private Possessive possessive;

    /**
     * Stored in the arguments as its ordinal, so PUBLIC is 0 and PRIVATE is 1.
     */
    public enum Possessive {
        PUBLIC,
        PRIVATE
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Starts empty so a recreated view does not stack the saved list on top of one left from
        // the earlier view.
        contests.clear();
        if (savedInstanceState != null) {
            ArrayList<Contest> savedContests = savedInstanceState.getParcelableArrayList("BUNDLE_KEY_CONTEST_LIST");
            if (savedContests != null) {
                contests.addAll(savedContests);
            }
            // Restores the paging offset along with the list, though reload below still refetches
            // from offset 0 and replaces both when it succeeds.
            currentOffset = savedInstanceState.getInt("BUNDLE_KEY_CURRENT_OFFSET");
        }

        Bundle args = getArguments();

        // Each containsKey check keeps the field's default when that key is absent.
        if (args.containsKey("BUNDLE_KEY_RANKING_TYPE")) {
            rankingType = args.getString("BUNDLE_KEY_RANKING_TYPE");
        }
        if (args.containsKey("BUNDLE_KEY_CATEGORY_ID")) {
            categoryId = args.getInt("BUNDLE_KEY_CATEGORY_ID");
        }
        if (args.containsKey("BUNDLE_KEY_HAS_SELECTOR_BAR")) {
            hasSelectorBar = args.getBoolean("BUNDLE_KEY_HAS_SELECTOR_BAR");
        }
        // A missing key reads as 0 and so selects PUBLIC; a number other than 0 or 1 throws
        // ArrayIndexOutOfBoundsException.
        possessive = Possessive.values()[args.getInt("BUNDLE_KEY_POSSESSIVE")];
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_game_child, null, false);

        // When the selector bar's filter or sort changes, the shown list is rebuilt from
        // allContests without another request.
        binding.selectorBar.setI(new Action() {
            @Override
            public void action() {
                displayContests(allContests);
            }
        });
        if (!hasSelectorBar) {
            binding.selectorBar.setVisibility(View.GONE);
        }
        int leftTopIconType = args.getInt("BUNDLE_KEY_LEFT_TOP_ICON_TYPE");
        adapter = new MyGameAdapter(getActivity(), contests, leftTopIconType, true, null);
        // Only enqueues the request. The adapter it will notify already exists, and the loading
        // layout stays up until the callback's onComplete hides it.
        reload();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.addItemDecoration(new LastItemSpacingDecoration());
        binding.recyclerView.setAdapter(adapter);
        // Load-more starts off; a response that reports more contests than are held switches it
        // on.
        binding.swipeRefreshLayout.setLoadmoreEnable(false);
        binding.swipeRefreshLayout.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }

            @Override
            public void onRefreshPulStateChange(float percent, int dy) {

            }

            @Override
            public void onLoading() {
                // Pulling up fetches the next page, starting after the contests already held.
                loadMore(currentOffset);
            }

            @Override
            public void onLoadmorePullStateChange(float percent, int dy) {

            }
        });

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onEvent(MessageEvent event) {
        super.onEvent(event);

        // The event code is an Event ordinal. Each listed event reloads the whole list, and every
        // other event is ignored.
        switch (Event.values()[event.getCode()]) {
            case MOBILE_LOGIN_SUCCESS:
            case WE_CHAT_LOGIN_SUCCESS:
            case SYNCHRONIZED_SUCCESS:
            case UPDATE_MY_WEALTH:
            case UPDATE_MY_WEALTH_AND_REFRESH_DIAMOND_LIST:
            case COMMIT_QUESTION_SUCCESS:
            case UPDATE_MY_CONTEST_LIST:
            case login_out:
                reload();
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The cast holds because the field is always an ArrayList. onCreateView reads the saved
        // list and offset back.
        outState.putParcelableArrayList("BUNDLE_KEY_CONTEST_LIST", (ArrayList) contests);
        outState.putInt("BUNDLE_KEY_CURRENT_OFFSET", currentOffset);
    }


    /**
     * The value passed as pageNumber is currentOffset, a count of contests held, and it is sent as
     * the start with a page size of 100.
     */
    private void loadMore(final int pageNumber) {
        switch (possessive) {
            case PUBLIC:
                RetrofitCallback<String> callback1 = new RetrofitCallback<>((BaseActivity) getActivity(),
                        new ResponseHandler<String, String>() {
                            @Override
                            public void onComplete(ApiMarker apiMarker) {
                                // Stops the load-more spinner and shows or hides the empty state
                                // based on the shown list.
                                binding.swipeRefreshLayout.finishLoadmore();
                                updateEmptyView();
                            }

                            @Override
                            public void onResponse(Call<String> call, Response<String> response,
                                                   ApiMarker apiMarker) {
                                String body = response.body();

                                BaseResp<BaseRespData2<Contest>> baseResp =
                                        new Gson().fromJson(body, new TypeToken<BaseResp<BaseRespData2<Contest>>>() {
                                        }.getType());

                                List<Contest> list = baseResp.getData().getData();
                                // Appends to the raw list and then re-filters all of it, so a new
                                // page is sorted together with earlier ones rather than added at
                                // the end.
                                allContests.addAll(list);
                                displayContests(allContests);
                                // Keeps loading on while fewer than the server count are downloaded.
                                // For example, 100 of 250 leaves it on; at 250 of 250 it turns
                                // off.
                                binding.swipeRefreshLayout.setLoadmoreEnable(allContests.size() < baseResp.getData().getCount());

                                currentOffset = allContests.size();
                            }
                        }, null);

                ((BaseActivity) getActivity()).getApiService()
                        .getSubCategoryContests(UserSession.getAuthHeader(getActivity()), pageNumber, 100, String.valueOf(categoryId))
                        .enqueue(callback1);

                break;
            case PRIVATE:
                FantasyApi apiService = ((BaseActivity) getActivity()).getApiService();
                RetrofitCallback<String> callback = new RetrofitCallback<>((BaseActivity) getActivity(),
                        new ResponseHandler<String, String>() {
                            @Override
                            public void onComplete(ApiMarker apiMarker) {
                                binding.swipeRefreshLayout.finishLoadmore();
                                updateEmptyView();
                            }

                            @Override
                            public void onResponse(Call<String> call, Response<String> response, ApiMarker apiMarker) {
                                String body = response.body();

                                BaseResp<BaseRespData2<Contest>> baseResp = new Gson()
                                        .fromJson(body, new TypeToken<BaseResp<BaseRespData2<Contest>>>() {
                                        }.getType());

                                List<Contest> list = baseResp.getData().getData();
                                // PRIVATE pages are appended as they arrive, without filtering or
                                // sorting.
                                contests.addAll(list);
                                adapter.notifyDataSetChanged();
                                // Example: a reload bringing 100 of a count of 250 leaves
                                // load-more on with offset 100. Pages of 100 and then 50 bring the
                                // held count to 250, which switches it off.
                                binding.swipeRefreshLayout.setLoadmoreEnable(contests.size() < baseResp.getData().getCount());
                                currentOffset = contests.size();
                            }
                        }, null);

                apiService.getContestsOfType(UserSession.getAuthHeader(getActivity()), pageNumber, 100, rankingType)
                        .enqueue(callback);

                break;
        }
    }


    private void reload() {
        switch (possessive) {
            case PUBLIC:
                // The PUBLIC reload asks for up to 10000 contests from offset 0 in one request,
                // while the PRIVATE reload below asks for 100.
                RetrofitCallback<String> callback1 = new RetrofitCallback<>((BaseActivity) getActivity(),
                        new ResponseHandler<String, String>() {
                            @Override
                            public void onComplete(ApiMarker apiMarker) {
                                // Hides the first-load placeholder, ends any pull-to-refresh
                                // animation and updates the empty state.
                                binding.loadingLayout.setVisibility(View.GONE);
                                binding.swipeRefreshLayout.finishRefresh();
                                updateEmptyView();
                            }

                            @Override
                            public void onResponse(Call<String> call, Response<String> response,
                                                   ApiMarker apiMarker) {
                                String body = response.body();

                                BaseResp<BaseRespData2<Contest>> baseResp =
                                        new Gson().fromJson(body, new TypeToken<BaseResp<BaseRespData2<Contest>>>() {
                                        }.getType());
                                // Clearing first keeps repeated reloads from duplicating contests.
                                allContests.clear();
                                allContests.addAll(baseResp.getData().getData());
                                displayContests(allContests);
                                binding.swipeRefreshLayout.setLoadmoreEnable(allContests.size() < baseResp.getData().getCount());
                                // Counts every downloaded contest, filtered or not, so the next
                                // page starts after what was fetched.
                                currentOffset = allContests.size();
                            }
                        }, null);

                ((BaseActivity) getActivity()).getApiService()
                        .getSubCategoryContests(UserSession.getAuthHeader(getActivity()), 0, 10000, "" + categoryId)
                        .enqueue(callback1);

                break;

            case PRIVATE:
                RetrofitCallback<String> callback = new RetrofitCallback<>((BaseActivity) getActivity(),
                        new ResponseHandler<String, String>() {
                            @Override
                            public void onComplete(ApiMarker apiMarker) {
                                binding.loadingLayout.setVisibility(View.GONE);
                                binding.swipeRefreshLayout.finishRefresh();
                                updateEmptyView();
                            }

                            @Override
                            public void onResponse(Call<String> call, Response<String> response, ApiMarker apiMarker) {
                                String body = response.body();

                                BaseResp<BaseRespData2<Contest>> baseResp = new Gson()
                                        .fromJson(body, new TypeToken<BaseResp<BaseRespData2<Contest>>>() {
                                        }.getType());
                                // Replaces the shown list wholesale; the selector bar filter and
                                // sort are not applied in this mode.
                                contests.clear();

                                contests.addAll(baseResp.getData().getData());
                                adapter.notifyDataSetChanged();
                                binding.swipeRefreshLayout.setLoadmoreEnable(contests.size() < baseResp.getData().getCount());
                                currentOffset = contests.size();

                                // Tell the host when live contests are shown
                                if(rankingType == "living" && contests.size() > 0)
                                    actionListener.action(1);
                            }
                        }, null);

                ((BaseActivity) getActivity()).getApiService()
                        .getContestsOfType(UserSession.getAuthHeader(getActivity()), 0, 100, rankingType)
                        .enqueue(callback);
                break;
        }
    }

    /**
     * The parameter shadows the field of the same name, and both callers pass that field. It works
     * on a copy, so removing full contests and sorting never change the downloaded list. The
     * result then replaces the shown list and the adapter redraws.
     */
    private void displayContests(List<Contest> allContests) {
        List<Contest> copy = new ArrayList<>();
        copy.addAll(allContests);
        if (binding.selectorBar.getFull()) {
            // Full contests are dropped only while the selector bar's full toggle is set.
            LineupUtils.removeFullContests(copy);
        }
        // The comparator orders contests by the selector bar's current condition.
        Collections.sort(copy, new ContestComparator(binding.selectorBar.getCondition()));
        contests.clear();
        contests.addAll(copy);
        adapter.notifyDataSetChanged();
    }


    /**
     * Called from every onComplete, so it reflects the list after each load ends.
     */
    private void updateEmptyView() {
        // The no-data layout shows only when nothing is displayed. In PUBLIC mode that includes
        // the case where every downloaded contest was filtered out as full.
        if (contests == null || contests.size() == 0) {
            binding.layoutNoData.linearLayout.setVisibility(View.VISIBLE);
            if (rankingType != null) {
                // Each known ranking type gets its own picture and a shared prompt filled with
                // that type's label. An unknown type shows the layout with whatever picture and
                // text it last had.
                switch (rankingType) {
                    case "upcoming":
                        binding.layoutNoData.imageView.setImageResource(R.mipmap.contest_nd_1);
                        binding.layoutNoData.textView.setText(String.format(getString(R.string.no_data_prompt_1),
                                getString(R.string.upcoming)));
                        break;
                    case "living":
                        binding.layoutNoData.imageView.setImageResource(R.mipmap.contest_nd_2);
                        binding.layoutNoData.textView.setText(String.format(getString(R.string.no_data_prompt_1),
                                getString(R.string.living)));
                        break;
                    case "completed":
                        binding.layoutNoData.imageView.setImageResource(R.mipmap.contest_nd_3);
                        binding.layoutNoData.textView.setText(String.format(getString(R.string.no_data_prompt_1),
                                getString(R.string.completed)));
                        break;

                }
            } else {
                // With no ranking type, a generic prompt is shown.
                binding.layoutNoData.imageView.setImageResource(R.mipmap.contest_nd_3);
                binding.layoutNoData.textView.setText(getString(R.string.no_data_prompt_2));
            }
        } else {
            binding.layoutNoData.linearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Must be set before a PRIVATE reload of the living type returns contests, because that
     * callback calls the listener without a null check.
     */
    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * The only type value sent in this class is 1, when live contests arrive.
     */
    public interface ActionListener {
        void action(int type);
    }
}
