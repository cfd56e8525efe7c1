/*
 * Supplies two data-binding adapters that layouts call through custom attributes. One shows or
 * hides a view by comparing its own sport id with the current sport id, which arrives as a string.
 * The other sizes an ImageView as a square, scaled by the screen's minimum-side ratio.
 */
package com.drasavel.fantasy.binding;

import android.databinding.BindingAdapter;
import android.view.View;
import android.widget.ImageView;

import com.drasavel.fantasy.util.NumberUtil;
import com.jp.promptdialog.util.ScreenMetrics;

public class ViewBindingAdapters {
    @BindingAdapter({"ItemLineupLOL_belong_sport_id", "ItemLineupLOL_cur_sport_id"})
    public static void bindSportVisibility(View view, int belong_sport_id, String curSportID) {
        // Integer.MIN_VALUE marks a missing or non-numeric current sport id; visibility is left untouched then
        int curSportId = NumberUtil.isDigits(curSportID) ? Integer.valueOf(curSportID) : Integer.MIN_VALUE;
        // If the current id is missing or not numeric, the view keeps its visibility. Otherwise it
        // is shown only on a match: with belong id 3, a current id of "3" gives VISIBLE and "5"
        // gives GONE.
        if (curSportId != Integer.MIN_VALUE) {
            view.setVisibility(belong_sport_id == curSportId ? View.VISIBLE : View.GONE);
        }
    }

    @BindingAdapter({"Test_property1", "Test_property2"})
    public static void bindIconSize(ImageView imageView, boolean property1, boolean property2) {
        // property2 chooses the base size, 60 or 30, and the icon stays square. With a ratio of
        // 1.5, 60 becomes 90 pixels and 30 becomes 45.
        if (property2) {
            imageView.getLayoutParams().width = Math.round(ScreenMetrics.getInstance(imageView.getContext()).getMinSideRatio() * 60);
            imageView.getLayoutParams().height = Math.round(ScreenMetrics.getInstance(imageView.getContext()).getMinSideRatio() * 60);
        } else {
            imageView.getLayoutParams().width = Math.round(ScreenMetrics.getInstance(imageView.getContext()).getMinSideRatio() * 30);
            imageView.getLayoutParams().height = Math.round(ScreenMetrics.getInstance(imageView.getContext()).getMinSideRatio() * 30);
        }
    }
}
