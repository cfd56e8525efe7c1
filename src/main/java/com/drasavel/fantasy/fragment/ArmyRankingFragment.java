/*
 * Shows a contest's armies as a ranked list and opens a per-army ranking screen when one is
 * tapped. The contest comes from the arguments in onAttach. onCreateView builds the adapter over
 * the shared armies list. applyRankings is called from outside with fresh rankings: it refills
 * that list with scored armies and installs the click handler. Because applyRankings uses the
 * adapter, it must run after onCreateView.
 */
package com.drasavel.fantasy.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.activity.ctsDtl.ArmyInsideRankListActivity;
import com.drasavel.fantasy.adapter.RankingAdapter;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.base.BaseFragment;
import com.drasavel.fantasy.databinding.RecyclerViewBinding;
import com.drasavel.fantasy.model.entity.Army;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.Ranking;
import com.drasavel.fantasy.util.ArmyRankingUtil;

import java.util.ArrayList;
import java.util.List;

public class ArmyRankingFragment extends BaseFragment {

    private Contest contest;
    private RankingAdapter adapter;
    /**
     * The adapter gets this same instance, so applyRankings refills it in place rather than
     * replacing it; that is how the adapter sees new data before notifyDataSetChanged.
     */
    private final List<Army> armies = new ArrayList<Army>();

    public void applyRankings(final List<Ranking> rankings) {
        // With no rankings or no armies, the method returns here and the previous list and click
        // handler stay as they were.
        if (rankings == null || contest.getArmies() == null) return;
        armies.clear();
        armies.addAll(ArmyRankingUtil.assignArmyScores(contest, rankings, contest.getArmies()));
        // The listener is rebuilt on every call so it captures the latest rankings list; a tap
        // then filters the rankings that were current when the list was last applied.
        adapter.setOnItemClickListener(new RankingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Army army, int position) {
                Bundle bundle = new Bundle();
                // The detail screen gets the contest's top-user count, only the rankings belonging
                // to the tapped army, and the contest itself.
                bundle.putInt("BUNDLE_KEY_ARMY_TOP_USERS_COUNT", contest.getArmyTopUsersCount());
                bundle.putSerializable("BUNDLE_KEY_RANKING_LIST",
                                       ArmyRankingUtil.filterRankingsByArmy(rankings, army));
                bundle.putSerializable("BUNDLE_KEY_CONTEST", contest);
                ((BaseActivity)getActivity()).startActivityAnimated(
                        bundle, ArmyInsideRankListActivity.class, -1);
            }
        });
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The contest is read before onCreateView runs, so it is set by the time the adapter is
        // built; getArguments() must be non-null here.
        contest = (Contest) getArguments().getSerializable("BUNDLE_KEY_CONTEST");
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        RecyclerViewBinding viewBinding = DataBindingUtil.inflate(
                inflater, R.layout.layout_recycler_view, container, false);
        // The adapter also receives the hosting activity's class name and the value 2.
        adapter = new RankingAdapter<Army>(
                getContext(), contest, armies, getActivity().getClass().getName(),
                2);
        viewBinding.recyclerView.setNestedScrollingEnabled(true);
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.recyclerView.addItemDecoration(
                new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        viewBinding.recyclerView.setAdapter(adapter);
        return viewBinding.getRoot();
    }
}
