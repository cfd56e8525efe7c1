/*
 * Makes a pager wrap around by padding the items with a copy of the last one in front and a copy
 * of the first at the end, then jumping without animation from a copy to its real page when
 * scrolling stops on it. Views are created once and reused; only page selections are passed on to
 * the outside listener.
 */
package com.jp.promptdialog.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

abstract class LoopPagerAdapter<T> extends PagerAdapter implements ViewPager.OnPageChangeListener {
	private final ArrayList<View> views;
	final Context context;
	private final ViewPager viewPager;
	private int currentPosition = 0;
	private final ViewPager.OnPageChangeListener pageChangeListener;

	LoopPagerAdapter(Context context, List<T> data, ViewPager viewPager, ViewPager.OnPageChangeListener onPageChangeListener) {
		this.context = context;
		this.views = new ArrayList<View>();
		//在数据的头尾各预留出一页
		if(data.size()>1) {
			// This changes the caller's list. For [A, B, C] the insert gives [C, A, B, C], and
			// get(1) is then the original first item, giving [C, A, B, C, A].
			data.add(0, data.get(data.size() - 1));
			data.add(data.get(1));
		}
		for (T item : data) {
			views.add(createView(item));
		}
		this.viewPager = viewPager;
		this.viewPager.setAdapter(this);
		this.viewPager.addOnPageChangeListener(this);
		this.viewPager.setCurrentItem(1,false);
		this.pageChangeListener = onPageChangeListener;
	}

	protected abstract View createView(T item);

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(views.get(position));
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(views.get(position));
		return views.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// With five pages, resting on page 0 (copy of C) jumps to page 3, and resting on page 4
		// (copy of A) jumps to page 1.
		if (state == ViewPager.SCROLL_STATE_IDLE) {
			if (currentPosition == 0) {
				viewPager.setCurrentItem(views.size() - 2,false);
			} else if (currentPosition == views.size() - 1) {
				viewPager.setCurrentItem(1,false);
			}
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		//这里只是用做中转，不处理参数
	}

	@Override
	public void onPageSelected(int position){
		this.currentPosition = position;
		// Checked because the selection made during construction may arrive before this field is
		// assigned.
		if(pageChangeListener!=null){
			pageChangeListener.onPageSelected(position);
		}
	}
}
