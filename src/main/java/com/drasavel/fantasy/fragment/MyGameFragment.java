/*
 * Sets up the my-games tab as a ViewPager of three MyGameFragmentChild pages, for upcoming, living
 * and completed rankings, with titles and a tab indicator. Each page gets its own argument Bundle.
 * Only the middle page gets a listener that can move the pager to another page.
 */
package com.drasavel.fantasy.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.base.BaseFragment;
import com.drasavel.fantasy.databinding.FragmentMyGameBinding;
import com.jp.promptdialog.adapter.FragmentListPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyGameFragment extends BaseFragment {

    private FragmentMyGameBinding binding;
    private FragmentPagerAdapter pagerAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_game, null, false);

        binding.titleBinding.clickableLayout.setVisibility(View.INVISIBLE);
        binding.titleBinding.titleText.setText(getString(R.string.tab_name_2));

        // 三个Fragment的参数集
        Bundle[] bundles = new Bundle[3];
        {
            // All three pages are private and have no selector bar. They differ in ranking type
            // and in left-top icon type, which is 1 for upcoming and 2 for living and completed.
            // Index i of this array goes to page i.
            Bundle upcomingBundle = new Bundle();
            upcomingBundle.putString("BUNDLE_KEY_RANKING_TYPE", "upcoming");
            upcomingBundle.putInt("BUNDLE_KEY_POSSESSIVE", MyGameFragmentChild.Possessive.PRIVATE.ordinal());
            upcomingBundle.putInt("BUNDLE_KEY_LEFT_TOP_ICON_TYPE", 1);
            upcomingBundle.putBoolean("BUNDLE_KEY_HAS_SELECTOR_BAR", false);
            bundles[0] = upcomingBundle;

            Bundle livingBundle = new Bundle();
            livingBundle.putString("BUNDLE_KEY_RANKING_TYPE", "living");
            livingBundle.putInt("BUNDLE_KEY_POSSESSIVE", MyGameFragmentChild.Possessive.PRIVATE.ordinal());
            livingBundle.putInt("BUNDLE_KEY_LEFT_TOP_ICON_TYPE", 2);
            livingBundle.putBoolean("BUNDLE_KEY_HAS_SELECTOR_BAR", false);
            bundles[1] = livingBundle;

            Bundle completedBundle = new Bundle();
            completedBundle.putString("BUNDLE_KEY_RANKING_TYPE", "completed");
            completedBundle.putInt("BUNDLE_KEY_POSSESSIVE", MyGameFragmentChild.Possessive.PRIVATE.ordinal());
            completedBundle.putInt("BUNDLE_KEY_LEFT_TOP_ICON_TYPE", 2);
            completedBundle.putBoolean("BUNDLE_KEY_HAS_SELECTOR_BAR", false);
            bundles[2] = completedBundle;
        }
        // 三个Fragment的List
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            MyGameFragmentChild fragment = new MyGameFragmentChild();
            // Only the living page, at index 1, can switch the pager; its action value is used
            // directly as the target page index, so 2 shows completed.
            if (i == 1) {
                fragment.setActionListener(new MyGameFragmentChild.ActionListener() {
                    @Override
                    public void action(int value) {
                        binding.viewPager.setCurrentItem(value);
                    }
                });
            }
            fragmentList.add(fragment);
            fragment.setArguments(bundles[i]);
        }
        // 三个Fragment的位置标题
        List<String> titleList = new ArrayList<>();
        {
            // Added in the same order as the pages: upcoming, living, completed.
            titleList.add(getString(R.string.upcoming));
            titleList.add(getString(R.string.living));
            titleList.add(getString(R.string.completed));
        }
        // 关联ViewPager
        binding.viewPager.setId(R.id.container_my_game_view_pager);
        // The view pager gets a fixed id first because FragmentPagerAdapter tags its pages with
        // the container's id. The adapter is created only once per fragment instance; when the
        // view is recreated, the existing adapter and its earlier pages are reused and the newly
        // built list goes unused.
        if (pagerAdapter == null) {
            pagerAdapter = new FragmentListPagerAdapter(getChildFragmentManager(), titleList, fragmentList);
        }
        binding.viewPager.setAdapter(pagerAdapter);
        // With a limit of 3 and only three pages, every page stays created while swiping.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.indicator.setViewPager(binding.viewPager);

        ((BaseActivity) getActivity()).setStatusBar(binding.statusBarView);

        return binding.getRoot();
    }
}
