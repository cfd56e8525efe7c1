/*
 * Keeps a DotLayout's highlighted dot in step with a ViewPager: registered as the pager's
 * listener, it passes each selected position to the dot layout.
 */
package com.jp.promptdialog.listener;

import android.support.v4.view.ViewPager;

import com.jp.promptdialog.widget.DotLayout;

/**
 * Lights the dot of the selected page.
 */
public class DotPageListener implements ViewPager.OnPageChangeListener {
    private final DotLayout dotLayout;

    public DotPageListener(DotLayout dotLayout) {
        this.dotLayout = dotLayout;
    }

    /**
     * Only a finished selection moves the dot; scroll progress and scroll-state changes are
     * ignored.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        dotLayout.setSelectedDot(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
