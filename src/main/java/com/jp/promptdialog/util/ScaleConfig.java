/*
 * Holds the screen width and design size that the binding adapters scale against; screenWidth
 * stays 0 until init runs.
 */
package com.jp.promptdialog.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 *
 * @Description 设置布局的基准尺寸
 */

public class ScaleConfig {
    public static int screenWidth;

    public static int designWidth = 375;//宽度基准尺寸

    private static int designHeight = 667;//高度基准尺寸

    /**
     * Passes the current design fields back in, so init only refreshes screenWidth from the
     * context's display metrics.
     */
    public static void init(Context context){
        applyDesignSize(context, designWidth, designHeight);
    }

    /**
     * @param designWidth 按什么尺寸进行设计(不是手机分辨率)
     */
    private static void applyDesignSize(Context context, int designWidth, int designHeight){
        DisplayMetrics metrics =  context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        //视觉的基准尺寸
        ScaleConfig.designWidth = designWidth;
        ScaleConfig.designHeight = designHeight;
    }


}
