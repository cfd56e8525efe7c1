/*
 * Base screen with a title bar. Subclasses build their layout in initContent, after which the back
 * button gets a pressed-state background and back finishes the activity with the exit transition.
 */
package com.drasavel.fantasy.base;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.viewmodel.BackListener;
import com.drasavel.fantasy.viewmodel.SelectorDrawables;

/**
 * <p>给Activity添加标题，同时显示标题和内容</p>
 */
public abstract class BaseActivityWithTitle extends BaseActivity implements BackListener {
	/**
	 * Switcher tag key
	 *
	 * @return Switcher tag key
	 */
	protected static String buildSwitcherTag(int viewId, long index) {
		// For viewId 42 and index 1 this gives "android:switcher:42:1", the tag form
		// FragmentPagerAdapter gives its fragments.
		return "android:switcher:" + viewId + ":" + index;
	}

	@Override
	public void back(View v) {
		finish();
	}

	protected void showTitle(){
		// 标题栏
		TextView titleView = (TextView) findViewById(R.id.title_name);
		// Layouts without title_name are skipped.
		if (titleView != null) {
			titleView.setText(this.getTitle());
		}
	}

	// Initialize the content
	protected abstract void initContent(Bundle savedInstanceState);

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Runs after BaseActivity's setup and must set the content view, since the back view is
		// looked up right after.
		initContent(savedInstanceState);

		// Back button
		View backView = findViewById(R.id.titleBackLayout);
		// setBackground exists from API 16, so older devices fall back to the drawable resource.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			if (backView != null) {
				backView.setBackground(SelectorDrawables.createPressedSelector(ContextCompat.getColor(this,R.color.grey), Color.TRANSPARENT));
			}
		} else if (backView != null) {
			backView.setBackgroundResource(R.drawable.selector_back_btn);
		}

	}

}
