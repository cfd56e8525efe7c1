/*
 * Serves a fixed list of fragments and optional titles to a ViewPager, and keeps a
 * position-to-fragment map so callers can fetch the fragment created for a page.
 */
package com.jp.promptdialog.adapter;

import android.annotation.SuppressLint;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final List<String> titles;

    @SuppressLint("UseSparseArrays")
    private final Map<Integer, Fragment> fragmentCache = new HashMap<Integer, Fragment>();


    public FragmentListPagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    /**
     * Returns only fragments put in by getItem and not yet removed by destroyItem; any other
     * position gives null.
     */
    public Fragment getFragment(int position){
        return fragmentCache.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);

        fragmentCache.remove(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The count equals the list size, so for valid positions the modulo leaves the position
        // unchanged.
        Fragment fragment = fragments.get(position % fragments.size());
        fragmentCache.put(position, fragment);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (titles == null) {
            return "";
        }
        // A non-null titles list must not be empty, since the modulo divides by its size; with
        // three titles, position 4 maps to index 1.
        position %= titles.size();
        return position < titles.size() ? titles.get(position) : "";
    }
}
