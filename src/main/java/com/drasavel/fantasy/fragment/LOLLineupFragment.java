/*
 * Shows the player score rows of one of the user's entries in a contest, for LOL or baseball
 * entries, with a selector for switching between entries. onCreateView reads the contest, one
 * entry detail and the entry detail list from the arguments, builds the adapter around the entries
 * field, then loads entry 0. loadLineup asks ContestPresenter.enterContest for the entry's data
 * and hands the response to parseStats. parseStats picks the stats type from the entry's sport and
 * pairs each stat with a lineup position by player id. The entries field is refilled in place
 * before the adapter is notified, and picking another entry in the indicator reloads with that
 * position.
 */
package com.drasavel.fantasy.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.adapter.PlayerScoreLOLAdapter;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.base.BaseFragment;
import com.drasavel.fantasy.databinding.FragmentLolLineupBinding;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.EntryDetail;
import com.drasavel.fantasy.model.entity.EntryId;
import com.drasavel.fantasy.model.entity.ItemBaseballData;
import com.drasavel.fantasy.model.entity.LOLLineupFragmentStats;
import com.drasavel.fantasy.model.entity.LineupPosition;
import com.drasavel.fantasy.model.entity.PlayerScoreLOLAdapterEntity;
import com.drasavel.fantasy.model.myenum.SportId;
import com.drasavel.fantasy.service.ContestPresenter;
import com.drasavel.fantasy.widget.LineupIndicator;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class LOLLineupFragment extends BaseFragment {

    private FragmentLolLineupBinding binding;
    private Contest contest;
    private List<EntryDetail> entryDetails;
    /**
     * Kept final and refilled in place, so the list object handed to the adapter in
     * setupRecyclerView is the one every response updates.
     */
    private final List<PlayerScoreLOLAdapterEntity> entries = new ArrayList<>();
    private PlayerScoreLOLAdapter adapter;

    /**
     * Returns an empty list when parsing fails or the sport is neither LOL nor BASEBALL, so the
     * caller simply shows no rows in those cases. getSportId must be a valid SportId ordinal,
     * because it is used directly as an index into values().
     */
    private List<PlayerScoreLOLAdapterEntity> parseStats(Response<String> response, final EntryDetail entryDetail) {
        List<PlayerScoreLOLAdapterEntity> result = new ArrayList<>();
        SportId sport = SportId.values()[entryDetail.getSportId()];
        switch (sport) {
            case LOL:
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    Gson gson = new GsonBuilder().create();
                    // A malformed body or missing "data" key throws here, before result is
                    // replaced, so the catch leaves the empty list from the start of the method.
                    ArrayList<LOLLineupFragmentStats> statsList = gson.fromJson(jsonObject.get("data").toString(), new TypeToken<ArrayList<LOLLineupFragmentStats>>() {}.getType());
                    result = new ArrayList<>();
                    for (LOLLineupFragmentStats s : statsList) {
                        // Stays null when no lineup position has this player id; the row is still
                        // added, and the first matching position is used.
                        LineupPosition tmp = null;
                        for (LineupPosition l : entryDetail.getLineups()) {
                            if (!l.easyGetPlayerId().equals(s.getPlayerId())) {
                                continue;
                            } else {
                                tmp = l;
                                break;
                            }
                        }
                        // LOL stats go in the second constructor slot and the baseball slot stays
                        // null; the BASEBALL branch fills the opposite slot.
                        PlayerScoreLOLAdapterEntity entity = new PlayerScoreLOLAdapterEntity(tmp, s, null);
                        result.add(entity);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case BASEBALL:
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    Gson gson = new GsonBuilder().create();
                    // Same shape as the LOL branch, but the "data" array is read as baseball
                    // items.
                    ArrayList<ItemBaseballData> statsList = gson.fromJson(jsonObject.get("data").toString(), new TypeToken<ArrayList<ItemBaseballData>>() {}.getType());
                    result = new ArrayList<>();
                    for (ItemBaseballData s : statsList) {
                        LineupPosition tmp = null;
                        for (LineupPosition l : entryDetail.getLineups()) {
                            if (!l.easyGetPlayerId().equals(s.getPlayerId())) {
                                continue;
                            } else {
                                tmp = l;
                                break;
                            }
                        }
                        // Baseball data goes in the third slot with the LOL stats slot left null.
                        PlayerScoreLOLAdapterEntity entity = new PlayerScoreLOLAdapterEntity(tmp, null, s);
                        result.add(entity);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }

        return result;
    }

    /**
     * A non-null selected callback marks the indicator as already populated, so populate and the
     * listener are installed once and later calls only move the highlight. Example: with 3 entry
     * ids, the first call populates with 0 highlighted; tapping the third chip calls
     * loadLineup(2), which only highlights 2. With a null, empty or single-entry id list the
     * scroller is hidden.
     */
    private void updateEntrySelector(final FragmentLolLineupBinding binding, Contest contest, int selected) {
        if (contest.getEntryIds() != null && contest.getEntryIds().size() > 1) {
            if (binding.lineupIndicator.getSelectedCallback() == null) { // populate for the first time
                binding.lineupIndicator.populate(contest, false, selected);
                binding.lineupIndicator.setSelectedCallback(new LineupIndicator.EntrySelectListener() {
                    @Override
                    public void onEntrySelected(EntryId entryId, LineupIndicator.ActivationCallback activationCallback, final int selectedPosition) {
                        loadLineup(selectedPosition);
                    }
                });
            } else { // highlight without re-populating
                binding.lineupIndicator.highlight(selected);
            }
        } else {
            binding.horizontalScroll.setVisibility(View.GONE);
        }
    }

    private void setupRecyclerView(FragmentLolLineupBinding binding, EntryDetail entryDetail, final List<PlayerScoreLOLAdapterEntity> entries) {
        adapter = new PlayerScoreLOLAdapter(getContext(), entryDetail, entries, PlayerScoreLOLAdapter.Type.lol);
        binding.recyclerView.setNestedScrollingEnabled(false);//滑动覆盖
        final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * index must be a valid position in entryDetails. The selector is updated right away, while
     * the loading indicator stays up until onComplete.
     */
    public void loadLineup(final int index) {
        final EntryDetail entryDetail = entryDetails.get(index);

        ((BaseActivity) getActivity()).showLoading();
        new ContestPresenter().enterContest(getActivity(), contest, entryDetail, new ResponseHandler<String, String>() {
            @Override
            public void onComplete(ApiMarker apiMarker) {
                ((BaseActivity) getActivity()).hideLoading();
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response, ApiMarker apiMarker) {
                // Every response replaces the rows, so a parse failure or an unsupported sport
                // clears the list without any message.
                List<PlayerScoreLOLAdapterEntity> entities = parseStats(response, entryDetail);
                LOLLineupFragment.this.entries.clear();
                LOLLineupFragment.this.entries.addAll(entities);
                adapter.notifyDataSetChanged();
            }
        });

        updateEntrySelector(binding, contest, index);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lol_lineup, null, false);
        // Without arguments nothing is loaded and the empty layout is returned.
        if (getArguments() == null) return binding.getRoot();
        contest = (Contest) getArguments().getSerializable("BUNDLE_KEY_CONTEST");
        EntryDetail entryDetail = (EntryDetail) getArguments().getSerializable("BUNDLE_KEY_ENTRY_DETAIL");
        entryDetails = (ArrayList<EntryDetail>) getArguments().getSerializable("BUNDLE_KEY_ENTRY_DETAIL_LIST");
        // setupRecyclerView must run before loadLineup, because the response callback calls
        // adapter.notifyDataSetChanged.
        if (entryDetail == null) return binding.getRoot();
        setupRecyclerView(binding, entryDetail, entries);
        loadLineup(0);
        return binding.getRoot();
    }
}
