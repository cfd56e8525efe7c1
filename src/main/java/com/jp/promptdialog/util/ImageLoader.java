/*
 * Wraps Picasso to load resource or URL images into image views, each request passing through a
 * transformation that scales large bitmaps down relative to the view width; it also converts
 * drawables to bitmaps. Load methods build a new transformation per view, swap a null or empty URL
 * for a string resource, and attach an extra string as a request tag when given.
 */
package com.jp.promptdialog.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.drasavel.fantasy.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

public class ImageLoader {

    public static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = null;

        int opacity = drawable.getOpacity();
        // Any drawable not reported as opaque gets an alpha channel; opaque ones use the smaller
        // 16-bit RGB_565 format.
        Bitmap.Config config = opacity != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        // The drawable must report a positive intrinsic width and height, since the bitmap is
        // created at that size.
        bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), config);

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * Same as the one-argument version but draws the drawable stretched to the given size.
     */
    public static Bitmap drawableToBitmap(Drawable drawable, int newWidth, int newHeight) {
        Bitmap bitmap = null;

        int opacity = drawable.getOpacity();
        Bitmap.Config config = opacity != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        bitmap = Bitmap.createBitmap(newWidth, newHeight, config);

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, newWidth, newHeight);
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * Picasso 图片缩放配置：按 ImageView 宽度的3倍缩小大图
     */
    private static Transformation createDesiredWidthTransformation(final ImageView imageView) {
        return new Transformation() {
            @Override
            public Bitmap transform(Bitmap source) {
                // Example: a 200 px view gives a target of 600; a 1200x900 source has ratio 0.75
                // and becomes 600x450, while a 500 px wide source is returned as is.
                int targetWidth = imageView.getWidth()*3;
				if(source.getWidth()==0||source.getWidth()<targetWidth){
					//如果图片小于设置的宽度，则返回原图
					return source;
				}else{
					double aspectRatio = (double) source.getHeight() / (double) source.getWidth();
					int targetHeight = (int) (targetWidth * aspectRatio);
					// A view not yet laid out has width 0, so the target is 0 and the source comes
					// back unchanged here.
					if (targetHeight != 0 && targetWidth != 0) {
						Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
						// Picasso expects the source to be recycled when a different bitmap is
						// returned.
						if (result != source) {
							// Same bitmap is returned if sizes are the same
							source.recycle();
						}
						return result;
					} else {
						return source;
					}
				}
            }

            @Override
            public String key() {
                // Picasso caches transformed results under this key, so the key includes the view
                // width.
                return "transformation" + " desiredWidth" + imageView.getWidth();
            }
        };
    }

    public static void loadResourceImage(Context context, int resId, int defaultImage, ImageView imageView, String url) {
        Transformation transformation = createDesiredWidthTransformation(imageView);
        // A zero resource id starts no request; url serves only as the request tag.
        if (resId != 0) {
            if (url == null) {
                Picasso.with(context).load(resId).transform(transformation).placeholder(defaultImage).into(imageView);
            } else {
                Picasso.with(context).load(resId).transform(transformation).placeholder(defaultImage).tag(url).into(imageView);
            }
        }
    }

    /**
     * 提前缓存网络图片
     */
    public static void preloadImage(Context context, String url) {
        // fetch downloads into Picasso's cache without a target, so a later load of the same URL
        // can be served from there.
        Picasso.with(context).load(url).fetch();
    }

    /**
     * @param url          图片URL
     * @param placeholder  占位图Res
     * @param defaulterror 加载错误时对应图片URL
     */
    public static void loadImageWithPlaceholder(Context context, String url, int placeholder,
                                                ImageView view, String defaulterror, int sizeW, int sizeH) {
        // 用于计算图片缩放比例
        Transformation transformation = createDesiredWidthTransformation(view);

        // Picasso 类与 imageview 类 绑定的地方
        if (url == null || url.isEmpty()) {
            // Picasso throws on an empty path, so a null or empty url is replaced by the app_name
            // string first.
            url = view.getContext().getString(R.string.app_name);
        }
        // defaulterror is only attached as a request tag, which Picasso uses to pause, resume or
        // cancel requests as a group.
        if (defaulterror == null) {
            Picasso.with(context).load(url)
                    .transform(transformation)
                    .placeholder(placeholder)
                    .into(view);
        } else {
            Picasso.with(context).load(url)
                    .transform(transformation)
                    .placeholder(placeholder)
                    .tag(defaulterror).into(view);
        }
    }

    /**
     * Same as loadImageWithPlaceholder but sets no placeholder image.
     */
    public static void loadImageWithFallback(Context context, String url,
                                             ImageView view, String defaulterror, int sizeW, int sizeH ) {
        // 用于计算图片缩放比例
        Transformation transformation = createDesiredWidthTransformation(view);

        // Picasso 类与 imageview 类 绑定的地方
        if (url == null || url.isEmpty()) {
            url = view.getContext().getString(R.string.app_name);
        }
        if (defaulterror == null) {
            Picasso.with(context).load(url)
                    .transform(transformation)
                    .into(view);
        } else {
            Picasso.with(context).load(url)
                    .transform(transformation)
                    .tag(defaulterror).into(view);
        }

    }
}
