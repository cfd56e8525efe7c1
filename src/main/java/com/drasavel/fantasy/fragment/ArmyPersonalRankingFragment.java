/*
 * Shows a contest ranking list that the host fills through setRankings, above an optional pager
 * holding one MyRankingFragment per entry detail from the arguments. A dot indicator marks the
 * current page. Each page change is posted on the default EventBus as a switch_lineup event
 * carrying the selected position as JSON.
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
import com.drasavel.fantasy.adapter.RankingAdapter;
import com.drasavel.fantasy.base.BaseFragment;
import com.drasavel.fantasy.base.Event;
import com.drasavel.fantasy.databinding.LayoutNestedScrollViewBinding;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.EntryDetail;
import com.drasavel.fantasy.model.entity.MessageEvent;
import com.drasavel.fantasy.model.entity.Ranking;
import com.jp.promptdialog.adapter.FragmentListPagerAdapter;
import com.jp.promptdialog.listener.DotPageListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ArmyPersonalRankingFragment extends BaseFragment {

    private final List<Ranking> rankings = new ArrayList<>();
    private LayoutNestedScrollViewBinding binding;
    private RankingAdapter adapter;

    /**
     * A missing or empty entry list hides both the pager and the dots, and no pages are built.
     */
    private void updateTabs(Contest contest) {
        List<EntryDetail> entryDetails = (ArrayList<EntryDetail>) getArguments().getSerializable("BUNDLE_KEY_ENTRY_DETAIL_LIST");
        if (entryDetails == null || entryDetails.size() <= 0) {
            binding.viewPager.setVisibility(View.GONE);
            binding.dotIndicator.setVisibility(View.GONE);
            return;
        }
        binding.viewPager.setVisibility(View.VISIBLE);
        binding.dotIndicator.setVisibility(View.VISIBLE);
        setupPager(contest, entryDetails);
    }

    /**
     * Each page gets its own arguments holding one entry detail and the shared contest. One title
     * string is added per fragment so both lists passed to the pager adapter keep the same length.
     */
    private void setupPager(Contest contest, List<EntryDetail> entryDetails) {
        List<Fragment> fragments = new ArrayList<>();
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < entryDetails.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("BUNDLE_KEY_ENTRY_DETAIL", entryDetails.get(i));
            bundle.putSerializable("BUNDLE_KEY_CONTEST", contest);
            MyRankingFragment fragment = new MyRankingFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);
            strings.add("fe");
        }
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getChildFragmentManager(), strings, fragments);
        binding.viewPager.setAdapter(adapter);
        binding.dotIndicator.setupDots(binding.viewPager, false, 0);
        DotPageListener listener = new DotPageListener(binding.dotIndicator) {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // For the third page the body is {"selectedPos":2}, and the event id is the
                // ordinal of Event.switch_lineup.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("selectedPos", position);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent<>(Event.switch_lineup.ordinal(), jsonObject.toString()));
            }
        };
        binding.viewPager.addOnPageChangeListener(listener);
    }

    /**
     * Copies into the list the adapter holds, so it must be called after onCreateView has created
     * the adapter.
     */
    public void setRankings(List<Ranking> rankings) {
        this.rankings.clear();
        this.rankings.addAll(rankings);
        adapter.notifyDataSetChanged();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        final Contest contest = (Contest) bundle.getSerializable("BUNDLE_KEY_CONTEST");
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_nested_scroll_view, container, false);
        adapter = new RankingAdapter<>(getContext(), contest, rankings, getActivity().getClass().getName(), 1);
        binding.recyclerView.setNestedScrollingEnabled(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        binding.recyclerView.setAdapter(adapter);

        binding.header.imageView.setVisibility(View.GONE);
        binding.header.textView3.setText(getString(R.string.item_athlete_data_score));
        // Called only after the binding exists, because updateTabs writes to its pager and dot
        // indicator.
        updateTabs(contest);
        return binding.getRoot();
    }
}
