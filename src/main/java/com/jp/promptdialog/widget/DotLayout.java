/*
 * Draws a row of page-indicator dots for a ViewPager and highlights the dot for the current page.
 * setupDots must run first: it picks the on/off drawable pair, records whether the pager is
 * circular and builds one centred dot per real page. setSelectedDot then resets every dot to the
 * off drawable and switches one on, mapping pager positions to dot indices when the pager wraps.
 */
package com.jp.promptdialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.drasavel.fantasy.R;
import com.jp.promptdialog.util.ScreenMetrics;

public class DotLayout extends LinearLayout {
  /**
   * Each inner pair is {selected, unselected}; setupDots picks a pair by index, so only 0 and 1
   * are valid.
   */
  private final int[][] dotDrawableSets = {
      {
          R.drawable.shape_dot_on, R.drawable.shape_dot_off
      }, {
      R.drawable.shape_red_dot_on, R.drawable.shape_red_dot_off
  }
  };

  /**
   * Static, so every instance shares the value last read in init.
   */
  private static float density;
  private boolean circular;
  private int[] dotDrawables;

  public DotLayout(Context context) {
    super(context);
    init();
  }

  public DotLayout(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public DotLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    density = ScreenMetrics.getInstance(getContext()).getMinSideRatio();
    setBackgroundColor(Color.TRANSPARENT);
  }

  public void setSelectedDot(int position) {
    for (int i = 0; i < getChildCount(); ++i) {
      RelativeLayout currentLayout = (RelativeLayout) getChildAt(i % getChildCount());
      View lastDot = currentLayout.getChildAt(0);
      lastDot.setBackgroundResource(dotDrawables[1]);
    }

    // In circular mode the adapter holds two extra wrap pages; with 3 dots, page 0 maps to dot 2,
    // page 4 to dot 0 and page 2 to dot 1.
    int newPosition = position;
    if (circular) {
      if (position == 0) {
        newPosition = getChildCount() - 1;
      } else if (position == getChildCount() + 2 - 1) {
        newPosition = 0;
      } else {
        newPosition = position - 1;
      }
    }

    // At least one dot must exist here, since the index is taken modulo the child count.
    RelativeLayout newLayout = (RelativeLayout) getChildAt(newPosition % getChildCount());
    View newDot = newLayout.getChildAt(0);
    newDot.setBackgroundResource(dotDrawables[0]);
  }

  /**
   * dotDrawableSet: 0 - normal dots; 1 - larger red dots
   */
  public void setupDots(ViewPager viewPager, boolean circular, int dotDrawableSet) {
    dotDrawables = dotDrawableSets[dotDrawableSet];
    int dotSize = 5;
    int dotMargin = 5;

    switch (dotDrawableSet) {
      case 0:
        // normal dots

        break;
      case 1:
        // special dots
        dotSize = 10;
        dotMargin = 10;
        break;
    }

    this.circular = circular;

    setOrientation(HORIZONTAL);

    int viewCount;
    if (this.circular) {
      // The two wrap pages of a circular adapter get no dot of their own.
      viewCount = viewPager.getAdapter().getCount() - 2;
    } else {
      viewCount = viewPager.getAdapter().getCount();
    }

    // One page or fewer needs no indicator, so no dots are added.
    if (viewCount <= 1) {
      return;
    }

    for (int i = 0; i < viewCount; ++i) {
      // Each cell is twice the margin wide; for example, density 2 with set 0 gives a 20 px cell
      // holding a 10 px dot. Cells are appended without removing earlier ones.
      LinearLayout.LayoutParams params =
          new LinearLayout.LayoutParams(Math.round(dotMargin * 2 * density), ViewGroup.LayoutParams.MATCH_PARENT);

      // add a single dot in linear layout
      RelativeLayout layout = new RelativeLayout(getContext());
      layout.setBackgroundColor(Color.TRANSPARENT);
      addView(layout, params);

      RelativeLayout.LayoutParams layoutParams =
          new RelativeLayout.LayoutParams(Math.round(dotSize * density), Math.round(dotSize * density));
      layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

      View dot = new View(getContext());
      dot.setBackgroundColor(Color.TRANSPARENT);
      if (i == 0) {
        dot.setBackgroundResource(dotDrawables[0]);
      } else {
        dot.setBackgroundResource(dotDrawables[1]);
      }
      layout.addView(dot, layoutParams);
    }
  }
}
