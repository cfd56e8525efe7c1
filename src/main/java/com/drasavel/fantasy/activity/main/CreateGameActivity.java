/*
 * Builds a two-page pager with CreateGameFragment1 and CreateGameFragment2 under localized tab
 * titles, using the fragment_my_game layout. The activity closes itself when a result with code 1
 * comes back to it.
 */
package com.drasavel.fantasy.activity.main;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.databinding.FragmentMyGameBinding;
import com.drasavel.fantasy.base.BaseActivityWithTitle;
import com.drasavel.fantasy.fragment.CreateGameFragment1;
import com.drasavel.fantasy.fragment.CreateGameFragment2;
import com.jp.promptdialog.adapter.FragmentListPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CreateGameActivity extends BaseActivityWithTitle {
    /**
     * The null check means the adapter is created only when none exists yet on this instance.
     */
    private FragmentPagerAdapter pagerAdapter;
    private final List<String> titles = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initContent(Bundle savedInstanceState) {
        FragmentMyGameBinding binding = DataBindingUtil.setContentView(this, R.layout.fragment_my_game);
        binding.setViewModel(this);
        binding.titleBinding.titleText.setText(this.getString(R.string.title_activity_create_game));
        // Pages and titles are added in matching order, so each title sits at the same index as
        // its page.
        fragments.add(new CreateGameFragment1());
        fragments.add(new CreateGameFragment2());
        titles.add(this.getString(R.string.sub_title_activity_create_game_1));
        titles.add(this.getString(R.string.sub_title_activity_create_game_2));
        if (pagerAdapter == null) {
            pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), titles, fragments);
        }
        binding.viewPager.setAdapter(pagerAdapter);
        // The indicator is bound after the pager has its adapter.
        binding.indicator.setViewPager(binding.viewPager);

        setStatusBar(binding.statusBarView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, and the request code is ignored. Code 1 finishes this
        // screen, and any other code leaves it open.
        switch (resultCode) {
            case 1:
                finish();
                break;
        }
    }
}
