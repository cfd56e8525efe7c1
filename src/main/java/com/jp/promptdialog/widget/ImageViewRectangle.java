/*
 * Draws its drawable itself, scaled to fill the view and centre-cropped through a bitmap shader.
 * The image is clipped either to a rounded rectangle or to a shape rounded only on top. That
 * choice, the image opacity and a background fill colour come from XML attributes read in each
 * constructor, and they can be changed later through setters. onDraw never calls the parent, so
 * the image appears only through the shapes drawn here, with the background colour painted first
 * when it is not transparent.
 */
package com.jp.promptdialog.widget;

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

import com.drasavel.fantasy.R;
import com.jp.promptdialog.util.ImageLoader;
import com.jp.promptdialog.util.ScreenMetrics;

public class ImageViewRectangle extends AppCompatImageView {
  /**
   * These arc bounds are reused on every draw of the top-rounded path instead of being allocated
   * each frame.
   */
  private final RectF cornerRect;
  private final RectF cornerRectRight;

  private final float density;
  private boolean rounded;
  private float imageAlpha;
  private int backgroundColor;

  private final Paint bitmapPaint;
  private final Paint colorPaint;
  private final RectF bounds;

  public ImageViewRectangle(Context context) {
    super(context);
    cornerRect = new RectF();
    cornerRectRight = new RectF();

    density = ScreenMetrics.getInstance(context).getMinSideRatio();
    bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    colorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    bounds = new RectF();

    // This call must follow the paint creation, because readAttributes sets the colour on
    // colorPaint.
    readAttributes(context, null);
  }

  public ImageViewRectangle(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    cornerRect = new RectF();
    cornerRectRight = new RectF();

    density = ScreenMetrics.getInstance(context).getMinSideRatio();
    bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    colorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    bounds = new RectF();

    readAttributes(context, attrs);
  }

  public ImageViewRectangle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    cornerRect = new RectF();
    cornerRectRight = new RectF();

    density = ScreenMetrics.getInstance(context).getMinSideRatio();
    bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    colorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    bounds = new RectF();

    readAttributes(context, attrs);
  }

  private BitmapShader fitShader(Bitmap bitmap, BitmapShader shader, int targetWidth, int targetHeight) {
    float scale;
    float dx = 0;
    float dy = 0;

    int bWidth = bitmap.getWidth();
    int bHeight = bitmap.getHeight();

    // Cross-multiplying compares aspect ratios without division. If the bitmap is wider than the
    // target, the height is matched and the sides are cropped; otherwise the width is matched. For
    // example, a 200x100 bitmap in a 100x100 target gives scale 1 and dx -50, shifting it left by
    // half the overflow.
    if (bWidth * targetHeight > targetWidth * bHeight) {
      scale = (float) targetHeight / (float) bHeight;
      dx = (targetWidth - bWidth * scale) * 0.5f;
    } else {
      scale = (float) targetWidth / (float) bWidth;
      dy = (targetHeight - bHeight * scale) * 0.5f;
    }

    Matrix shaderMatrix = new Matrix();
    shaderMatrix.setScale(scale, scale);
    // The offset is rounded to whole pixels and shifted by the left and top padding, while the
    // fitted size is the full view size passed in by the callers.
    shaderMatrix.postTranslate((int) (dx + 0.5f) + getPaddingLeft(), (int) (dy + 0.5f) + getPaddingTop());
    shader.setLocalMatrix(shaderMatrix);

    return shader;
  }

  private void readAttributes(Context context, AttributeSet attrs) {
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageViewRectangle);

    // attribute indices within R.styleable.ImageViewRectangle
    rounded = typedArray.getBoolean(2, true);
    imageAlpha = typedArray.getFloat(0, 1.0f);
    backgroundColor = typedArray.getColor(1, Color.TRANSPARENT);

    typedArray.recycle();

    colorPaint.setColor(backgroundColor);
  }

  private void drawTopRoundedPath(Canvas canvas, Paint paint) {
    float left = getPaddingLeft();
    float top = getPaddingTop();
    float right = getWidth() - getPaddingRight();
    float bottom = getHeight() - getPaddingBottom();

    // Left, top and right are inset by the density value; the bottom edge stays at the padding
    // line.
    float newLeft = left + this.density;
    float newTop = top + this.density;
    float newRight = right - this.density;
    float newBottom = bottom;

    float cornerRadius = ScreenMetrics.scaleToPx(8.0f, ScreenMetrics.getInstance(getContext()).getDensity());

    Path path = new Path();

    // The path runs up the left side, arcs from 180 through 90 degrees to the top, crosses, arcs
    // from -90 down to the right side, goes down, and close() draws the straight bottom edge.
    path.moveTo(newLeft, newBottom);
    path.lineTo(newLeft, newTop + cornerRadius);
    cornerRect.set(newLeft, newTop, newLeft + cornerRadius * 2.0f, newTop + cornerRadius * 2.0f);
    path.arcTo(cornerRect, 180.0f, 90.0f);
    path.lineTo(newRight - cornerRadius, newTop);
    cornerRectRight.set(newRight - cornerRadius * 2.0f, newTop, newRight, newTop + cornerRadius * 2.0f);
    path.arcTo(cornerRectRight, -90.0f, 90.0f);
    path.lineTo(newRight, newBottom);
    path.close();

    if (backgroundColor != Color.TRANSPARENT) {
      canvas.drawPath(path, colorPaint);
    }

    if (getDrawable() != null) {
      Bitmap bitmap = ImageLoader.drawableToBitmap(getDrawable());
      BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
      paint.setShader(fitShader(bitmap, shader, getWidth(), getHeight()));

      // This shape always draws the image at half opacity (128) and ignores imageAlpha.
      paint.setAlpha((int) Math.round(255.0 * 0.5));
      canvas.drawPath(path, paint);
    }
  }

  private void drawRoundedRect(Canvas canvas, Paint paint, RectF rect) {
    rect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());

    // The corner radius is 10 scaled by the density value, in both directions.
    float rectRadius = 10;

    // An out-of-range alpha is replaced by 1, and the field keeps that value for later draws; an
    // in-range 0.5 becomes Math.round(127.5) = 128 below.
    if (imageAlpha < 0 || imageAlpha > 1) {
      imageAlpha = 1;
    }

    if (backgroundColor != Color.TRANSPARENT) {
      canvas.drawRoundRect(rect, rectRadius * density, rectRadius * density, colorPaint);
    }

    if (getDrawable() != null) {
      Bitmap bitmap = ImageLoader.drawableToBitmap(getDrawable());
      BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
      paint.setShader(fitShader(bitmap, shader, getWidth(), getHeight()));

      paint.setAlpha(Math.round(imageAlpha * 255));
      canvas.drawRoundRect(rect, rectRadius * density, rectRadius * density, paint);
    }
  }

  @Override protected void onDraw(Canvas canvas) {
    // rounded defaults to true, so the top-rounded shape needs the attribute set to false.
    if (rounded) {
      drawRoundedRect(canvas, bitmapPaint, bounds);
    } else {
      drawTopRoundedPath(canvas, bitmapPaint);
    }
  }

  /**
   * This overrides the view alpha: only the stored image alpha changes, the view's own alpha stays
   * as it was, and the change shows on the next redraw.
   */
  @Override public void setAlpha(float value) {
    imageAlpha = value;
  }

  public void setBgColor(int value) {
    // Like setAlpha, this does not invalidate, so the new colour shows once something else
    // triggers a redraw.
    backgroundColor = value;
    colorPaint.setColor(value);
  }

  @Override public void setImageBitmap(Bitmap bm) {
    // Each image setter invalidates so that onDraw rebuilds the shader from the new drawable.
    super.setImageBitmap(bm);
    invalidate();
  }

  @Override public void setImageDrawable(Drawable drawable) {
    super.setImageDrawable(drawable);
    invalidate();
  }

  @Override public void setImageResource(@DrawableRes int resId) {
    super.setImageResource(resId);
    invalidate();
  }

  @Override public void setImageURI(Uri uri) {
    super.setImageURI(uri);
    invalidate();
  }

}
