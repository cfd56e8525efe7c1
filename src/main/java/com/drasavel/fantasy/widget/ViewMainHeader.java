/*
 * Paints a header as the bottom cap of a very large filled circle, shaded by a vertical linear
 * gradient between two color resources. On each draw, onDraw computes the circle's bounding box
 * from the pixel height reported by ScreenMetrics. It then installs a fresh gradient shader on the
 * shared paint and fills the full 360-degree arc.
 */
package com.drasavel.fantasy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.drasavel.fantasy.R;
import com.jp.promptdialog.util.ScreenMetrics;

public class ViewMainHeader extends View {

    private final Context context;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public ViewMainHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ViewMainHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * The gradient runs vertically at a fixed x from y0 to y1, and CLAMP extends the end colors
     * beyond that range.
     */
    private void applyGradient(Paint paint, float x0, float y0, float y1) {
        paint.setShader(
                new LinearGradient(x0, y0, x0, y1,
                        ContextCompat.getColor(context, R.color.view_main_header_start),
                        ContextCompat.getColor(context, R.color.view_main_header_end),
                        Shader.TileMode.CLAMP)
        );
    }

    @Override
    protected void onDraw(Canvas canvas) {
        setBackgroundColor(Color.TRANSPARENT);
        // The radius is 1.5 times the reported height, so with 1920 pixels r is 2880 and the
        // circle is far wider than the view.
        final float r = 1.5f * ScreenMetrics.getInstance(context).getHeightPixels();
        final float left = getWidth() / 2f - r;
        // The top sits 2r above the view's bottom, so the circle's lowest point touches the bottom
        // edge and only its lower cap shows.
        final float top = getHeight() - 2f * r;
        final float right = getWidth() - left;
        final float bottom = getHeight();
        bounds.set(left, top, right, bottom);
        applyGradient(paint, getWidth() / 2f, 0f, getHeight());
        canvas.drawArc(bounds, 0f, 360, true, paint);
    }
}
