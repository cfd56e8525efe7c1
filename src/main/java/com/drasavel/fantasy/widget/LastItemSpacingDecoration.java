/*
 * Separates RecyclerView items with a one-pixel bottom gap under every item except the adapter's
 * last, which gets the default zero offsets.
 */
package com.drasavel.fantasy.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drasavel.fantasy.util.ToastUtil;

public final class LastItemSpacingDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        ToastUtil.logVerbose(Thread.currentThread().getStackTrace()[2], String.valueOf(parent != null ? parent.getChildAdapterPosition(view) : null));
        // With no adapter the count counts as 0, so the last index is -1; with 5 items, only
        // position 4 skips the gap.
        if (parent == null || parent.getChildAdapterPosition(view) != (parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0) - 1) {
            if (outRect != null) {
                outRect.set(0, 0, 0, 1);
            }
        } else {
            super.getItemOffsets(outRect, view, parent, state);
        }
    }
}
