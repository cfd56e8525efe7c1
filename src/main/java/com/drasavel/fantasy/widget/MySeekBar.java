/*
 * A horizontal seek bar drawn on a Canvas: a rounded track between a min label on the left and a
 * max label on the right, a white circular thumb, and the current value written above the thumb.
 * The thumb's x pixel, currentPosition, is the state every method shares. getValue turns it into a
 * value, positionFor and snapToStep turn values and positions back into step marks, and onDraw
 * recomputes the track geometry (barLeft, barWidth) these conversions use. Dragging moves the
 * thumb freely; lifting the finger snaps it to the nearest step, animates it there and reports the
 * value to the ProgressListener.
 */
package com.drasavel.fantasy.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.b.ProgressListener;
import com.jp.promptdialog.util.ScreenMetrics;
import com.drasavel.fantasy.util.ToastUtil;

public class MySeekBar extends View implements View.OnTouchListener {

    private int minValue;
    private int maxValue;
    private int currentValue;
    private int steps = 3;// the number of division

    /**
     * Track thickness unit from the screen's longer-side ratio; the track is 5 units tall and the
     * value text sits 2 units above the thumb.
     */
    private float barUnit;

    /**
     * Pixels per layout unit from the shorter-side ratio; it sizes the labels, the margins and the
     * thumb radius.
     */
    private float density;
    private float labelWidth;
    private float barLeft;
    /**
     * barLeft and barWidth are only recomputed in onDraw from the measured width; until the first
     * draw barWidth is 0.
     */
    private float barWidth;
    private float currentPosition;// left and right position of mySeekBar's circle

    private ProgressListener listener;

    private Context context;

    private Paint paint;
    private final RectF barRect = new RectF();

    /**
     * Defers turning currentValue into currentPosition until the first onDraw, when barWidth is
     * known.
     */
    private boolean needsInit = true;

    public MySeekBar(Context context) {
        super(context);
        init(context, null);
    }

    public MySeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MySeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Baseline that vertically centres text on centerY using the paint's current font metrics:
     * half the text height minus the descent below the centre.
     */
    private float textBaseline(float centerY) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return centerY + (fontMetrics.descent - fontMetrics.ascent) / 2f - fontMetrics.descent;
    }

    /**
     * Maps a value to an x pixel, placing each unit above minValue barWidth / steps pixels right
     * of the track start; e.g. min 0, steps 3, barLeft 100 and barWidth 300 put 2 at 300.
     */
    private float positionFor(int value) {
        return getBarLeft()
                + barWidth / steps * (value - minValue);
    }

    private void init(Context context, AttributeSet attrs) {
        // setOnTouchListener
        setOnTouchListener(this);

        this.context = context;
        density = ScreenMetrics.getInstance(context).getMinSideRatio();
        barUnit = ScreenMetrics.getInstance(context).getMaxSideRatio();

        labelWidth = 60 * density;
        // new paint
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // init the parameters of the MySeekBar
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MySeekBar);
        // Attribute indices 0 to 3 of the MySeekBar styleable give current, max, steps and min;
        // the defaults run from 100 to 10000 with one step per unit and the thumb at the minimum.
        minValue = ta.getInteger(3, 100);
        maxValue = ta.getInteger(1, 10000);
        steps = ta.getInteger(2, maxValue - minValue);
        currentValue = ta.getInteger(0, minValue);
        ta.recycle();

        // Placeholder only; the first onDraw replaces it because needsInit is still true.
        currentPosition = 10f * density + (float) getPaddingLeft();
    }

    private void drawThumb(Canvas canvas, float x, float y, Paint paint) {
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x, y, 10f * density, paint);
    }

    private void drawLabels(Canvas canvas, Paint paint, float left, float top, float right, float bottom) {
        // init the text of the maxValue and minValue
        String minVIS = minValue + "";
        String maxVIS = maxValue + "";
        float textSize = paint.getTextSize();
        float baseline = textBaseline((bottom + top) / 2f);
        // draw the minValue and maxValue
        paint.setColor(ContextCompat.getColor(context, R.color.btn_text));
        paint.setTextSize(11 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        // The min label is centred between the left padding and the track start and ellipsized to
        // that width.
        canvas.drawText(
                TextUtils.ellipsize(minVIS, new TextPaint(paint),
                        (left - (float) getPaddingLeft()), TextUtils.TruncateAt.END)
                        .toString(),
                ((float) getPaddingLeft() + left) / 2f,
                baseline,
                paint
        );
        canvas.drawText(
                TextUtils.ellipsize(maxVIS, new TextPaint(paint),
                        (left - (float) getPaddingLeft()), TextUtils.TruncateAt.END)
                        .toString(),
                ((float) getPaddingRight() + labelWidth) / 2f + right,
                baseline,
                paint
        );

        // init the text of the currentValue
        String progressText = String.valueOf(getValue());
        // Centre for the value text: the track centre raised by the thumb radius, two barUnits and
        // half a text height, so the number floats above the thumb at its x.
        float baseline2 = textBaseline(top + (bottom - top) / 2f - 10f * density - barUnit * 2f - textSize / 2);
        paint.setColor(Color.WHITE);
        // draw the currentValue
        canvas.drawText(progressText, currentPosition, baseline2, paint);
    }

    /**
     * Returns the step mark closest to value by checking all steps + 1 marks from barLeft to
     * barLeft + barWidth; e.g. barLeft 100, barWidth 300 and steps 3 give marks 100, 200, 300,
     * 400, and 260 snaps to 300. On a tie the lower mark wins because the comparison is strict.
     */
    private float snapToStep(float value) {
        float position = barLeft;
        float min = Float.MAX_VALUE;
        for (int i = 0; i <= steps; i++) {
            float dif = Math.abs(barLeft + barWidth / steps * i - value);
            if (dif < min) {
                min = dif;
                position = barLeft + barWidth / steps * i;
            }
        }
        return position;
    }

    /**
     * Track start: left padding, then a 10-unit margin equal to the thumb radius, then the label
     * column.
     */
    private float getBarLeft() {
        return (float) getPaddingLeft() + 10f * density + labelWidth;
    }

    /**
     * set the min value and max value of the MySeekBar
     *
     * @param minV  min value
     * @param maxV  max value
     * @param steps the number of division
     * @param cur   current value
     */
    public void setRange(int minV, int maxV, int steps, int cur) {
        // Invalid input is ignored without error: cur must lie in [minV, maxV] and steps must not
        // exceed maxV - minV; e.g. setRange(0, 10, 20, 5) changes nothing.
        if (cur >= minV
                && cur <= maxV
                && steps <= maxV - minV
                ) {
            this.minValue = minV;
            this.maxValue = maxV;
            this.steps = steps;
            this.currentValue = cur;
            this.currentPosition = positionFor(cur);
            // Snapping after mapping keeps the thumb on a step mark.
            this.currentPosition = snapToStep(currentPosition);
            this.invalidate();
        }
    }

    public float getCurrentPosition() {
        return currentPosition;
    }

    public int getValue() {
        // The thumb's offset from barLeft as a fraction of barWidth, times steps, rounded to the
        // nearest step and added to minValue; e.g. x 300 with barLeft 100, barWidth 300, steps 3
        // and min 0 gives round(2.0) = 2.
        return minValue + Math.round((currentPosition - getBarLeft()) / barWidth * steps);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int w = getMeasuredWidth();
        final int h = getMeasuredHeight();
        barLeft = getBarLeft();
        // The track is 5 barUnits tall and vertically centred; its right end leaves the same
        // margin and label column on the right that getBarLeft leaves on the left.
        float top = (h - barUnit * 5f) / 2f;
        float right = (float) w - 10f * density - (float) getPaddingRight() - labelWidth;
        float bottom = top + barUnit * 5f;

        barWidth = right - barLeft;

        if (needsInit) {
            currentPosition = positionFor(currentValue);
            currentPosition = snapToStep(currentPosition);
            needsInit = false;
        }

        drawLabels(canvas, paint, barLeft, top, right, bottom);
        //draw the have been selected part
        barRect.set(barLeft, top, currentPosition, bottom);
        paint.setColor(ContextCompat.getColor(context, R.color.seek_bar_pressed));
        // A corner radius of half the track height rounds the ends fully.
        canvas.drawRoundRect(barRect, barUnit * 5f / 2, barUnit * 5f / 2, paint);

        //draw the be about to select part
        barRect.set(currentPosition, top, right, bottom);
        paint.setColor(ContextCompat.getColor(context, R.color.title_bar_2));
        canvas.drawRoundRect(barRect, barUnit * 5f / 2, barUnit * 5f / 2, paint);
        paint.setColor(Color.WHITE);

        drawThumb(canvas, currentPosition, top + (bottom - top) / 2, paint);
    }

    /**
     * keeps the parent from intercepting touch events until the finger is lifted
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            this.getParent().requestDisallowInterceptTouchEvent(false);
        } else {
            this.getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Returning false lets onTouchEvent still receive the event.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The thumb follows the finger's x, clamped to the track; ACTION_DOWN only stores the
        // position, and the next MOVE redraws it.
        currentPosition = event.getX();
        if (currentPosition < barLeft) {
            currentPosition = barLeft;
        }
        if (currentPosition > barLeft + barWidth) {
            currentPosition = barLeft + barWidth;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                this.invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                final float closestItemPosition = snapToStep(currentPosition);
                ToastUtil.logVerbose(Thread.currentThread().getStackTrace()[2], "closestItemPosition = " + closestItemPosition);
                // ObjectAnimator drives the "currentPosition" property through setCurrentPosition,
                // and each update redraws the view.
                ObjectAnimator animator = ObjectAnimator.ofFloat(this, "currentPosition",
                        currentPosition, closestItemPosition);
                animator.setDuration(300);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        invalidate();
                    }
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // On end or cancel, the thumb lands exactly on the snapped mark.
                        currentPosition = closestItemPosition;
                        invalidate();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);
                        currentPosition = closestItemPosition;
                        invalidate();
                    }
                });
                animator.start();
                // Set at once so getValue below reports the snapped value while the animation is
                // still running.
                currentPosition = closestItemPosition;
                if (listener != null) {
                    listener.onProgress(getValue(), 0);
                }
                break;
            default:
                break;
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * Setter used by the ObjectAnimator; it does not redraw by itself, so the animator's update
     * listener calls invalidate.
     */
    public void setCurrentPosition(float currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setSeekBarSelected(ProgressListener listener) {
        this.listener = listener;
    }
}
