/*
 * Draws a sliding highlight: a background-colored block itemWidth wide at horizontal position
 * offsetX, with a small downward-pointing triangle at its top center. The view measures itself
 * three screen-widths wide so the block can travel along a scrolling row. animateTo eases offsetX
 * to a target and dragTo shifts it with finger movement; both redraw by invalidating. They share
 * one animator, so a drag stops an animation that is still running.
 */
package com.drasavel.fantasy.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.drasavel.fantasy.R;
import com.jp.promptdialog.util.ScreenMetrics;

public class ScrollBg extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Touch x from the previous dragTo call, used to turn absolute positions into a movement
     * delta.
     */
    private int lastX;
    private float offsetX;
    private float scale;
    private float itemWidth = 50;
    private ValueAnimator animator;

    public ScrollBg(Context context) {
        super(context);

        initialize();
    }

    public ScrollBg(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initialize();
    }

    public ScrollBg(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initialize();
    }

    private void initialize() {
        scale = ScreenMetrics.getInstance(getContext()).getMinSideRatio();
        // Starting offset; at scale 1 this is 24 - 8 = 16 px, at scale 1.5 it is 36 - 12 = 24 px.
        offsetX = 24 * scale - Math.round(8 * scale);
        itemWidth = 98 * scale;
    }

    public void animateTo(final int itemX) {
        // Listeners are removed before cancel so the old animation's cancel handler cannot snap
        // offsetX to its stale target; the new animation then starts from wherever the block is
        // now.
        if (animator != null) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offsetX, itemX);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offsetX = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                // Whether cancelled or finished, the block lands exactly on the target.
                offsetX = itemX;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                offsetX = itemX;
            }
        });
        animator.start();
    }

    public void dragTo(int touchX) {
        if (animator != null && animator.isRunning()) {
            // Cancelling runs onAnimationCancel, which jumps offsetX to the animation's target
            // before the drag delta is added.
            animator.cancel();
        }
        // Adds the movement since the last call: lastX 100, touchX 130 moves the block 30 px
        // right.
        offsetX = touchX - lastX + offsetX;
        lastX = touchX;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 绘制底色
        paint.setColor(ContextCompat.getColor(getContext(), R.color.bg));
        canvas.drawRect(offsetX, 0, offsetX + itemWidth, getHeight(), paint);
        // 绘制指示器三角形
        path.reset();
        // The apex sits 5 × round(√3) × scale = 10 × scale below the top, under a 10 × scale base
        // along the top edge.
        path.moveTo(offsetX + Math.round(itemWidth / 2), 5 * Math.round(Math.sqrt(3)) * scale);
        path.lineTo(offsetX + Math.round(itemWidth / 2) + 5 * scale, 0);
        path.lineTo(offsetX + Math.round(itemWidth / 2) - 5 * scale, 0);
        path.close();
        paint.setColor(ContextCompat.getColor(getContext(), R.color.submit_btn));
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = ScreenMetrics.getInstance(getContext()).getWidthPixels();
        // Ignores the width the parent offers and uses three screen widths; the height follows the
        // parent.
        setMeasuredDimension(width * 3, MeasureSpec.getSize(heightMeasureSpec));
    }

    public void setItemWidth(float itemWidth) {
        // Does not redraw; the new width shows on the next draw.
        this.itemWidth = itemWidth;
    }
}
