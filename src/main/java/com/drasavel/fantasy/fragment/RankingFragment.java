/*
 * Builds the ranking screen: a title bar with its clickable area hidden and a view pager holding
 * two RankingFragmentChild pages. One page is given ranking type "full" and the other "weekly",
 * and each is matched by index with a tab title. The pager adapter is backed by this fragment's
 * child fragment manager, and the indicator follows the pager.
 */
package com.drasavel.fantasy.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.base.BaseFragment;
import com.drasavel.fantasy.databinding.RankingBinding;
import com.jp.promptdialog.adapter.FragmentListPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class RankingFragment extends BaseFragment {

    private FragmentPagerAdapter pagerAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        RankingBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ranking, container, false);

        binding.titleBinding.clickableLayout.setVisibility(View.INVISIBLE);
        binding.titleBinding.titleText.setText(getString(R.string.ranking));
        binding.titleBinding.headerLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.title_bar_2));

        // Each bundle is matched by index with a child fragment below, so the fragment list must
        // not grow beyond this array's two entries.
        Bundle[] arguments = {new Bundle(), new Bundle()};
        Bundle argument1 = arguments[0];
        argument1.putString("BUNDLE_KEY_RANKING_TYPE", "full");
        Bundle argument2 = arguments[1];
        argument2.putString("BUNDLE_KEY_RANKING_TYPE", "weekly");

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new RankingFragmentChild());
        fragments.add(new RankingFragmentChild());

        // Index 0 receives "full" and index 1 receives "weekly", matching the title order added
        // below.
        for (int i = 0; i < fragments.size(); ++i) {
            fragments.get(i).setArguments(arguments[i]);
        }

        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.title_wealth_list));
        titles.add(getString(R.string.title_week_win_list));

        // FragmentPagerAdapter builds its page tags from the container view's id. A fixed id lets
        // pages restored by the child fragment manager be found again.
        binding.viewPager.setId(R.id.container_ranking_view_pager);

        // The adapter is built once per fragment instance and kept when the view is recreated. It
        // uses this fragment's child fragment manager.
        if (pagerAdapter == null)
            pagerAdapter = new FragmentListPagerAdapter(getChildFragmentManager(), titles, fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        // This runs after setAdapter, so the indicator is linked to a pager that already has its
        // pages. When the adapter is reused, the lists built above in this call are not used.
        binding.indicator.setViewPager(binding.viewPager);
        ((BaseActivity) getActivity()).setStatusBar(binding.statusBar);

        return binding.getRoot();
    }
}
