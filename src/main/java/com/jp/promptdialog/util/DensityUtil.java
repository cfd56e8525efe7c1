package com.jp.promptdialog.util;

public class DensityUtil {

	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 * 
	 * @param dpValue dp 值
	 * @param density 屏幕密度
	 */
	public static int dpToPx(float dpValue, float density) {
		final float scale = density;
		// Same rounding as ScreenMetrics.scaleToPx: 11 dp at density 1.5 gives 17 px.
		return (int) (dpValue * scale + 0.5f);
	}
}
