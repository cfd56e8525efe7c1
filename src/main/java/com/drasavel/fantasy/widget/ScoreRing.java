/*
 * Draws a circular score badge made of a filled disc, a title centered inside it, a subtitle below
 * it, and a white arc that sweeps clockwise from the top by the fraction held in percent.
 * setEntity supplies the texts and the target fraction. animatePercent then drives percent from 0
 * to that target: on old platforms it sets the value at once, otherwise an ObjectAnimator calls
 * setPercent by property name and the view redraws on each frame. All parts share one Paint, which
 * the background and text steps reset when they finish.
 */
package com.drasavel.fantasy.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.widget.chart.ScoreEntity;
import com.jp.promptdialog.util.ScreenMetrics;

public class ScoreRing extends View {

    private int ringColor;
    private float scale;
    private Paint paint;
    private ScoreEntity entity;
    /**
     * Fraction of a full turn the arc covers; the animator writes it through setPercent.
     */
    private float percent;
    private RectF bounds;

    public ScoreRing(Context context) {
        super(context);

        initialize(context);
    }

    public ScoreRing(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initialize(context);
    }

    public ScoreRing(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initialize(context);
    }

    private void initialize(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bounds = new RectF();
        scale = ScreenMetrics.getInstance(context).getMinSideRatio();
        ringColor = ContextCompat.getColor(context, R.color.btn_text);
    }

    private void drawBackground(Canvas canvas, int width, int radius) {
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.score_ring_bg));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(scale * 6);
        // The disc's center sits radius + 10 × scale from the top, so it starts 10 × scale below
        // the view's top edge, matching the arc bounds.
        canvas.drawCircle(width / 2f, radius + scale * 10, radius, paint);
        paint.reset();
    }

    private void drawTitle(Canvas canvas, int width, int radius) {
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(scale * 13);
        paint.setStyle(Paint.Style.STROKE);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float textWidth = paint.measureText(entity.getTitle());
        // Places the title's baseline so the text is vertically centered on the disc's center.
        float baseline = radius + scale * 10 + (fm.descent - fm.ascent) / 2f - fm.descent;
        // The x expression reduces to (width - textWidth) / 2, which centers the left-aligned text
        // horizontally.
        canvas.drawText(entity.getTitle(), (width - 2 * radius + 2 * radius - textWidth) / 2, baseline, paint);
        paint.reset();
    }

    private void drawSubtitle(Canvas canvas, int width, int radius) {
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ringColor);
        paint.setTextSize(scale * 13);
        paint.setStyle(Paint.Style.STROKE);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float textWidth = paint.measureText(entity.getSubtitle());
        float baseline = scale * 10 + 2 * radius + scale * 30 / 2
                + (fm.descent - fm.ascent) / 2f - fm.descent;
        canvas.drawText(entity.getSubtitle(), (width - 2 * radius + 2 * radius - textWidth) / 2, baseline, paint);
        paint.reset();
    }

    private void drawProgressArc(Canvas canvas, int width, int radius) {
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(scale * 6);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        // Same square as the background disc, so the arc runs along the disc's edge.
        bounds.set((width - 2 * radius) / 2f, scale * 10, (width - 2 * radius) / 2f + 2 * radius, scale * 10 + 2 * radius);
        // Starts at -90 degrees, which is 12 o'clock; a percent of 0.75 sweeps 270 degrees
        // clockwise.
        canvas.drawArc(bounds, -90, 360 * percent, false, paint);
    }

    /**
     * Needs setEntity to have been called first, because the target comes from
     * entity.getPercent().
     */
    public void animatePercent() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            percent = entity.getPercent();
        } else {
            // The "percent" property name resolves to setPercent and getPercent, so renaming those
            // methods breaks the animation.
            ObjectAnimator animator = ObjectAnimator.ofFloat(this,
                    "percent", new float[]{0, entity.getPercent()});
            animator.setDuration(1000);
            animator.setInterpolator(new AccelerateInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // setPercent does not redraw on its own, so each animation frame requests a
                    // redraw here.
                    postInvalidate();
                }
            });
            animator.start();
        }
    }

    public float getPercent() {
        return percent;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Uses the shorter side minus a 40 × scale margin: a 300×400 view at scale 1 gives (300 -
        // 40) / 2 = 130.
        int radius = Math.round(((width <= height ? width : height) - 40 * scale) / 2f);
        drawBackground(canvas, width, radius);
        drawTitle(canvas, width, radius);
        drawSubtitle(canvas, width, radius);
        drawProgressArc(canvas, width, radius);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    public void setEntity(ScoreEntity entity) {
        this.entity = entity;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }
}
