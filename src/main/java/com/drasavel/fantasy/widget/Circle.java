/*
 * Custom view that draws a filled circle fitted to its smaller side and centers a white number on
 * it. setCount only stores the number, which shows up on the next draw, so callers must trigger a
 * redraw.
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

public class Circle extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float scale;
    private Context context;
    private int count;

    public Circle(Context context) {
        super(context);
        setContext(context);
        scale = ScreenMetrics.getInstance(context).getMinSideRatio();
    }

    public Circle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
        scale = ScreenMetrics.getInstance(context).getMinSideRatio();
    }

    public Circle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContext(context);
        scale = ScreenMetrics.getInstance(context).getMinSideRatio();
    }

    /**
     * Turns a wanted vertical center into a text baseline. Ascent is negative, so with an ascent
     * of -12 and a descent of 4 the text is 16 high and the baseline is y + 8 - 4 = y + 4.
     */
    private float measureBaseline(Paint paint, float y) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float baseline = y // 目标中心点
                + 0.5f * (fontMetrics.descent - fontMetrics.ascent) // 文字高度
                - fontMetrics.descent; // base线在descent上面
        return baseline;
    }

    private void setContext(Context context) {
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // radius here holds the smaller side, i.e. the diameter, and halving it keeps the circle
        // inside the view; an 80 by 60 view gives a radius of 30.
        int radius = width > height ? height : width;
        paint.setColor(ContextCompat.getColor(context, R.color.btn_text));
        canvas.drawCircle(width / 2f, height / 2f, radius / 2f, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(13 * scale);
        // The text width is measured so the number can be centered across; the text size scales
        // with the short-side ratio.
        float textWidth = paint.measureText(count + "");
        canvas.drawText(count + "", (width - textWidth) / 2f, measureBaseline(paint, height / 2f), paint);
    }

    public void setCount(int count) {
        this.count = count;
    }
}
