/*
 * Stacks one LineupFootballRow per formation character in a vertical LinearLayout. bindRows
 * rebuilds the entry's player position map and clears the old rows. It then creates each row,
 * hands it the stored background, row listener and jump listener, and binds it with its index. All
 * three setters only affect rows made by later bindRows calls.
 */
package com.drasavel.fantasy.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.drasavel.fantasy.model.entity.EntryDetail;

public class LineupFootball extends LinearLayout {
    private RowClickListener listener;
    /**
     * Integer.MIN_VALUE means no background was chosen, so rows keep their default background
     * unless setItemBg was called.
     */
    private int itemBackground = Integer.MIN_VALUE;
    private FootballLineupPosWidget.OnJumpListener jumpListener;

    public interface RowClickListener {
        /**
         * Rows built by LineupFootballRow pass their formation string as rowCode and their row
         * index as numInRow.
         */
        void onRowClick(String rowCode, int numInRow);
    }

    public LineupFootball(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
    }

    public LineupFootball(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
    }

    public LineupFootball(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * formation must be non-null, since its length gives the row count; "433" makes three rows. A
     * null entry leaves the existing rows in place.
     */
    public void bindRows(EntryDetail curEntry, String formation, boolean fightMode) {
        if (curEntry != null) {
            curEntry.setPlayerPosMap();
            // Any removed direct ImageView child that holds a BitmapDrawable has its image cleared
            // and its bitmap recycled.
            setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
                @Override
                public void onChildViewAdded(View parent, View child) {

                }

                @Override
                public void onChildViewRemoved(View parent, View child) {
                    if (child instanceof ImageView) {
                        Drawable drawable = ((ImageView) child).getDrawable();
                        if (drawable instanceof BitmapDrawable) {
                            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                            if (bitmap != null && !bitmap.isRecycled()) {
                                ((ImageView) child).setImageBitmap(null);
                                bitmap.recycle();
                            }
                        }
                    }
                }
            });

            removeAllViews();
            setGravity(Gravity.CENTER);
            final int rowSize = formation.length();
            for (int i = 0; i < rowSize; i++) {
                LineupFootballRow row = new LineupFootballRow(getContext());
                if (itemBackground != Integer.MIN_VALUE) {
                    row.setBackgroundResource(itemBackground);
                }
                row.setListener(listener);
                if (jumpListener != null) {
                    row.setOnJumpListener(jumpListener);
                }
                // Each row is bound with useFormation false and its own index. LineupFootballRow
                // turns that index into a row code and a slot count.
                row.bindRow(curEntry, formation, i, false, fightMode);
                addView(row);

            }
        }
    }

    public void setItemBg(int resId) {
        this.itemBackground = resId;
    }

    public void setListener(RowClickListener listener) {
        this.listener = listener;
    }

    public void setOnJumpListener(FootballLineupPosWidget.OnJumpListener listener) {
        this.jumpListener = listener;
    }
}
