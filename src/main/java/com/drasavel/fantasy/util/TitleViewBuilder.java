/*
 * Builds a title row in code: a coloured vertical bar followed by white label text, with sizes
 * multiplied by the caller's scale factor.
 */
package com.drasavel.fantasy.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasavel.fantasy.model.entity.Title;

public class TitleViewBuilder {
    public LinearLayout buildTitleView(Context context, Title title, float scale){
        LinearLayout imageLayout = new LinearLayout(context);
        imageLayout.setGravity(Gravity.CENTER_VERTICAL);
        imageLayout.setOrientation(LinearLayout.HORIZONTAL);

        View colorItem = new View(context);
        colorItem.setBackgroundColor(title.color);
        // The bar is 6 by 30 units times scale, rounded: a scale of 2.0 gives 12 by 60 pixels, and
        // 1.5 gives 9 by 45.
        LinearLayout.LayoutParams colorViewLayoutParams =
                new LinearLayout.LayoutParams(Math.round(6 * scale), Math.round(30 * scale));
        imageLayout.addView(colorItem, colorViewLayoutParams);

        TextView titleTv = new TextView(context);
        titleTv.setTextColor(Color.WHITE);
        // The size 13 is in scaled pixels, so the text size is not multiplied by scale.
        titleTv.setTextSize(13f);
        titleTv.setText(title.titleName);
        LinearLayout.LayoutParams contentLayoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        imageLayout.addView(titleTv, contentLayoutParams);
        // The margin is set on the same params object the text view was added with, and spaces the
        // text 10 times scale from the bar.
        contentLayoutParams.leftMargin = Math.round(10 * scale);

        return imageLayout;
    }
}
