/*
 * Draws a number in white at the center of the button, on top of the normal button drawing. Each
 * constructor stores a screen ratio in a static field that every instance shares, and onDraw uses
 * it to size the text. setCnt only stores the value, and onDraw reads it the next time the view
 * draws.
 */
package com.drasavel.fantasy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.jp.promptdialog.util.ScreenMetrics;

/**
 * A simple version of Indicator button. It only shows a static number at its center.
 */
public class IndicatorBtn extends AppCompatButton {
    private static float scale;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int count;

    public IndicatorBtn(Context context) {
        super(context);
        initScale();
    }

    public IndicatorBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScale();
    }

    public IndicatorBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScale();
    }

    /**
     * Turns a vertical center into a text baseline. Ascent is negative, so (descent - ascent) is
     * the line height. With ascent -20 and descent 5 the baseline is centerY + 7.5, so the glyphs
     * run from centerY - 12.5 to centerY + 12.5.
     */
    private float centerTextY(float centerY) {
        float result = centerY;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        result = result + (fm.descent - fm.ascent) / 2 - fm.descent;
        return result;
    }


    private void initScale() {
        ScreenMetrics metrics = ScreenMetrics.getInstance(getContext());
        scale = metrics.getMinSideRatio();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        textPaint.setTextAlign(Paint.Align.CENTER);
        // The base size of 20 is scaled by the shared ratio, so a ratio of 1.5 gives 30 px text.
        textPaint.setTextSize(20 * scale);
        textPaint.setColor(Color.WHITE);
        canvas.drawText(String.valueOf(count), getWidth() / 2f, centerTextY(getHeight() / 2f), textPaint);
    }

    public void setCnt(int cnt) {
        this.count = cnt;
    }
}
