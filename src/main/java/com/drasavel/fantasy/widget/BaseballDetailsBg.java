/*
 * Draws a field-style background: a colored shape with a V-shaped bottom, a 90-degree wedge, a
 * diamond and a small circle. All of them sit around one anchor point at the horizontal center,
 * 480 times the long-side ratio down. onDraw paints them in that order with one shared Paint and
 * sets its color before each shape, so later shapes cover earlier ones.
 */
package com.drasavel.fantasy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.drasavel.fantasy.R;
import com.jp.promptdialog.util.ScreenMetrics;

public class BaseballDetailsBg extends View {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Both ratios are static, so they are shared by every instance and overwritten by each new
     * instance's constructor.
     */
    private static float scale;

    private static float height;

    public BaseballDetailsBg(Context context) {
        super(context);
        loadScale(context);
    }

    public BaseballDetailsBg(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loadScale(context);
    }

    public BaseballDetailsBg(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadScale(context);
    }

    private void loadScale(Context context) {
        scale = ScreenMetrics.getInstance(context).getMinSideRatio();
        height = ScreenMetrics.getInstance(context).getMaxSideRatio();
    }

    /**
     * The bottom edges rise from the anchor to each side by half the width, i.e. at 45 degrees;
     * with a width of 400 and an anchor y of 480, the sides end at y 280.
     */
    private void drawBackground(Canvas canvas) {
        Path path = new Path();
        path.moveTo(getMeasuredWidth()/2f,
                480 * height);
        path.lineTo(getMeasuredWidth(),
                480 * height - getMeasuredWidth() / 2f);
        path.lineTo(getMeasuredWidth(), 0);
        path.lineTo(0, 0);
        path.lineTo(0,
                480 * height - getMeasuredWidth() / 2f);
        path.close();
        paint.setColor(ContextCompat.getColor(getContext(),
                R.color.baseball_synchronized_bg));
        canvas.drawPath(path, paint);
    }

    /**
     * Draws a pie slice of radius 250 times scale around the anchor. Android measures angles
     * clockwise from three o'clock, so a start of -135 with a sweep of 90 covers the upward
     * quarter between the two slanted edges.
     */
    private void drawHalfCircle(Canvas canvas) {
        float rawDistance = 250*scale;
        RectF rectF = new RectF(getMeasuredWidth() / 2f - rawDistance, 480 * height - rawDistance,
                getMeasuredWidth() / 2f + rawDistance, 480 * height + rawDistance);
        paint.setColor(ContextCompat.getColor(getContext(),
                R.color.baseball_synchronized_bg_2));
        canvas.drawArc(rectF, -135f, 90f, true, paint);
    }

    /**
     * Uses four points: the anchor, a right and a left point offset by the same amount across and
     * up, and a top point twice as high, which forms a square standing on its corner.
     */
    private void drawDiamond(Canvas canvas) {
        Path path = new Path();
        float rawDistance = 120 * scale;
        path.moveTo(getMeasuredWidth() / 2f, 480 * height);
        path.lineTo((float) (getMeasuredWidth() / 2f + rawDistance * Math.sin(45)), (float) (480 * height - rawDistance * Math.sin(45)));
        path.lineTo(getMeasuredWidth() / 2f, (float) (480 * height - rawDistance * 2 * Math.sin(45)));
        path.lineTo((float) (getMeasuredWidth() / 2f - rawDistance * Math.sin(45)), (float) (480 * height - rawDistance * Math.sin(45)));
        path.close();
        paint.setColor(ContextCompat.getColor(getContext(),
                R.color.baseball_synchronized_bg));
        canvas.drawPath(path, paint);
    }

    /**
     * The radius is a fixed 33 pixels and is not scaled, while the center height uses 240 times
     * scale.
     */
    private void drawSmallCircle(Canvas canvas) {
        float rawDistance = 240 * scale;
        paint.setColor(ContextCompat.getColor(getContext(),
                R.color.baseball_synchronized_bg_little_circle));
        canvas.drawCircle(getMeasuredWidth() / 2f, (float) (480 * height - rawDistance * Math.sin(45)), 33, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackground(canvas);
        drawHalfCircle(canvas);
        drawDiamond(canvas);
        drawSmallCircle(canvas);
    }
}
