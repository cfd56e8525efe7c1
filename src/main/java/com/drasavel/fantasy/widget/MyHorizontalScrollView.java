/*
 * Extends HorizontalScrollView only to report over-scroll events: onOverScrolled runs the normal
 * handling first, then passes the same scroll offsets and clamp flags to an optional
 * OverScrollListener.
 */
package com.drasavel.fantasy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class MyHorizontalScrollView extends HorizontalScrollView {

    private OverScrollListener listener;

    public MyHorizontalScrollView(Context context) {
        super(context);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // With no listener set, over-scroll behaves exactly as in the base class.
        if (listener != null) {
            listener.onOverScroll(scrollX, scrollY, clampedX, clampedY);
        }
    }

    public void setListener(OverScrollListener listener) {
        this.listener = listener;
    }

    public interface OverScrollListener {
        void onOverScroll(int scrollX, int scrollY, boolean clampedX, boolean clampedY);
    }
}
