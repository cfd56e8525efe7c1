/*
 * Shows one of the user's contest entries as a basketball lineup with a per-player score list,
 * plus a selector for switching between entries. onCreateView reads the contest, a selected entry
 * and the entry list from the arguments, sets up the score list and loads the first entry.
 * loadEntry draws the lineup, shows a loading indicator and asks ContestPresenter.enterContest for
 * stats. It then parses the response's "data" array, pairs each stat with its lineup position and
 * refreshes the list; loading is hidden in onComplete. The playerScores list is shared by the
 * adapter and the response handler, and the selector feeds its chosen position back into
 * loadEntry.
 */
package com.drasavel.fantasy.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.activity.my.PlayerDetailActivity;
import com.drasavel.fantasy.adapter.PlayerScoreAdapter;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.base.BaseFragment;
import com.drasavel.fantasy.databinding.BasketballLineupBinding;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.EntryDetail;
import com.drasavel.fantasy.model.entity.EntryId;
import com.drasavel.fantasy.model.entity.LineupModulePosition;
import com.drasavel.fantasy.model.entity.LineupPosition;
import com.drasavel.fantasy.model.entity.Player;
import com.drasavel.fantasy.model.entity.PlayerScoreAdapterEntity;
import com.drasavel.fantasy.model.entity.StatsParent;
import com.drasavel.fantasy.service.ContestPresenter;
import com.drasavel.fantasy.widget.LineupBasketballPosition;
import com.drasavel.fantasy.widget.LineupIndicator;
import com.drasavel.fantasy.util.ToastUtil;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class BasketballLineupFragment extends BaseFragment {

    private BasketballLineupBinding binding;
    private PlayerScoreAdapter adapter;
    /**
     * Indexed by the position that loadEntry receives, either 0 at startup or the position
     * reported by the selector.
     */
    private List<EntryDetail> entryDetails;
    /**
     * The adapter holds this instance, so responses clear and refill it in place instead of
     * replacing it.
     */
    private final List<PlayerScoreAdapterEntity> playerScores = new ArrayList<PlayerScoreAdapterEntity>();
    private Contest contest;

    /**
     * With no entry ids or only one, the selector row is hidden. The first call with several
     * entries populates the indicator and installs the callback. Later calls find the callback
     * already set and only move the highlight, so the indicator is built once and selecting an
     * entry re-enters loadEntry, which lands back here to highlight it.
     */
    private void bindEntrySelector(BasketballLineupBinding bind,Contest contest, int index) {
        if (contest.getEntryIds() == null || contest.getEntryIds().size() <= 1) {
            bind.scrollView.setVisibility(View.GONE);
        } else {
            if (bind.lineupIndicator.getSelectedCallback() != null) {
                bind.lineupIndicator.highlight(index);
            } else {
                bind.lineupIndicator.populate(contest, false, index);
                bind.lineupIndicator.setSelectedCallback(new LineupIndicator.EntrySelectListener() {
                    @Override
                    public void onEntrySelected(EntryId entryId, LineupIndicator.ActivationCallback callback, int position) {
                        loadEntry(position);
                    }
                });
            }
        }
    }

    /**
     * Tapping a lineup slot opens player detail only when the slot holds a player with both a
     * competition id and a player id; empty or incomplete slots do nothing.
     */
    private void bindLineupView(BasketballLineupBinding bind, EntryDetail entryDetail) {
        LineupBasketballPosition.PositionClickListener listener = new LineupBasketballPosition.PositionClickListener() {
            @Override
            public void onPositionClick(int index, @Nullable Player player,
                                        View component, LineupModulePosition lmp, Player.PositionBox box) {
                if (player != null && player.getCompetitionId() != null &&
                        player.getPlayerId() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("BUNDLE_KEY_PLAYER", player);
                    ((BaseActivity)getActivity()).startActivityAnimated(
                            bundle, PlayerDetailActivity.class, -1);
                }
            }
        };
        bind.lineup.setListener(listener);
        bind.lineup.bindEntry(entryDetail, false);
    }

    /**
     * Runs once from onCreateView; the adapter assigned here must exist before any response
     * reaches notifyDataSetChanged in loadEntry.
     */
    private void bindScoreList(BasketballLineupBinding bind, List<PlayerScoreAdapterEntity> list) {
        adapter = new PlayerScoreAdapter<PlayerScoreAdapterEntity>(getContext(), list);
        bind.recyclerView.setNestedScrollingEnabled(false);
        bind.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        bind.recyclerView.addItemDecoration(
                new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        bind.recyclerView.setAdapter(adapter);
    }

    /**
     * index must be a valid position in entryDetails; the lineup is drawn at once, while the score
     * list updates only when the request answers.
     */
    public void loadEntry(int index) {
        final EntryDetail entry = entryDetails.get(index);
        bindLineupView(binding, entry);
        ((BaseActivity)getActivity()).showLoading();
        new ContestPresenter().enterContest(
                getActivity(), contest, entry, new ResponseHandler<String, String>(){
                    @Override
                    public void onResponse(Call<String> call,
                                           Response<String> response, ApiMarker marker) {
                        try {
                            // The body is read as a JSON object, and its "data" member is turned
                            // back into text so Gson can parse it into a StatsParent list.
                            JSONObject object = new JSONObject(response.body());
                            List<StatsParent> list = new GsonBuilder().create().fromJson(object.get("data").toString(),
                                    new TypeToken<ArrayList<StatsParent>>(){}.getType());
                            List<PlayerScoreAdapterEntity> tempList = new ArrayList<PlayerScoreAdapterEntity>();
                            // If the entry has no lineups, tempList stays empty and the score list
                            // is cleared below.
                            if (entry != null && entry.getLineups() != null) {
                                for (StatsParent parent : list) {
                                    // first lineup position holding this player, or null
                                    LineupPosition lp = null;
                                    // Stops at the first position with the same player id. For
                                    // example, if positions are [A, B, C] and the stat belongs to
                                    // B, lp becomes B; if no position matches, the stat is still
                                    // added with a null lp.
                                    for (LineupPosition position : entry.getLineups()) {
                                        if (parent != null && parent.getPlayerId().equals(
                                                position.easyGetPlayerId())) {
                                            lp = position;
                                            break;
                                        }
                                    }
                                    tempList.add(new PlayerScoreAdapterEntity(lp, parent));
                                }
                            }
                            playerScores.clear();
                            playerScores.addAll(tempList);
                            adapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            playerScores.clear();
                            adapter.notifyDataSetChanged();
                            ToastUtil.showToast(getContext(), getString(R.string.load_error_enter_again));
                        }
                    }

                    @Override
                    public void onComplete(ApiMarker marker) {
                        ((BaseActivity)getActivity()).hideLoading();
                    }
                });
        // Runs right after the request is issued, not after it answers, so the selector updates
        // immediately.
        bindEntrySelector(binding, contest, index);
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_basketball_lineup, null, false);
        // Without arguments, an empty layout is returned and nothing is loaded.
        if (getArguments() == null) return binding.getRoot();
        contest = (Contest) getArguments().getSerializable("BUNDLE_KEY_CONTEST");
        EntryDetail selectedEntry
                = (EntryDetail) getArguments().getSerializable("BUNDLE_KEY_ENTRY_DETAIL");
        entryDetails = (ArrayList<EntryDetail>)
                getArguments().getSerializable("BUNDLE_KEY_ENTRY_DETAIL_LIST");
        // selectedEntry only decides whether anything loads; what loads next is the first element
        // of entryDetails.
        if (selectedEntry == null) {
            return binding.getRoot();
        }
        // The score list must be bound before loadEntry so that the adapter exists when the
        // response arrives.
        bindScoreList(binding, playerScores);
        loadEntry(0);
        return binding.getRoot();
    }
}
