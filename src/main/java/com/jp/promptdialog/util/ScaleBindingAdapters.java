/*
 * Takes over the data-binding handling of common size attributes so each bound value, given in
 * design units, is scaled by the screen width over ScaleConfig.designWidth and applied in pixels.
 * Every method multiplies before dividing in ints, so results are truncated, and all read
 * ScaleConfig's static fields, which init must fill first or every result is 0.
 */
package com.jp.promptdialog.util;

import android.databinding.BindingAdapter;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ScaleBindingAdapters {

    /**
     * Sets the same scaled value on all four sides. Example: with a 1080 px screen and design
     * width 375, padding 16 gives 17280 / 375 = 46 px.
     */
    @BindingAdapter("android:padding")
    public static void setScaledPadding(View view, int padding){
        int newSize = ScaleConfig.screenWidth * padding /ScaleConfig.designWidth;
        if(view != null) view.setPadding(newSize, newSize, newSize, newSize);
    }

    /**
     * The unit is pixels, so the size is used exactly and not scaled again by the font scale; 14
     * on the screen above gives 15120 / 375 = 40 px.
     */
    @BindingAdapter("android:textSize")
    public static void setScaledTextSize(TextView view, int textSize){
        int newSize = ScaleConfig.screenWidth * textSize /ScaleConfig.designWidth;
        if(view != null) view.setTextSize(TypedValue.COMPLEX_UNIT_PX, newSize);
    }

    /**
     * The view must already have layout params, which are changed in place and set again so the
     * new width takes effect on the next layout.
     */
    @BindingAdapter("layout_width")
    public static void setScaledLayoutWidth(View view, int width){
        int newWidth = ScaleConfig.screenWidth * width /ScaleConfig.designWidth;
        if(view != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = newWidth;
            view.setLayoutParams(params);
        }
    }
    /**
     * Caps the text view width at the scaled size, letting it be narrower.
     */
    @BindingAdapter("android:maxWidth")
    public static void setScaledMaxWidth(TextView view, int width) {
        view.setMaxWidth(ScaleConfig.screenWidth * width /ScaleConfig.designWidth);
    }

    /**
     * Same as layout_width but for the height; it still divides by the design width, so heights
     * scale with the screen width too.
     */
    @BindingAdapter("layout_height")
    public static void setScaledLayoutHeight(View view, int height){
        int newHeight = ScaleConfig.screenWidth * height /ScaleConfig.designWidth;
        if(view != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = newHeight;
            view.setLayoutParams(params);
        }
    }


    /**
     * Each single-side padding adapter rewrites only its own side and keeps the view's other three
     * paddings as they are at that moment.
     */
    @BindingAdapter("android:paddingLeft")
    public static void setScaledPaddingLeft(View view, int padding){
        int left = ScaleConfig.screenWidth * padding /ScaleConfig.designWidth;
        if(view != null) view.setPadding(left, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
    }
    @BindingAdapter("android:paddingRight")
    public static void setScaledPaddingRight(View view, int padding){
        int right = ScaleConfig.screenWidth * padding /ScaleConfig.designWidth;
        if(view != null) view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), right, view.getPaddingBottom());
    }
    @BindingAdapter("android:paddingTop")
    public static void setScaledPaddingTop(View view, int padding){
        int top = ScaleConfig.screenWidth * padding /ScaleConfig.designWidth;
        if(view != null) view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), view.getPaddingBottom());
    }
    @BindingAdapter("android:paddingBottom")
    public static void setScaledPaddingBottom(View view, int padding){
        int bottom = ScaleConfig.screenWidth * padding /ScaleConfig.designWidth;
        if(view != null) view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottom);
    }

    /**
     * Margins are set only when the params are margin params; otherwise the value is ignored.
     */
    @BindingAdapter("android:layout_marginLeft")
    public static void setScaledMarginLeft(View view, int margin){
        int left = ScaleConfig.screenWidth * margin /ScaleConfig.designWidth;
        if(view != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if(params != null && params instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) params).leftMargin = left;
                view.setLayoutParams(params);
            }
        }
    }
    @BindingAdapter("android:layout_marginRight")
    public static void setScaledMarginRight(View view, int margin){
        int right = ScaleConfig.screenWidth * margin /ScaleConfig.designWidth;
        if(view != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if(params != null && params instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) params).rightMargin = right;
                view.setLayoutParams(params);
            }
        }
    }
    @BindingAdapter("android:layout_marginTop")
    public static void setScaledMarginTop(View view, int margin){
        int top = ScaleConfig.screenWidth * margin /ScaleConfig.designWidth;
        if(view != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if(params != null && params instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) params).topMargin = top;
                view.setLayoutParams(params);
            }
        }
    }
    @BindingAdapter("android:layout_marginBottom")
    public static void setScaledMarginBottom(View view, int margin){
        int bottom = ScaleConfig.screenWidth * margin /ScaleConfig.designWidth;
        if(view != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if(params != null && params instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) params).bottomMargin = bottom;
                view.setLayoutParams(params);
            }
        }
    }
    /**
     * Sets all four margins to one scaled value, under the same condition as the single-side
     * margin adapters.
     */
    @BindingAdapter("android:layout_margin")
    public static void setScaledMargin(View view, int margin){
        int newMargin = ScaleConfig.screenWidth * margin /ScaleConfig.designWidth;
        if(view != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if(params != null && params instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) params).setMargins(newMargin, newMargin, newMargin, newMargin);
                view.setLayoutParams(params);
            }
        }
    }

   /**
    * Example: a minimum height of 44 on a 720 px screen gives 31680 / 375 = 84 px.
    */
   @BindingAdapter("android:minHeight")
    public static void setScaledMinHeight(View view,int height){
        int newHeight = ScaleConfig.screenWidth * height / ScaleConfig.designWidth;
        view.setMinimumHeight(newHeight);
    }
}
