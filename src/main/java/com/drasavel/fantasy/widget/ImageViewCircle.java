package com.drasavel.fantasy.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.jp.promptdialog.util.ImageLoader;

/**
 * Draws the drawable centre-cropped into the largest circle that fits the content area, with an
 * optional border ring on its edge. A border width of 0 (the default) draws no border.
 */
public class ImageViewCircle extends AppCompatImageView {

    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int borderWidth;

    public ImageViewCircle(Context context) {
        super(context);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public ImageViewCircle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public ImageViewCircle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    public void setBorderWidth(int width) {
        borderWidth = width;
        borderPaint.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is never called; only the circle and its border are drawn.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(width, height) * 0.5f;
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width * 0.5f;
        float cy = getPaddingTop() + height * 0.5f;

        Drawable drawable = getDrawable();
        if (drawable != null) {
            int diameter = Math.round(radius * 2);
            // Drawables without an intrinsic size (e.g. a colour placeholder) are drawn at the
            // circle's size.
            Bitmap bitmap = drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                    ? ImageLoader.drawableToBitmap(drawable)
                    : ImageLoader.drawableToBitmap(drawable, diameter, diameter);
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

            // Centre-crop: the shorter bitmap side fills the diameter and the overflow is centred.
            float scale = (float) diameter / Math.min(bitmap.getWidth(), bitmap.getHeight());
            Matrix shaderMatrix = new Matrix();
            shaderMatrix.setScale(scale, scale);
            shaderMatrix.postTranslate(cx - bitmap.getWidth() * scale * 0.5f, cy - bitmap.getHeight() * scale * 0.5f);
            shader.setLocalMatrix(shaderMatrix);

            bitmapPaint.setShader(shader);
            canvas.drawCircle(cx, cy, radius, bitmapPaint);
        }

        // The stroke is centred on its path, so the ring is inset by half its width to stay inside
        // the circle.
        if (borderWidth > 0) {
            canvas.drawCircle(cx, cy, radius - borderWidth * 0.5f, borderPaint);
        }
    }
}
