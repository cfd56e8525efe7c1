/*
 * Draws a radar-style chart made of four concentric grid rings, one spoke and one label per item,
 * and a gradient-filled polygon. Each polygon corner sits along its spoke at the item's size times
 * the radius. setEntity supplies the item list and count that the label, spoke and polygon steps
 * read, so it must be called before the first draw. onDraw recomputes the center and radius from
 * the measured size on every pass and stores them in fields the helpers share. Each helper first
 * resets the shared paint so that style, color or shader from an earlier step does not carry over.
 */
package com.drasavel.fantasy.widget;

import android.content.Context;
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
import com.drasavel.fantasy.widget.chart.ItemList;
import com.drasavel.fantasy.widget.chart.LabelText;
import com.jp.promptdialog.util.ScreenMetrics;

public class RoseChart extends View {
    private float scale;
    private Paint paint;
    private int centerX;
    private int centerY;
    private ItemList entity;
    private int itemCount;
    /**
     * Outer ring radius in pixels, recomputed in onDraw before any helper reads it.
     */
    private int radius;

    public RoseChart(Context context) {
        super(context);

        initialize(context);
    }

    public RoseChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initialize(context);
    }

    public RoseChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initialize(context);
    }

    /**
     * Returns the baseline that vertically centers text on centerY; ascent is negative, so with
     * ascent -12 and descent 3 the result is centerY + 7.5 - 3 = centerY + 4.5.
     */
    private float centerTextBaseline(float centerY) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return centerY + (fontMetrics.descent - fontMetrics.ascent) / 2f - fontMetrics.descent;
    }

    /**
     * Puts the paint back to an anti-aliased, btn_text-colored stroke with no shader, so the
     * gradient set for the polygon does not leak into the next frame's labels, rings or spokes.
     */
    private void resetPaint() {
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.btn_text));
        paint.setStyle(Paint.Style.STROKE);
    }

    private void initialize(Context context) {
        scale = ScreenMetrics.getInstance(context).getMinSideRatio();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    private void drawLabels(Canvas canvas) {
        resetPaint();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(scale * 13);
        float labelX;
        float labelY;
        for (int i = 0; i < itemCount; i++) {
            // Angles start at 12 o'clock and run clockwise because sin drives x and cos is
            // subtracted from y; 360 / itemCount is integer division, so with 5 items the step is
            // 72 degrees.
            float sin = (float) Math.sin(Math.toRadians((360 / itemCount) * i));
            float cos = (float) Math.cos(Math.toRadians((360 / itemCount) * i));
            // Labels sit 30 unscaled pixels beyond the outer ring along each spoke.
            float labelSin = sin * (radius + 30);
            float labelCos = cos * (radius + 30);
            labelX = centerX + labelSin;
            labelY = centerY - labelCos;
            paint.setColor(Color.WHITE);
            canvas.drawText(((LabelText) entity.getItems().get(i)).getText(), labelX, centerTextBaseline(labelY), paint);
        }
    }

    /**
     * The radius parameter shadows the field and only sets the gradient length; the corners use
     * this.radius.
     */
    private void drawDataPolygon(Canvas canvas, int radius) {
        resetPaint();
        paint.setStyle(Paint.Style.FILL);
        float[] sizes = new float[5];
        // Reads the sizes of items 0 to 4, so the list must hold at least five entries.
        for (int i = -1; i < 4; i++) {
            sizes[i + 1] = ((LabelText) entity.getItems().get(i + 1)).getSize();
        }

        float[][] points = new float[itemCount][2];
        for (int i = 0; i < itemCount; i++) {
            float sin = (float) Math.sin(Math.toRadians((360 / itemCount) * i));
            float cos = (float) Math.cos(Math.toRadians((360 / itemCount) * i));
            // A size is a fraction of the radius: with radius 190, a size of 0.5 puts the corner
            // 95 px out along its spoke.
            float pointSin = sin * (this.radius * sizes[i]);
            float pointCos = cos * (this.radius * sizes[i]);
            points[i][0] = centerX + pointSin;
            points[i][1] = centerY - pointCos;
        }
        Path path = new Path();
        path.moveTo(points[0][0], points[0][1]);
        for (int i = 1; i < itemCount; i++) {
            path.lineTo(points[i][0], points[i][1]);
        }
        // Closing the path joins the last corner back to the first so the fill covers the whole
        // shape.
        path.close();
        setGradient(radius);
        canvas.drawPath(path, paint);
    }
    private void drawGridCircles(Canvas canvas) {
        resetPaint();
        // Rings at quarter steps of the radius: for radius 190 they are 47.5, 95, 142.5 and 190
        // px.
        for (int i = 1; i <= 4; i++) {
            canvas.drawCircle(centerX, centerY, (this.radius * i) / 4f, paint);
        }
    }

    private void drawAxisLines(Canvas canvas) {
        resetPaint();
        for (int i = 0; i < itemCount; i++) {
            float sin = (float) Math.sin(Math.toRadians((360 / itemCount) * i));
            float cos = (float) Math.cos(Math.toRadians((360 / itemCount) * i));
            float axisEndX = sin * radius;
            float axisEndY = cos * radius;
            // y is subtracted because canvas y grows downward, keeping angle 0 pointing up.
            canvas.drawLine(centerX, centerY, centerX + axisEndX, centerY - axisEndY, paint);
        }
    }

    private void setGradient(int radius) {
        int[] colors = new int[]{ContextCompat.getColor(getContext(), R.color.submit_btn_80percent),
                ContextCompat.getColor(getContext(), R.color.synchronize_80percent)};
        float[] positions = new float[]{0, 1};
        // Vertical gradient from the view's top (y 0) down to y = radius; CLAMP holds the end
        // colors beyond that span.
        LinearGradient shader = new LinearGradient(0, 0, 0, radius, colors, positions, Shader.TileMode.CLAMP);
        paint.setShader(shader);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        centerX = Math.round(width / 2f);
        centerY = Math.round(height / 2f);
        // Takes the smaller of width - 2 and height - 120, then halves it: a 600×500 view gives
        // min(598, 380) / 2 = 190, leaving room for labels above and below.
        radius = Math.round((width - 2 <= height - 120 ? width - 2 : height - 120) / 2f);
        drawLabels(canvas);
        drawGridCircles(canvas);
        drawAxisLines(canvas);
        // The polygon is drawn last so its fill covers the rings and spokes beneath it.
        drawDataPolygon(canvas, height - 120);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves every touch to the views behind or around this chart.
        return false;
    }

    public void setEntity(ItemList entity) {
        this.entity = entity;
        // The count is cached here, so replacing items inside the same list afterwards does not
        // update it.
        itemCount = entity.getItems().size();
    }
}
