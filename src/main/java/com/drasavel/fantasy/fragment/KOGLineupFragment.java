/*
 * Shows the player score rows of one of the user's entries in a contest, with a selector for
 * switching between entries. onCreateView reads the contest, one entry detail and the entry detail
 * list from the arguments, builds the adapter around the entries field, then loads entry 0.
 * loadLineup asks ContestPresenter.enterContest for the entry's stats. It pairs each stat with the
 * entry's lineup position by player id, and refills the entries field in place before notifying
 * the adapter. Picking another entry in the indicator calls loadLineup again with that position.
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
import com.drasavel.fantasy.model.entity.LOLLineupFragmentStats;
import com.drasavel.fantasy.model.entity.LineupPosition;
import com.drasavel.fantasy.model.entity.PlayerScoreLOLAdapterEntity;
import com.drasavel.fantasy.service.ContestPresenter;
import com.drasavel.fantasy.widget.LineupIndicator;
import com.drasavel.fantasy.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class KOGLineupFragment extends BaseFragment {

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
     * A non-null selected callback serves as the "already populated" marker, so populate and the
     * listener are installed once and later calls only move the highlight. Example: with 3 entry
     * ids, the first call populates with 0 highlighted; tapping the third chip calls
     * loadLineup(2), which comes back here and only highlights 2. With a null, empty or
     * single-entry id list, the whole scroller is hidden.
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
        adapter = new PlayerScoreLOLAdapter(getContext(), entryDetail, entries, PlayerScoreLOLAdapter.Type.kog);
        binding.recyclerView.setNestedScrollingEnabled(false);//滑动覆盖
        final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * index must be a valid position in entryDetails. The selector is updated at the end of this
     * call without waiting for the response, while the loading indicator stays up until onComplete
     * hides it.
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
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    Gson gson = new GsonBuilder().create();
                    // Reads the "data" field of the JSON body as an array of stats; a malformed
                    // body or a missing "data" key throws JSONException and lands in the catch
                    // below.
                    ArrayList<LOLLineupFragmentStats> statsList = gson.fromJson(jsonObject.get("data").toString(), new TypeToken<ArrayList<LOLLineupFragmentStats>>() {}.getType());
                    List<PlayerScoreLOLAdapterEntity> entries = new ArrayList<>();
                    for (LOLLineupFragmentStats s : statsList) {
                        // Stays null when no lineup position has this stat's player id, and the
                        // row is still added with a null position.
                        LineupPosition tmp = null;
                        for (LineupPosition l : entryDetail.getLineups()) {
                            // The first lineup position with a matching player id wins; any later
                            // duplicates are never looked at.
                            if (!l.easyGetPlayerId().equals(s.getPlayerId())) {
                                continue;
                            } else {
                                tmp = l;
                                break;
                            }
                        }
                        // The third constructor argument is null because rows on this screen carry
                        // only the LOL-style stats object.
                        PlayerScoreLOLAdapterEntity entity = new PlayerScoreLOLAdapterEntity(tmp, s, null);
                        entries.add(entity);
                    }
                    // The old rows stay visible until a response arrives.
                    KOGLineupFragment.this.entries.clear();
                    KOGLineupFragment.this.entries.addAll(entries);
                    adapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                    // On a parse failure the list is emptied rather than left on the previous
                    // entry, and a toast asks the user to enter again.
                    KOGLineupFragment.this.entries.clear();
                    adapter.notifyDataSetChanged();
                    ToastUtil.showToast(getContext(), getString(R.string.load_error_enter_again));
                }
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
