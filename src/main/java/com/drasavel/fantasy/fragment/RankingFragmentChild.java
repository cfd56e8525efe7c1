/*
 * Shows one ranking list, whose type comes from "BUNDLE_KEY_RANKING_TYPE", with paging and a
 * header showing the signed-in user's own rank. The final rankings list backs the adapter.
 * refreshRankings replaces it with the first page, and loadRankingPage appends the page starting
 * at offset. Both then set offset to the list size and enable load-more only while the list is
 * shorter than the server's count. The swipe layout's refresh and load-more gestures call these
 * two methods. loadMyRanking sets the authorization string that the list requests send and fetches
 * the user's own row. Saved state carries the list and offset across view recreation.
 */
package com.drasavel.fantasy.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.adapter.RankingAdapter;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.base.BaseFragment;
import com.drasavel.fantasy.base.Event;
import com.drasavel.fantasy.databinding.RankingChildBinding;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.api2.RetrofitCallback;
import com.drasavel.fantasy.model.entity.BaseResp;
import com.drasavel.fantasy.model.entity.BaseRespData;
import com.drasavel.fantasy.model.entity.MessageEvent;
import com.drasavel.fantasy.model.entity.Ranking;
import com.drasavel.fantasy.model.entity.User;
import com.drasavel.fantasy.service.UserSession;
import com.drasavel.fantasy.util.PreferenceStore;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jp.promptdialog.util.ImageLoader;
import com.jp.promptdialog.util.ScreenMetrics;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class RankingFragmentChild extends BaseFragment {

    private RankingChildBinding binding;
    private String rankingType;
    private String authorization;
    private float density;
    private RankingAdapter adapter;
    private final List<Ranking> rankings = new ArrayList<>();
    /**
     * Next row to request. It is always set to the current list size after a page arrives, not
     * advanced by the page limit.
     */
    private int offset = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The list is final and outlives the view, so it is emptied before being refilled from
        // saved state.
        rankings.clear();
        density = ScreenMetrics.getInstance(getContext()).getMinSideRatio();

        if (savedInstanceState != null) {
            List<Ranking> saveRankings = savedInstanceState.getParcelableArrayList("BUNDLE_KEY_RANKING_LIST");
            if (saveRankings != null)
                rankings.addAll(saveRankings);
            offset = savedInstanceState.getInt("BUNDLE_KEY_CURRENT_OFFSET");
        }

        rankingType = getArguments().getString("BUNDLE_KEY_RANKING_TYPE");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ranking_child, null, false);
        // The adapter holds a reference to the rankings list, so later changes only need
        // notifyDataSetChanged.
        adapter = new RankingAdapter(getActivity(), null, rankings, getActivity().getClass().getName(), 0);

        // A new first page is requested even when a list was restored. When it arrives, it
        // replaces the restored rows.
        refreshRankings();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        // Image loads tagged with the adapter's class string are paused while the list moves and
        // resumed once it is idle. Only requests tagged with that exact string are affected.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Picasso picasso = Picasso.with(getActivity());
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    picasso.resumeTag(adapter.getClass().toString());
                } else {
                    picasso.pauseTag(adapter.getClass().toString());
                }
            }
        });

        // Load-more starts disabled and is turned on only by a response whose count shows more
        // rows exist.
        binding.swipeRefreshLayout.setLoadmoreEnable(false);
        binding.swipeRefreshLayout.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshRankings();
            }

            @Override
            public void onLoading() {
                // Here the refresh listener's offset parameter goes unused; the fragment's stored
                // offset picks the next page.
                loadRankingPage(offset);
            }

            @Override
            public void onRefreshPulStateChange(float progress, int offset) {

            }

            @Override
            public void onLoadmorePullStateChange(float progress, int offset) {

            }
        });

        loadMyRanking();
        return binding.getRoot();
    }

    /**
     * The empty view is toggled from the list size alone. It runs in onComplete after both refresh
     * and load-more.
     */
    private void updateEmptyState() {
        if (rankings == null || rankings.size() <= 0) {
            binding.noDataBinding.linearLayout.setVisibility(View.VISIBLE);
            binding.noDataBinding.imageView.setImageResource(R.mipmap.ranking_empty);
            binding.noDataBinding.textView.setText(getString(R.string.data_empty));
        } else {
            binding.noDataBinding.linearLayout.setVisibility(View.GONE);
        }
    }

    private void loadRankingPage(final int offset) {
        // Example with a server count of 250: the refresh gives 100 rows and offset 100 with
        // load-more on; the next page gives 200; the one after gives 250, and 250 < 250 is false,
        // so load-more turns off.
        final int limit = 100;

        RetrofitCallback<String> callback = new RetrofitCallback<>((BaseActivity) getActivity(), new ResponseHandler<String, String>() {
            @Override
            public void onComplete(ApiMarker marker) {
                binding.swipeRefreshLayout.finishLoadmore();
                updateEmptyState();
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response, ApiMarker marker) {
                String jsonString = response.body();
                BaseResp<BaseRespData<Ranking>> resp = new Gson().fromJson(jsonString,
                        new TypeToken<BaseResp<BaseRespData<Ranking>>>() {
                        }.getType());

                List<Ranking> rankingList = resp.getData().getRankList();
                // The new rows are appended, not replacing existing ones. The caller must pass the
                // current size as offset, or rows would repeat.
                rankings.addAll(rankingList);
                adapter.notifyDataSetChanged();
                binding.swipeRefreshLayout.setLoadmoreEnable(rankings.size() < resp.getData().getCount());
                RankingFragmentChild.this.offset = rankings.size();
            }
        }, null);

        ((BaseActivity) getActivity()).getApiService().getUserRankings(authorization, offset, limit, rankingType)
                .enqueue(callback);
    }

    /**
     * Does nothing when no user is stored. Otherwise it sets the header user and avatar, builds
     * the bearer string from the stored token, and requests this user's rank for the same ranking
     * type.
     */
    private void loadMyRanking() {
        UserSession userSession = new UserSession(getActivity());

        final User user = userSession.getUser();
        if (user != null) {
            binding.setUser(user);
            // The avatar is sized at 30 units scaled by the screen ratio; for example, a ratio of
            // 1.5 gives 45 by 45.
            ImageLoader.loadImageWithPlaceholder(getActivity(), user.getAvatarUrl(), R.mipmap.error_user_avatar, binding.avatarImage, null,
                    Math.round(30 * density), Math.round(30 * density));

            String token = PreferenceStore.getInstance().getString(getActivity(), "X-FANTASY-TOKEN", "");
            // This field is also sent by the list requests, so those requests carry whatever value
            // it holds when they are enqueued.
            authorization = "Bearer " + token;

            RetrofitCallback<String> callback = new RetrofitCallback<>((BaseActivity) getActivity(), new ResponseHandler<String, String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response, ApiMarker marker) {
                    String jsonString = response.body();
                    BaseResp<Ranking> resp = new Gson().fromJson(jsonString,
                            new TypeToken<BaseResp<Ranking>>() {
                            }.getType());
                    // The header stays hidden until a response for the user's own rank has been
                    // received.
                    binding.headerLayout.setVisibility(View.VISIBLE);
                    binding.setRanking(resp.getData());
                }
            }, null);

            ((BaseActivity) getActivity()).getApiService()
                    .getUserRankingByUser(String.valueOf(user.getUserId()), authorization, rankingType)
                    .enqueue(callback);
        }
    }

    /**
     * The offset and limit are fixed to 0 and 100 here, so this always reloads the first page. On
     * response the list is cleared and refilled before offset is reset to its size.
     */
    private void refreshRankings() {
        final int offset = 0;
        final int limit = 100;

        RetrofitCallback<String> callback = new RetrofitCallback<>((BaseActivity) getActivity(), new ResponseHandler<String, String>() {
            @Override
            public void onComplete(ApiMarker marker) {
                binding.swipeRefreshLayout.finishRefresh();
                updateEmptyState();
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response, ApiMarker marker) {
                String jsonString = response.body();
                BaseResp<BaseRespData<Ranking>> resp = new Gson().fromJson(jsonString,
                        new TypeToken<BaseResp<BaseRespData<Ranking>>>() {
                        }.getType());
                rankings.clear();
                rankings.addAll(resp.getData().getRankList());
                adapter.notifyDataSetChanged();
                binding.swipeRefreshLayout.setLoadmoreEnable(rankings.size() < resp.getData().getCount());
                final int newOffset = rankings.size();
                RankingFragmentChild.this.offset = newOffset;
            }
        }, null);

        ((BaseActivity) getActivity()).getApiService()
                .getUserRankings(authorization, offset, limit, rankingType)
                .enqueue(callback);
    }

    @Override
    protected void onEvent(MessageEvent event) {
        super.onEvent(event);

        // As in the other event handlers, the code is an index into Event.values() and relies on
        // the enum's order.
        Event e = Event.values()[event.getCode()];

        switch (e) {
            case update_my_fragment:
                UserSession userSession = new UserSession(getActivity());
                User user = userSession.getUser();
                binding.setUser(user);
                break;
            case login_out:
                // Logging out clears the bound data but leaves the header layout's visibility as
                // it was.
                binding.setRanking(null);
                binding.setUser(null);
                break;
            case MOBILE_LOGIN_SUCCESS:
            case UPDATE_MY_WEALTH:
            case UPDATE_MY_WEALTH_AND_REFRESH_DIAMOND_LIST:
            case WE_CHAT_LOGIN_SUCCESS:
                // Sign-ins and wealth updates refetch only the user's own row; the ranking list
                // itself is not reloaded here.
                loadMyRanking();
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The cast holds because rankings is an ArrayList, and Ranking is read back as Parcelable
        // in onCreateView.
        outState.putParcelableArrayList("BUNDLE_KEY_RANKING_LIST", (ArrayList<? extends Parcelable>) rankings);
        outState.putInt("BUNDLE_KEY_CURRENT_OFFSET", offset);
    }
}
