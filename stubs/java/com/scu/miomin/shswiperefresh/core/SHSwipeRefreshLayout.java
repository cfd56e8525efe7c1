/*
 * Moves the first child while a drag passes touch slop at a scroll edge: downward when it cannot
 * scroll up, upward (with load-more enabled) when it cannot scroll down. Each move reports percent
 * of 64 dp and state; e.g. 96 dp gives translation 48 dp, percent 1, OVER_TRIGGER_POINT. Releasing
 * past 64 dp sets refreshing or loading, keeping the offset and blocking interception until
 * finishRefresh or finishLoadmore resets it.
 */
package com.scu.miomin.shswiperefresh.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Stand-in for SHSwipeRefreshLayout (pull to refresh and pull to load more), which no registry
 * serves: only the members the app calls. A vertical drag on the list that cannot scroll further
 * moves it; dragging down past the trigger point and letting go starts a refresh, dragging up
 * starts a load (when enabled). The listener hears the pull state and the start; the app ends each
 * with finishRefresh() or finishLoadmore().
 */
public class SHSwipeRefreshLayout extends FrameLayout {

    public static final int NOT_OVER_TRIGGER_POINT = 1;
    public static final int OVER_TRIGGER_POINT = 2;
    public static final int START = 3;

    public interface SHSOnRefreshListener {
        void onRefresh();

        void onLoading();

        void onRefreshPulStateChange(float percent, int state);

        void onLoadmorePullStateChange(float percent, int state);
    }

    private final int touchSlop;
    private final float triggerDistance;
    private SHSOnRefreshListener listener;
    private boolean loadmoreEnable = true;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private boolean dragging;

    public SHSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SHSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 64 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(SHSOnRefreshListener listener) {
        this.listener = listener;
    }

    public void setLoadmoreEnable(boolean enable) {
        loadmoreEnable = enable;
    }

    public void finishRefresh() {
        refreshing = false;
        settle();
    }

    public void finishLoadmore() {
        loading = false;
        settle();
    }

    private View target() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void settle() {
        View target = target();
        if (target != null) {
            target.setTranslationY(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View target = target();
        if (target == null || refreshing || loading) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                boolean down = dy > touchSlop && !target.canScrollVertically(-1);
                boolean up = loadmoreEnable && -dy > touchSlop && !target.canScrollVertically(1);
                dragging = down || up;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View target = target();
        if (target == null || !dragging) {
            return super.onTouchEvent(ev);
        }
        float dy = ev.getY() - downY;
        float percent = Math.min(1f, Math.abs(dy) / triggerDistance);
        int state = Math.abs(dy) >= triggerDistance ? OVER_TRIGGER_POINT : NOT_OVER_TRIGGER_POINT;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                target.setTranslationY(dy / 2);
                if (listener != null) {
                    if (dy > 0) {
                        listener.onRefreshPulStateChange(percent, state);
                    } else {
                        listener.onLoadmorePullStateChange(percent, state);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (state == OVER_TRIGGER_POINT && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (dy > 0) {
                        refreshing = true;
                        if (listener != null) {
                            listener.onRefreshPulStateChange(1f, START);
                            listener.onRefresh();
                        }
                    } else {
                        loading = true;
                        if (listener != null) {
                            listener.onLoadmorePullStateChange(1f, START);
                            listener.onLoading();
                        }
                    }
                } else {
                    settle();
                }
                return true;
            default:
                return true;
        }
    }
}
