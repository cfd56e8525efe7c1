/*
 * Draws a line chart of up to ten daily values as a smooth curve filled with a vertical gradient,
 * with day numbers 1 to 10 along the bottom, value labels up the left side and a title at the top
 * left. onDraw first draws the x labels, which compute the horizontal step, then the y labels,
 * which compute the vertical step, and drawCurve then places points using both steps. All drawing
 * shares one Paint that each step resets or reconfigures. The value range and label step come from
 * styled attributes or setters, and the points come from setEntityList.
 */
package com.drasavel.fantasy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.widget.chart.Offset;
import com.jp.promptdialog.util.ScreenMetrics;

import java.util.List;

public class Curve extends View {
    /**
     * Static, so every instance shares it and each construction overwrites it with that context's
     * ScreenMetrics ratio.
     */
    static private float density;
    private List<Offset> entities;
    private Paint paint;
    private float bgRectTop;
    private Context context;
    private int height;
    private int offset = 0;
    /**
     * heightValue is the largest y label; itemHeightValue is the gap between y labels and also the
     * divisor that turns a point's value into a number of label steps.
     */
    private int heightValue = 100;
    private int itemHeightValue = 20;
    /**
     * Set by the axis-label methods during onDraw and read by drawCurve, so both must run before
     * drawCurve.
     */
    private float stepWidth, stepHeight;

    public Curve(Context context) {
        super(context);
        initAttributes(context, null, 0);
    }

    public Curve(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public Curve(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    /**
     * Returns the baseline that vertically centres text on the given y, using the current font
     * metrics.
     */
    private float textBaseline(final float top) {
        final Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return (fontMetrics.descent - fontMetrics.ascent) / 2 + top - fontMetrics.descent;
    }

    /**
     * Replaces the paint's shader with a two-colour vertical gradient; CLAMP extends the end
     * colours beyond topValue and bottomValue.
     */
    private void applyGradient(int color1, int color2, float topValue, float bottomValue) {
        int[] colors = new int[]{color1, color2};
        float[] positions = new float[]{0, 1};
        Shader shader = new LinearGradient(0, topValue, 0, bottomValue, colors, positions, Shader.TileMode.CLAMP);
        paint.setShader(shader);
    }

    /**
     * Reads the first two Curve styleable entries into heightValue and itemHeightValue, using 100
     * and 20 when absent, then recycles the TypedArray as the framework requires.
     */
    private void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        density = (ScreenMetrics.getInstance(context)).getMinSideRatio();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.context = context;
        TypedArray array = context.obtainStyledAttributes(
                attrs, R.styleable.Curve, defStyle, 0
        );
        heightValue = array.getDimensionPixelSize(0, 100);
        itemHeightValue = array.getColor(1, 20);
        array.recycle();
    }

    private void drawTitle(Canvas canvas) {
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setTextSize(13 * density);
        paint.setColor(ContextCompat.getColor(context, R.color.btn_text));
        float value_with = paint.measureText(context.getString(R.string.performance_value));
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Centres the title vertically in a band 40 * density tall at the top; the x position
        // right-aligns it to 38 * density.
        float titleBaseline = 40 * density / 2 + (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent;
        canvas.drawText(context.getString(R.string.performance_value), 38 * density - value_with, titleBaseline, paint);
    }

    private void drawYAxisLabels(Canvas canvas, int containerHeight) {
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setTextSize(11 * density);
        paint.setColor(ContextCompat.getColor(context, R.color.btn_text));
        float stepEdge = 60 * density;
        // Splits the height between 20 * density above the bottom and 40 * density from the top
        // into five label intervals.
        stepHeight = (containerHeight - stepEdge) / 5;
        // itemHeightValue must be positive for i to advance; with 100 and 20 this draws "0 -" to
        // "100 -" on rows 0 to 5, and row 5 lands at 40 * density from the top.
        for (int i = 0; i <= heightValue; i = i + itemHeightValue) {
            float textWidth = paint.measureText(i + " -");
            canvas.drawText(i + " -", 38 * density - textWidth, textBaseline(containerHeight - 20 * density - (i / itemHeightValue) * stepHeight), paint);
        }
    }

    private void drawXAxisLabels(Canvas canvas, int containerWidth, int containerHeight) {
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setTextSize(11 * density);
        paint.setColor(ContextCompat.getColor(context, R.color.btn_text));
        float paddingEdge = 50 * density;
        // Nine gaps for ten labels starting at 40 * density, so day 10 sits at containerWidth - 10
        // * density, where the fill's right edge ends.
        stepWidth = (containerWidth - paddingEdge) / 9;
        // Font-metrics top is negative, so subtracting it puts the top of the text 18 * density
        // above the view's bottom.
        float baseline = containerHeight + (-18f) * density - paint.getFontMetrics().top;
        float left = 40 * density;
        int day = 1;
        while (day <= 10) {
            float textWidth = paint.measureText(day + "");
            canvas.drawText(day + "", left + stepWidth * (day - 1) - textWidth / 2f, baseline, paint);
            day++;
        }
    }

    /**
     * setEntityList must have been called first, because entities.size() is read here.
     */
    private void drawCurve(Canvas canvas, int containerWidth, int containerHeight) {
        float bottom = containerHeight - 20 * density;
        float left = 0f, top = 0f;
        // The paint is not reset here, so it keeps settings left by drawTitle apart from those set
        // below.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setTextSize(13 * density);
        paint.setColor(ContextCompat.getColor(context, R.color.btn_text));
        int day = 0;

        int index;
        float x;
        float y;
        Path curvePath = new Path();
        while (day < entities.size() && day < 10) {
            float value = entities.get(day).getY();
            x = day * stepWidth;
            x = x + density * 40;
            // A value is measured in label steps: with itemHeightValue 20, a value of 40 is 2
            // steps, so it sits 2 * stepHeight above the bottom line, level with the "40 -" label.
            y = value / itemHeightValue;
            float stepHeight = bottom - y * this.stepHeight;
            if (day == 0) {
                curvePath.moveTo(x, stepHeight);
            } else {
                // Both control points use the midpoint x, one at the previous y and one at the new
                // y, so each segment is a smooth S-shape that is flat at both ends.
                float baseX1 = (left + x) / 2;
                float baseY1 = top;
                float baseX2 = (left + x) / 2;
                float baseY2 = stepHeight;
                curvePath.cubicTo(baseX1, baseY1, baseX2, baseY2, x, stepHeight);
            }
            left = x;
            top = stepHeight;
            day++;
        }

        // pad the missing days with points just above the bottom line
        for (index = entities.size(); index < 10; ++index) {
            // Padding continues from the last real point's left and top; with ten or more entities
            // this loop does not run.
            x = index * stepWidth;
            x = x + density * 40;
            float stepHeight = bottom - 10f;
            // Only reached with an empty list, where the padded run starts the path itself.
            if (index == 0) {
                curvePath.moveTo(x, stepHeight);
            } else {
                curvePath.cubicTo((left + x) / 2.0F, top, (left + x) / 2.0F, stepHeight, x, stepHeight);
            }
            left = x;
            top = stepHeight;
        }

        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // A copy of the curve is closed down to the bottom line at the right edge, across to 40 *
        // density and back to the start, forming the filled area under the curve.
        Path path = new Path(curvePath);
        path.lineTo(containerWidth - 10 * density, bottom);
        path.lineTo(40 * density, bottom);
        path.close();
        // The gradient starts at 40 * density, the height of the top y label, and reaches
        // title_bar_2 at the bottom line.
        applyGradient(Color.WHITE, ContextCompat.getColor(getContext(), R.color.title_bar_2), 40 * density, bottom);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(1f);
        canvas.drawPath(path, paint);
    }

    public float getBgRectTop() {
        return bgRectTop;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The order below matters: x labels set stepWidth and y labels set stepHeight, and
        // drawCurve reads both.
        int containerWidth = getMeasuredWidth();
        int containerHeight = getMeasuredHeight();
        height = containerHeight;
        // draw the x-axis value
        drawXAxisLabels(canvas, containerWidth, containerHeight);

        // draw the y-axis label value
        drawYAxisLabels(canvas, containerHeight);

        // draw header title
        drawTitle(canvas);

        // draw the filled value curve
        drawCurve(canvas, containerWidth, containerHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns false, so touches are not consumed and go on to the parent.
        return false;
    }

    public void setBgRectTop(float bgRectTop) {
        this.bgRectTop = bgRectTop;
    }

    /**
     * None of these setters invalidate the view, so the change shows on the next redraw.
     */
    public void setEntityList(List<Offset> entities) {
        this.entities = entities;
    }

    public void setHeightValue(int value) {
        heightValue = value;
    }

    public void setItemHeightValue(int value) {
        itemHeightValue = value;
    }
}
