/*
 * Draws a thin horizontal progress track, filled from the left over percent of its length. init
 * reads the colours and the starting percent from the PercentBar styleable, and
 * setPercentBarPercent changes the fill and redraws.
 */
package com.drasavel.fantasy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.drasavel.fantasy.R;
import com.jp.promptdialog.util.ScreenMetrics;

public class PercentBar extends View {

    private int fillColor;
    private int backgroundColor;
    private float percent;

    private float density;

    private Paint paint;
    private RectF backgroundRect;
    private RectF fillRect;

    public PercentBar(Context context) {
        super(context);
        init(context, null);
    }

    public PercentBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PercentBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PercentBar);

        // Index 1 is the percent (a full bar by default), 0 the track colour and 2 the fill
        // colour.
        percent = ta.getFloat(1, 1f);
        backgroundColor = ta.getColor(0, Color.BLACK);
        fillColor = ta.getColor(2, Color.WHITE);

        ta.recycle();

        // Attribute values above 1 are cut to 1, so the fill starts out within the track.
        if (percent > 1f) {
            percent = 1f;
        }

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        density = ScreenMetrics.getInstance(context).getMinSideRatio();

        backgroundRect = new RectF();
        fillRect = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();

        // Leaves 2% of the width empty on each side; e.g. width 500 gives a 10 px edge and a track
        // from 10 to 490.
        final float edge = width * 2 / 100f;

        backgroundRect.set(edge, height / 2f - 3f * density / 2f, width - edge, height / 2f + 3f * density / 2f);
        // The fill shares the track's left, top and bottom and covers percent of its length; with
        // the example above, percent 0.5 ends it at 10 + 480 * 0.5 = 250.
        fillRect.set(backgroundRect.left, backgroundRect.top, backgroundRect.left + (width - 2 * edge) * percent, backgroundRect.bottom);

        paint.setColor(backgroundColor);
        // The track is 3 units thick, and a corner radius of half that rounds both ends; the fill
        // is drawn second so it sits on top.
        canvas.drawRoundRect(backgroundRect, 3f * density / 2f, 3f * density / 2f, paint);
        paint.setColor(fillColor);
        canvas.drawRoundRect(fillRect, 3f * density / 2f, 3f * density / 2f, paint);
    }

    public void setPercentBarPercent(float percent) {
        this.percent = percent;
        invalidate();
    }
}
