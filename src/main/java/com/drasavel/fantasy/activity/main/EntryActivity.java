/*
 * Shows a four-page intro pager. Each page is an EntryFragment that receives its image resource
 * and a flag, true only on the last page, for showing its button. A dot indicator follows the
 * pager and is hidden while the last page is selected.
 */
package com.drasavel.fantasy.activity.main;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.databinding.EntryBinding;
import com.drasavel.fantasy.fragment.EntryFragment;
import com.jp.promptdialog.adapter.FragmentListPagerAdapter;
import com.jp.promptdialog.listener.DotPageListener;

import java.util.ArrayList;
import java.util.List;

public class EntryActivity extends BaseActivity {

    @Override
    public boolean useFinishAnimation() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EntryBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_entry);

        setupViewPager(binding);
    }

    private void setupViewPager(final EntryBinding binding) {
        // One fragment per image, in the same order as images, so page i shows images[i].
        List<Fragment> fragments = new ArrayList<>();

        final int[] images = new int[]{R.mipmap.p1, R.mipmap.p2, R.mipmap.p3, R.mipmap.p4};

        for (int i = 0; i < images.length; i++) {
            Bundle bundle = new Bundle();
            // Only the page at index 3, the last of four, gets true.
            bundle.putBoolean("BUNDLE_KEY_SHOW_BTN", i == images.length - 1);
            bundle.putInt("BUNDLE_KEY_IMG_RES", images[i]);
            EntryFragment fragment = new EntryFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        FragmentListPagerAdapter pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), null, fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.dotLayout.setupDots(binding.viewPager, false, 1);
        // Calls super first so the dots still follow the page, then sets their visibility for the
        // selected page.
        DotPageListener dotPageListener = new DotPageListener(binding.dotLayout) {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The dots are hidden on the last page.
                if (position == images.length - 1) {
                    binding.dotLayout.setVisibility(View.GONE);
                } else {
                    binding.dotLayout.setVisibility(View.VISIBLE);
                }
            }
        };
        binding.viewPager.addOnPageChangeListener(dotPageListener);
    }
}
