/*
 * Caches display metrics in a lazily created singleton: values are read once from the first
 * context given to getInstance and never refreshed, so later calls with other contexts or after
 * rotation get the same numbers.
 */
package com.jp.promptdialog.util;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 *
 * @Description 像素转换
 */

public class ScreenMetrics {
    private final int widthPixels;
    private final int heightPixels;
    private final float density;
    private final float scaledDensity;
    private final int orientation;
    private final float maxSideRatio;
    private final float minSideRatio;

    private static ScreenMetrics  instance;

    private ScreenMetrics(Context context) {
        DisplayMetrics metrics =  context.getResources().getDisplayMetrics();
        widthPixels = metrics.widthPixels;
        heightPixels =  metrics.heightPixels;
        int densityDpi = metrics.densityDpi;
        density = metrics.density;
        scaledDensity = metrics.scaledDensity;
        // Equal sides count as landscape.
        orientation = heightPixels >  widthPixels ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
        int maxSide = widthPixels > heightPixels ? widthPixels : heightPixels;
        int minSide = widthPixels > heightPixels ? heightPixels : widthPixels;
        // Example: a 1080x1920 screen gives 1920 / 667 ≈ 2.88 and 1080 / 375 = 2.88.
        maxSideRatio = maxSide / 667.0f;
        minSideRatio = minSide / 375.0f;
    }


    /**
     * 根据手机的分辨率，从 dp 的单位 转成为 px(像素)
     */
    public static int scaleToPx(float dp, float density) {
        float scale = density;// 屏幕密度（0.75 / 1.0 / 1.5）
        // Adding 0.5 before truncation rounds positive values to nearest: 7 dp at 1.5 is 10.5,
        // plus 0.5 gives 11.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Synchronized so two threads cannot both create the instance.
     */
    public static synchronized ScreenMetrics getInstance(Context context){
        if(instance == null){
            instance= new ScreenMetrics(context);
        }
        return instance;
    }

    /**
     * 屏幕长边与667的比例
     */
    public float getMaxSideRatio() {
        return maxSideRatio;
    }

    public float getMinSideRatio() {
        return minSideRatio;
    }

    public int getWidthPixels() {
        return widthPixels;
    }

    public int getHeightPixels() {
        return heightPixels;
    }

    public float getDensity() {
        return density;
    }
}
