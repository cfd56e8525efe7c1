/*
 * Draws the drawable as a centre-cropped bitmap shader, clipped to one of two shapes over an
 * optional background fill: a rounded rectangle, or a shape with rounded top corners and a square
 * bottom. The view sizes itself so its height follows the drawable's aspect ratio at the measured
 * width. The constructors read the rounded flag, alpha and background colour from styled
 * attributes. onDraw picks the shape from the rounded flag, and both drawing paths rebuild the
 * bitmap and shader through fitShader whenever a drawable is set. The setImage overrides
 * invalidate so a new image gets redrawn.
 */
package com.drasavel.fantasy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

import com.drasavel.fantasy.R;
import com.jp.promptdialog.util.ImageLoader;
import com.jp.promptdialog.util.ScreenMetrics;

public class FixedWidthRectangleImageView extends AppCompatImageView {


    /**
     * Shared by both shape paths; its shader and alpha are replaced on each draw that has a
     * drawable.
     */
    private final Paint imagePaint;
    private final Paint bgPaint;
    private boolean rounded;
    private float alpha;
    /**
     * Scale factor from ScreenMetrics, read once per constructor and used as the unit for the
     * inset, the corner radii and the sizes.
     */
    private final float density;
    private int bgColor;
    private final RectF rectBounds;

    public FixedWidthRectangleImageView(Context context) {
        super(context);
        this.density = ScreenMetrics.getInstance(context).getMinSideRatio();
        imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rectBounds = new RectF();
        readAttributes(context, null);
    }

    public FixedWidthRectangleImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.density = ScreenMetrics.getInstance(context).getMinSideRatio();
        imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rectBounds = new RectF();
        readAttributes(context, attrs);
    }

    public FixedWidthRectangleImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.density = ScreenMetrics.getInstance(context).getMinSideRatio();
        imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rectBounds = new RectF();
        readAttributes(context, attrs);
    }

    /**
     * Scales the bitmap so it covers the whole view and centres the overflow, like a centre crop.
     * For example, a 200×100 bitmap in a 100×100 view gives 200·100 > 100·100, so scale = 100/100
     * = 1 and the x offset = (100 − 200)/2 = −50, trimming 50 px from each side. The offsets use
     * the full view size, and padding is added only as a shift.
     */
    private BitmapShader fitShader(Bitmap image, BitmapShader imageShader, int viewWidth, int viewHeight) {
        float scaleFactor;
        float scaleDeltaX = 0;
        float scaleDeltaY = 0;
        final int bitmapWidth = image.getWidth();
        final int bitmapHeight = image.getHeight();

        // Cross-multiplying compares aspect ratios without dividing. Equal ratios take the else
        // branch, where both offsets come out as zero.
        if (bitmapWidth * viewHeight > viewWidth * bitmapHeight) {
            // image is too wide for view
            scaleFactor = viewHeight / (float) bitmapHeight;
            scaleDeltaX = (viewWidth - scaleFactor * bitmapWidth) * 0.5f;
        } else {
            // image is thin and tall for view
            scaleFactor = viewWidth / (float) bitmapWidth;
            scaleDeltaY = (viewHeight - scaleFactor * bitmapHeight) * 0.5f;
        }
        // calculate proper transformation matrix
        Matrix matrix = new Matrix();
        matrix.setScale(scaleFactor, scaleFactor);
        // Adding 0.5 before the int cast rounds a positive offset to the nearest pixel; the −50
        // above becomes (int)(−49.5) = −49.
        scaleDeltaX += 0.5f;
        scaleDeltaY += 0.5f;
        matrix.postTranslate((int) scaleDeltaX + getPaddingLeft(),
                (int) scaleDeltaY + getPaddingTop());

        // The local matrix maps bitmap space onto view coordinates, so the same shader fills
        // whichever path is drawn with it.
        imageShader.setLocalMatrix(matrix);
        return imageShader;
    }

    /**
     * Must run after bgPaint exists, because it sets that paint's colour. The defaults are rounded
     * = true, alpha = 1 and a transparent background. The TypedArray is read in full before
     * recycle hands it back.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        final TypedArray imageAttrs = context.obtainStyledAttributes(attrs, R.styleable.ImageViewRectangle);
        rounded = imageAttrs.getBoolean(2, true);
        alpha = imageAttrs.getFloat(0, 1f);
        bgColor = imageAttrs.getColor(1, Color.TRANSPARENT);
        imageAttrs.recycle();

        bgPaint.setColor(bgColor);
    }

    /**
     * Arc bounds are kept as fields and reset on every drawPathShape call.
     */
    private final RectF topLeftArc = new RectF();
    private final RectF topRightArc = new RectF();

    /**
     * Builds a shape inset by one density unit on the left, top and right, but not the bottom,
     * with arc corners of radius 8 units at the top and square corners at the bottom. The image
     * layer here is drawn at half opacity (255·0.5 rounds to 128), not at the alpha field.
     */
    private void drawPathShape(Canvas c, Paint p) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth()-getPaddingRight();
        float bottom = getHeight()-getPaddingBottom();

        final float do10 = density;
        final float do8 = do10 * 8;
        
        Path path = new Path();
        left += do10;top += do10;
        right -= do10;

        // The path runs from the bottom-left up the left side, round the top-left quarter arc
        // (starting at 180°, sweeping 90°), along the top, round the top-right arc (from −90°) and
        // down the right side; close adds the bottom edge.
        path.moveTo(left, bottom);
        path.lineTo(left, top + do8);
        topLeftArc.set(left, top, left + do8 * 2, top + do8 * 2);
        path.arcTo(topLeftArc, 180, 90);
        path.lineTo(right - do8, top);
        topRightArc.set(right - do8 * 2, top, right, top + do8 * 2);
        path.arcTo(topRightArc, -90, 90);
        path.lineTo(right, bottom);
        path.close();
        
        // The background is filled first so the image draws over it; a transparent colour skips
        // the fill.
        if (bgColor != Color.TRANSPARENT) {
            c.drawPath(path, bgPaint);
        }

        if (getDrawable() != null) {
            final Bitmap bitmap = ImageLoader.drawableToBitmap(getDrawable());
            BitmapShader imageShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            imageShader = fitShader(bitmap, imageShader, getWidth(), getHeight());
            p.setShader(imageShader);
            p.setAlpha(((int) Math.round(255 * 0.5)));
            c.drawPath(path, p);
        }
    }

    /**
     * Fills a rounded rectangle inside the padding, with a corner radius of 10 density units for
     * both the background and the image layer.
     */
    private void drawRoundRectShape(Canvas c, Paint p, RectF rectBounds) {
        rectBounds.set(getPaddingLeft(), getPaddingTop(), getWidth()-getPaddingRight(), getHeight()-getPaddingBottom());
        // An alpha outside 0..1 is reset to 1, and the field stays stored that way.
        if (alpha < 0 || alpha > 1) {
            alpha = 1;
        }

        if (bgColor != Color.TRANSPARENT) {
            c.drawRoundRect(rectBounds, density * 10, density * 10, bgPaint);
        }

        if (getDrawable() != null) {
            final Bitmap bitmap = ImageLoader.drawableToBitmap(getDrawable());
            BitmapShader imageShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            imageShader = fitShader(bitmap, imageShader, getWidth(), getHeight());
            p.setShader(imageShader);
            // Converts 0..1 to 0..255, rounding to the nearest value: alpha 0.5 gives 128.
            p.setAlpha((int) (255 * alpha + 0.5f));
            c.drawRoundRect(rectBounds, density * 10, density * 10, p);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (rounded) {
            drawRoundRectShape(canvas, imagePaint, rectBounds);
        } else {
            drawPathShape(canvas, imagePaint);
        }
    }

    /**
     * With a drawable, the width is the spec size whatever its mode, and the height follows the
     * intrinsic aspect ratio, rounded up. For example, width 300 with a 400×200 drawable gives
     * ceil(150.0) = 150. Without a drawable, the ImageView measurement applies.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final Drawable drawable = getDrawable();
        if (drawable == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            int height = (int) Math.ceil((float) width * (float) drawable.getIntrinsicHeight() / (float) drawable.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        }
    }

    /**
     * Stores the value for drawRoundRectShape instead of changing the view's own alpha; it takes
     * effect at the next draw.
     */
    @Override
    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    /**
     * Updates both the field, which decides whether the fill is drawn, and the paint used for that
     * fill.
     */
    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        bgPaint.setColor(bgColor);
    }

    /**
     * Each image setter forces a redraw so the shader is rebuilt from the new drawable.
     */
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        invalidate();
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        invalidate();
    }

    @Override
    public void setImageResource(@DrawableRes int resId) {
        super.setImageResource(resId);
        invalidate();
    }

    @Override
    public void setImageURI(@Nullable Uri uri) {
        super.setImageURI(uri);
        invalidate();
    }
}
