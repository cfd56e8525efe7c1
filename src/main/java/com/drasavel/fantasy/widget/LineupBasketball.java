/*
 * Lays out a fixed eight-slot basketball lineup as a RelativeLayout of LineupBasketballPosition
 * children, in rows of 1, 2, 2 and 3. bindEntry clears the old children and picks the entry's
 * lineup module. Then, for each slot id from 1 to 8, it looks up that slot's module position and
 * assigned player and binds one child view. Each row is anchored below the first view of the row
 * above, which is why only those views get ids. The click listener is copied into the children
 * during bindEntry, so setListener must be called before it.
 */
package com.drasavel.fantasy.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.model.entity.EntryDetail;
import com.drasavel.fantasy.model.entity.LineupModule;
import com.drasavel.fantasy.model.entity.LineupModulePosition;
import com.drasavel.fantasy.model.entity.LineupPosition;
import com.jp.promptdialog.util.ScreenMetrics;

import java.util.List;

public class LineupBasketball extends RelativeLayout {

    /**
     * Ids for the first view of rows 0 to 2. The last row needs no id, because nothing is placed
     * below it.
     */
    private static final int[] rowIds = {R.id.lineup_basketball_row_0, R.id.lineup_basketball_row_1, R.id.lineup_basketball_row_2};
    /**
     * Screen ratio from ScreenMetrics. Every margin below is a base value times this, so 24
     * becomes 36 px at a ratio of 1.5.
     */
    private final float scale;
    private LineupBasketballPosition.PositionClickListener listener;

    public LineupBasketball(Context context) {
        super(context);
        scale = ScreenMetrics.getInstance(context).getMinSideRatio();
    }

    public LineupBasketball(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        scale = ScreenMetrics.getInstance(context).getMinSideRatio();
    }

    public LineupBasketball(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scale = ScreenMetrics.getInstance(context).getMinSideRatio();
    }

    /**
     * A null entry leaves the current children as they are. fightMode is passed on unchanged to
     * each slot view.
     */
    public void bindEntry(EntryDetail curEntry, boolean fightMode) {
        if (curEntry != null) {

            // When a direct ImageView child holding a BitmapDrawable is removed, its image is
            // cleared and its bitmap recycled. The removeAllViews call below fires this for each
            // child.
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
            final List<LineupPosition> positions = curEntry.getLineups();
            final List<LineupModule> lineupModules = curEntry.getLineupTypes();

            // Picks the first module whose lineup type id equals the entry's lineupTypeId. If none
            // matches it stays null, and every slot is then bound with a null module position.
            LineupModule curLineupModule = null;
            for (int i = 0; i < lineupModules.size(); i++) {
                if (curEntry.getLineupTypeId() == lineupModules.get(i).getLineupType().getId()) {
                    curLineupModule = lineupModules.get(i);
                    break;
                }
            }

            // Slots per row, from top to bottom. posId keeps counting across rows, so the last row
            // holds slots 6, 7 and 8.
            final int[] rowCounts = {1, 2, 2, 3};
            int posId = 1;
            for (int i = 0; i < rowCounts.length; i++) {
                for (int j = 0; j < rowCounts[i]; j++) {

                    LineupModulePosition curModulePos = null;
                    if (curLineupModule != null) {
                        curModulePos = LineupModulePosition.getLineupModulePosition(curLineupModule.getPositions(), posId);
                    }

                    LineupBasketballPosition positionView = new LineupBasketballPosition(getContext());
                    // LineupBasketballPosition.bind sets its own background to transparent,
                    // replacing this color.
                    positionView.setBackgroundColor(Color.RED);
                    positionView.setListener(listener);
                    // A slot with no LineupPosition is bound with a null player. The first
                    // argument, 2, is the sport id handed to the click callback. The index passed
                    // is zero based, so posId 1 becomes 0.
                    LineupPosition position = LineupPosition.getLineupPosition(positions, posId);
                    if (position == null) {
                        positionView.bind(2, curModulePos, null, posId - 1, fightMode);
                    } else {
                        positionView.bind(2, curModulePos, position.getPlayer(), posId - 1, fightMode);
                    }

                    RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    switch (i) {
                        case 0:
                            // Row 0 holds one view, centered horizontally and 20 scaled px from
                            // the top. Its id anchors row 1.
                            positionView.setId(rowIds[i]);
                            lParams.addRule(CENTER_HORIZONTAL);
                            lParams.topMargin = Math.round(20 * scale);
                            break;
                        case 1:
                            // Rows 1 and 2 put the first view at the left and align the second to
                            // the right edge, both below the row above's anchor. Row 2 uses a
                            // margin of 72 instead of 24, which sets it further in than row 1.
                            if (j == 0) {
                                positionView.setId(rowIds[i]);
                                lParams.addRule(BELOW, rowIds[i - 1]);
                                lParams.topMargin = Math.round(20f * scale);
                                lParams.leftMargin = Math.round(24 * scale);
                            } else if (j == 1) {
                                lParams.addRule(BELOW, rowIds[i - 1]);
                                lParams.addRule(ALIGN_PARENT_RIGHT);
                                lParams.topMargin = Math.round(20 * scale);
                                lParams.rightMargin = Math.round(24 * scale);
                            }
                            break;
                        case 2:
                            if (j == 0) {
                                positionView.setId(rowIds[i]);
                                lParams.addRule(BELOW, rowIds[i - 1]);
                                lParams.topMargin = Math.round(20f * scale);
                                lParams.leftMargin = Math.round(72f * scale);
                            } else if (j == 1) {
                                lParams.addRule(BELOW, rowIds[i - 1]);
                                lParams.addRule(ALIGN_PARENT_RIGHT);
                                lParams.topMargin = Math.round(20 * scale);
                                lParams.rightMargin = Math.round(72 * scale);
                            }
                            break;
                        case 3:
                            if (j == 0) {
                                // Row 3 places three views at left, center and right below row 2's
                                // anchor. Each has a bottom margin so the last row keeps a gap
                                // from the layout's edge.
                                lParams.addRule(BELOW, rowIds[i - 1]);
                                lParams.topMargin = Math.round(20 * scale);
                                lParams.bottomMargin = Math.round(20 * scale);
                                lParams.leftMargin = Math.round(24 * scale);
                            } else if (j == 1) {
                                lParams.addRule(BELOW, rowIds[i - 1]);
                                lParams.addRule(CENTER_HORIZONTAL);
                                lParams.topMargin = Math.round(20 * scale);
                                lParams.bottomMargin = Math.round(20 * scale);
                            } else if (j == 2) {
                                lParams.addRule(BELOW, rowIds[i - 1]);
                                lParams.addRule(ALIGN_PARENT_RIGHT);
                                lParams.topMargin = Math.round(20 * scale);
                                lParams.bottomMargin = Math.round(20 * scale);
                                lParams.rightMargin = Math.round(24 * scale);
                            }
                            break;
                    }

                    addView(positionView, lParams);
                    posId++;
                }
            }
            setGravity(Gravity.CENTER);
        }
    }

    /**
     * Affects only slot views created by later bindEntry calls.
     */
    public void setListener(LineupBasketballPosition.PositionClickListener listener) {
        this.listener = listener;
    }
}
