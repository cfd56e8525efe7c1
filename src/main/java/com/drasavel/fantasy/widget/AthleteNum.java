/*
 * Custom view that fills a four-sided shape with a vertical two-color gradient, leaving a triangle
 * at the top left unpainted.
 */
package com.drasavel.fantasy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.drasavel.fantasy.R;

public class AthleteNum extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();


    public AthleteNum(Context context) {
        super(context);
    }

    public AthleteNum(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AthleteNum(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // path is a reused field, so reset keeps earlier outlines from piling up. The outline
        // starts a quarter of the width along the top edge, then runs to the top-right,
        // bottom-right and bottom-left corners, which makes the left edge slant; on a 200 by 40
        // view it starts at (50, 0).
        path.reset();
        path.moveTo(0.25f * width, 0f);
        path.lineTo(width, 0f);
        path.lineTo(width, height);
        path.lineTo(0f, height);
        path.close();
        applyGradient(paint, height);
        canvas.drawPath(path, paint);
    }

    /**
     * Builds a new gradient on every draw, running from title_bar at the top to bg at the bottom
     * over the current height; CLAMP holds the end colors beyond that span.
     */
    private void applyGradient(Paint paint, int height) {
        int colors[] = {ContextCompat.getColor(getContext(), R.color.title_bar), ContextCompat.getColor(getContext(),R.color.bg)};
        float gradientPosition[] = {0f, 1f};
        LinearGradient linearGradient = new LinearGradient(0f, 0f, 0f, height, colors, gradientPosition, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
    }
}
