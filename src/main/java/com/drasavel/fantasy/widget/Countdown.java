/*
 * Shows a live countdown to a deadline as two-digit numbers, each followed by a small unit label,
 * centred in the view. setDateLine starts one background thread that repeatedly splits the
 * remaining milliseconds into days, hours, minutes and seconds, stores them as text fields and
 * posts a redraw. onDraw reads those fields and picks one of three three-column or two-column
 * layouts by the largest non-zero unit. The thread stops once the deadline passes or the view is
 * detached from its window.
 */
package com.drasavel.fantasy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.drasavel.fantasy.R;
import com.jp.promptdialog.util.ScreenMetrics;

public class Countdown extends View {
    /**
     * One Paint is shared by all the draw helpers, so each helper sets colour and text size before
     * every group of drawText calls.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Scale factor from ScreenMetrics' min-side ratio; every text size and layout width below is
     * multiplied by it.
     */
    private final float density;
    /**
     * Zero-padded strings written by the ticker thread and read by onDraw; they stay empty until
     * the first tick that sees a change.
     */
    private String dayText = "";
    private String hourText = "";
    private String minuteText = "";
    private String secondText = "";
    private Thread ticker;
    /**
     * Values from the previous tick, used to skip redraws; they start at 0, so a first tick where
     * every unit is 0 changes no text.
     */
    private int lastDays;
    private int lastHours;
    private int lastMinutes;
    private int lastSeconds;
    /**
     * Volatile because it is set on the UI thread and polled by the ticker thread's loop
     * condition.
     */
    private volatile boolean detached = false;
    private final Context context;

    public Countdown(final Context context) {
        super(context);
        this.context = context;
        density = ScreenMetrics.getInstance(context).getMinSideRatio();
    }

    public Countdown(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        density = ScreenMetrics.getInstance(context).getMinSideRatio();
    }

    public Countdown(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        density = ScreenMetrics.getInstance(context).getMinSideRatio();
    }

    /**
     * Returns the baseline that vertically centres text on the given y; with ascent -20 and
     * descent 5 the result is y + 7.5, so the glyphs span y - 12.5 to y + 12.5.
     */
    private float textBaseline(final float top) {
        final Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return (fontMetrics.descent - fontMetrics.ascent) / 2 + top - fontMetrics.descent;
    }

    /**
     * Lays out four equal cells, minutes value, "m" label, seconds value, "s" label, with each
     * string centred in its cell.
     */
    private void drawMinutesSeconds(final Canvas canvas) {
        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();
        // Cell width: with density 2 the block is 200 px wide and each of the four cells is 50 px.
        final float dimension = Math.round(density * 100) / 4f;
        // Left offset that centres the block horizontally; a 600 px wide view gives (600 - 200) /
        // 2 = 200.
        final float paddingLeft = (width - Math.round(density * 100)) / 2f;

        final String m = context.getString(R.string.m);
        final String s = context.getString(R.string.s);
        paint.setColor(ContextCompat.getColor(context, R.color.btn_text));
        paint.setTextSize(12 * density);
        final float m_width = paint.measureText(m);
        final float s_width = paint.measureText(s);
        // Unit labels go in the odd cells, 1 and 3, in the smaller button-text colour.
        canvas.drawText(m, paddingLeft + dimension + (dimension - m_width) / 2, textBaseline(height / 2f), paint);
        canvas.drawText(s, paddingLeft + 3 * dimension + (dimension - s_width) / 2, textBaseline(height / 2f), paint);


        paint.setColor(Color.WHITE);
        paint.setTextSize(25 * density);
        final float minute_width = paint.measureText(minuteText);
        final float second_width = paint.measureText(secondText);

        // Numbers go in the even cells, 0 and 2, in larger white text.
        canvas.drawText(secondText, paddingLeft + 2 * dimension + (dimension - second_width) / 2, textBaseline(height / 2f), paint);
        canvas.drawText(minuteText, paddingLeft + (dimension - minute_width) / 2, textBaseline(height / 2f), paint);

    }

    /**
     * Six equal cells across a block of 170 * density: hours, minutes and seconds values in cells
     * 0, 2 and 4, their labels in cells 1, 3 and 5.
     */
    private void drawHoursMinutesSeconds(final Canvas canvas) {
        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();
        final float dimension = Math.round(density * 170) / 6f;
        final float paddingLeft = (width - Math.round(density * 170)) / 2f;

        final String h = context.getString(R.string.h);
        final String m = context.getString(R.string.m);
        final String s = context.getString(R.string.s);
        paint.setColor(ContextCompat.getColor(context, R.color.btn_text));
        paint.setTextSize(12 * density);
        final float h_width = paint.measureText(h);
        final float m_width = paint.measureText(m);
        final float s_width = paint.measureText(s);
        canvas.drawText(h, paddingLeft + dimension + (dimension - h_width) / 2, textBaseline(height / 2f), paint);
        canvas.drawText(m, paddingLeft + 3 * dimension + (dimension - m_width) / 2, textBaseline(height / 2f), paint);
        canvas.drawText(s, paddingLeft + 5 * dimension + (dimension - s_width) / 2, textBaseline(height / 2f), paint);


        paint.setColor(Color.WHITE);
        paint.setTextSize(25 * density);
        final float hour_width = paint.measureText(hourText);
        final float minute_width = paint.measureText(minuteText);
        final float second_width = paint.measureText(secondText);

        canvas.drawText(hourText, paddingLeft + (dimension - hour_width) / 2, textBaseline(height / 2f), paint);
        canvas.drawText(minuteText, paddingLeft + 2 * dimension + (dimension - minute_width) / 2, textBaseline(height / 2f), paint);
        canvas.drawText(secondText, paddingLeft + 4 * dimension + (dimension - second_width) / 2, textBaseline(height / 2f), paint);
    }

    /**
     * Same six-cell grid as the hours layout, but showing days, hours and minutes; seconds are not
     * drawn here.
     */
    private void drawDaysHoursMinutes(final Canvas canvas) {
        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();
        final float dimension = Math.round(density * 170) / 6f;
        final float paddingLeft = (width - Math.round(density * 170)) / 2f;

        final String day = context.getString(R.string.day);
        final String h = context.getString(R.string.h);
        final String m = context.getString(R.string.m);
        paint.setColor(ContextCompat.getColor(context, R.color.btn_text));
        paint.setTextSize(12 * density);
        final float day_width = paint.measureText(day);
        final float h_width = paint.measureText(h);
        final float m_width = paint.measureText(m);
        canvas.drawText(day, paddingLeft + dimension + (dimension - day_width) / 2, textBaseline(height / 2f), paint);
        canvas.drawText(h, paddingLeft + 3 * dimension + (dimension - h_width) / 2, textBaseline(height / 2f), paint);
        canvas.drawText(m, paddingLeft + 5 * dimension + (dimension - m_width) / 2, textBaseline(height / 2f), paint);


        paint.setColor(Color.WHITE);
        paint.setTextSize(25 * density);
        final float day_num_width = paint.measureText(dayText);
        final float hour_width = paint.measureText(hourText);
        final float minute_width = paint.measureText(minuteText);

        canvas.drawText(dayText, paddingLeft + (dimension - day_num_width) / 2, textBaseline(height / 2f), paint);
        canvas.drawText(hourText, paddingLeft + 2 * dimension + (dimension - hour_width) / 2, textBaseline(height / 2f), paint);
        canvas.drawText(minuteText, paddingLeft + 4 * dimension + (dimension - minute_width) / 2, textBaseline(height / 2f), paint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the ticker loop at its next check; the ticker field stays non-null, so a later
        // setDateLine call starts no new thread.
        detached = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Before the first tick these are empty, and Integer.valueOf would throw on an empty
        // string.
        if (dayText.isEmpty()) {
            dayText = "0";
        }
        if (hourText.isEmpty()) {
            hourText = "0";
        }
        // Zero-padded text parses back to its number ("00" gives 0), so days > 0 picks the day
        // layout, otherwise hours > 0 picks the hour layout, otherwise minutes and seconds.
        if (Integer.valueOf(dayText) > 0) {
            drawDaysHoursMinutes(canvas);
        } else if (Integer.valueOf(hourText) > 0) {
            drawHoursMinutesSeconds(canvas);
        } else {
            drawMinutesSeconds(canvas);
        }
    }

    /**
     * dateLine is compared with System.currentTimeMillis(), so it is a wall-clock time in
     * milliseconds; only the first call starts a thread, and later deadlines are ignored.
     */
    public void setDateLine(final long dateLine) {
        if (ticker == null) {
            ticker = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Polls the clock without sleeping until the deadline passes or the view
                    // detaches; after the deadline the last drawn text stays on screen.
                    while (dateLine > System.currentTimeMillis() && !detached) {
                        final long now = dateLine - System.currentTimeMillis();
                        // Each unit takes what is left after the larger units: 90,061,000 ms gives
                        // 1 day, then 3,661,000 ms gives 1 hour, then 61,000 ms gives 1 minute,
                        // then 1 second.
                        final int day = (int) (now / (24 * 60 * 60 * 1000));
                        final int hour = (int) (now - day * 24L * 60 * 60 * 1000) / (60 * 60 * 1000);
                        final int minute = (int) (now - day * 24L * 60 * 60 * 1000 - hour * 60 * 60 * 1000) / (60 * 1000);
                        final int second = (int) (now - day * 24L * 60 * 60 * 1000 - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000;
                        // Text is rebuilt and a redraw posted only when some unit differs from the
                        // last tick, so the tight loop triggers at most about one redraw per
                        // second.
                        if (lastDays != day ||
                                lastHours != hour ||
                                lastMinutes != minute ||
                                lastSeconds != second) {
                            // Pads to two digits: 7 becomes "07", while values of 10 or more are
                            // used as they are, so 120 days shows as "120".
                            if (day < 10) {
                                dayText = "0" + day;
                            } else {
                                dayText = "" + day;
                            }
                            if (hour < 10) {
                                hourText = "0" + hour;
                            } else {
                                hourText = "" + hour;
                            }
                            if (minute < 10) {
                                minuteText = "0" + minute;
                            } else {
                                minuteText = "" + minute;
                            }
                            if (second < 10) {
                                secondText = "0" + second;
                            } else {
                                secondText = "" + second;
                            }
                            // postInvalidate is used because this runs off the UI thread, where
                            // invalidate may not be called.
                            postInvalidate();
                        }
                        lastDays = day;
                        lastHours = hour;
                        lastMinutes = minute;
                        lastSeconds = second;
                    }
                }
            });
            ticker.start();
            // Draws at once on the UI thread; until the first tick onDraw finds empty text and
            // shows the minutes and seconds layout.
            invalidate();
        }
    }
}
