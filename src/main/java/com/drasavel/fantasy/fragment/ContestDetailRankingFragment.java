/*
 * Shows a contest's rankings in a vertical RecyclerView. When the arguments carry entry details,
 * it also shows a dotted pager above the list with one MyRankingFragment per entry. onCreateView
 * reads the contest and adapter type from the arguments, creates the adapter over the shared items
 * list and then builds the pager. Rankings arrive later through updateRankings, which refills that
 * same list and notifies the adapter. Selecting a pager page posts a switch_lineup event carrying
 * the selected index.
 */
package com.drasavel.fantasy.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.adapter.RankingAdapter3;
import com.drasavel.fantasy.base.BaseFragment;
import com.drasavel.fantasy.base.Event;
import com.drasavel.fantasy.databinding.FragmentContestDetailRankingBinding;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.EntryDetail;
import com.drasavel.fantasy.model.entity.MessageEvent;
import com.drasavel.fantasy.model.entity.Ranking;
import com.jp.promptdialog.adapter.FragmentListPagerAdapter;
import com.jp.promptdialog.listener.DotPageListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ContestDetailRankingFragment extends BaseFragment {

    private FragmentContestDetailRankingBinding binding;

    /**
     * Created in onCreateView, so updateRankings must not run before the view exists.
     */
    private RankingAdapter3 adapter;

    /**
     * Backs the adapter and is refilled in place. It holds Ranking objects and, unless adapterType
     * is 2, one List<Ranking> holding the top group.
     */
    private final List<Object> items = new ArrayList<>();

    private int adapterType;

    private void setupEntryDetails(Contest contest) {

        // A missing key yields null, which hides the pager in the same way as an empty list.
        List<EntryDetail> entryDetails = (ArrayList<EntryDetail>) getArguments().getSerializable("BUNDLE_KEY_ENTRY_DETAIL_LIST");
        if (entryDetails != null && entryDetails.size() > 0) {
            binding.viewPager.setVisibility(View.VISIBLE);
            binding.dotLayout.setVisibility(View.VISIBLE);
            setupPagerAdapter(contest, entryDetails);
        } else {
            binding.viewPager.setVisibility(View.GONE);
            binding.dotLayout.setVisibility(View.GONE);
        }
    }

    private void setupPagerAdapter(Contest contest, List<EntryDetail> entryDetails) {
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();

        // A page's pager position equals its entry's index in entryDetails, and that index is what
        // onPageSelected posts.
        for (int position = 0; position < entryDetails.size(); position++) {
            EntryDetail entryDetail = entryDetails.get(position);
            Bundle bundle = new Bundle();
            bundle.putSerializable("BUNDLE_KEY_ENTRY_DETAIL", entryDetail);
            bundle.putSerializable("BUNDLE_KEY_CONTEST", contest);
            MyRankingFragment myRankingFragment = new MyRankingFragment();
            myRankingFragment.setArguments(bundle);
            fragments.add(myRankingFragment);
            // Every page gets the same fixed title string.
            titles.add("fe");
        }


        FragmentListPagerAdapter fragmentAdapter = new FragmentListPagerAdapter(getChildFragmentManager(), titles, fragments);
        binding.viewPager.setAdapter(fragmentAdapter);
        binding.dotLayout.setupDots(binding.viewPager, false, 0);
        DotPageListener listener = new DotPageListener(binding.dotLayout) {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Wraps the position as a selectedPos field, which is the key the switch_lineup
                // handler reads back.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("selectedPos", position);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // tell the lineup pages which entry is now shown
                EventBus.getDefault().post(new MessageEvent<>(Event.switch_lineup.ordinal(), jsonObject.toString()));
            }
        };
        binding.viewPager.addOnPageChangeListener(listener);
    }

    /**
     * Clears and refills items rather than replacing the list, because the adapter was built over
     * this same list reference.
     */
    public void updateRankings(List<Ranking> rankings) {


        // the first three rankings are grouped together, unless adapter type 2 lists them flat
        List<Ranking> ranks = new ArrayList<>();
        // subList(0, 3) would throw for fewer than three elements, so short lists are copied whole
        // into the top group.
        if (rankings.size() >= 3) {
            ranks.addAll(rankings.subList(0, 3));
        } else {
            ranks.addAll(rankings);
        }
        items.clear();
        // Example with 5 rankings: adapterType 0 gives [List(r0,r1,r2), r3, r4], three rows, while
        // adapterType 2 gives [r0, r1, r2, r3, r4], five rows. With no rankings, type 0 still adds
        // one empty group.
        if (2 == adapterType) {
            items.addAll(ranks);
        } else {
            items.add(ranks);
        }

        // Rankings past the third are always added as single rows, whatever the adapter type.
        if (rankings.size() > 3) {
            items.addAll(rankings.subList(3, rankings.size()));
        }
        adapter.notifyDataSetChanged();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contest_detail_ranking, container, false);
        Contest contest = (Contest) getArguments().getSerializable("BUNDLE_KEY_CONTEST");

        adapterType = getArguments().getInt("BUNDLE_KEY_CONTEST_DETAIL_RANKING_ADAPTER_TYPE");
        adapter = new RankingAdapter3(getContext(), contest, items, adapterType);

        binding.recyclerView.setNestedScrollingEnabled(true);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        binding.recyclerView.setAdapter(adapter);
        // Runs after the recycler view is wired, because it uses the inflated binding's pager and
        // dot views.
        setupEntryDetails(contest);

        return binding.getRoot();
    }
}
