/*
 * Shows one row of a football formation as equal-width FootballLineupPosWidget slots. bindRow
 * turns the formation digits into slot counts per row, maps the row index to a code, and asks the
 * entry to refresh that row's lineup. It then reads the row's positions from the entry's position
 * map and binds one widget per slot. The row listener and jump listener are read during bindRow,
 * so their setters must be called before it.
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
import com.drasavel.fantasy.model.entity.LineupPosition;

import java.util.List;
import java.util.Map;

public class LineupFootballRow extends LinearLayout {
    private LineupFootball.RowClickListener listener;
    private FootballLineupPosWidget.OnJumpListener jumpListener;


    public LineupFootballRow(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public LineupFootballRow(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public LineupFootballRow(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    /**
     * Click handler that keeps its own copies of the listener and values, so the row goes on
     * reporting what it was bound with.
     */
    private class RowClickHandler implements View.OnClickListener {

        private final LineupFootball.RowClickListener listener;
        private final String rowCode;
        private final int rowIndex;

        public RowClickHandler(LineupFootball.RowClickListener listener, String rowCode, int rowIndex) {
            this.listener = listener;
            this.rowCode = rowCode;
            this.rowIndex = rowIndex;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onRowClick(rowCode, rowIndex);
            }
        }
    }

    public void bindRow(EntryDetail curEntry, String formation, int row, boolean useFormation, boolean fightMode) {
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
        // The handler receives the whole formation string as its code, plus this row's index.
        setOnClickListener(new RowClickHandler(listener, formation, row));
        setGravity(Gravity.CENTER);

        // Formation digits are stored front to back; reverse them so index 0 is the forward row
        final int[] formationArray = new int[formation.length()];
        for (int i = formationArray.length - 1; i >= 0; i--) {
            // Subtracting '0' turns each digit character into its value. For "442" the array
            // becomes {2, 4, 4}.
            formationArray[formationArray.length - 1 - i] = formation.charAt(i) - '0';
        }

        // Rows 0, 1 and 2 map to F, M and D. Any other index keeps the initial F.
        String rowCode = "F";
        switch (row) {
            case 0:
                rowCode = "F";
                break;
            case 1:
                rowCode = "M";
                break;
            case 2:
                rowCode = "D";
                break;
        }

        // This is the row's slot count. A row index at or past the formation length throws here.
        int curRow = formationArray[row];
        curEntry.refreshLineups(rowCode, curRow);

        curEntry.setPlayerPosMap();
        Map posMap = curEntry.getPosMap();
        // If the map or this row's list is missing, the row stays empty, because its old children
        // were already removed.
        if (posMap == null) {
            return;
        }
        List<LineupPosition> positions = null;
        positions = (List<LineupPosition>) posMap.get(rowCode);
        if (positions == null) {
            return;
        }

        for (int i = 0; i < curRow; i++) {
            FootballLineupPosWidget positionWidget = new FootballLineupPosWidget(getContext());
            if (jumpListener != null) {
                // Widgets are enabled and clickable only when a jump listener is set.
                positionWidget.setEnabled(true);
                positionWidget.setClickable(true);
                positionWidget.setOnJumpListener(jumpListener);
            } else {
                positionWidget.setEnabled(false);
                positionWidget.setClickable(false);
            }
            // An empty slot results when the list is shorter than the slot count or the position
            // has no player.
            LineupPosition curPosition = i < positions.size() ? positions.get(i) : null;
            if (curPosition != null && curPosition.getPlayer() != null) {
                positionWidget.bind(curPosition.getPlayer(), useFormation, i, fightMode);
            } else {
                positionWidget.bind(null, useFormation, i, fightMode);
            }

            LayoutParams lParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            // Weight 1 on every widget splits the row width evenly, so four widgets each take a
            // quarter.
            lParams.weight = 1;
            addView(positionWidget, lParams);
        }
    }

    public void setListener(LineupFootball.RowClickListener listener) {
        // Also makes the row clickable, so the handler set in bindRow receives taps.
        this.setClickable(true);
        this.listener = listener;
    }

    public void setOnJumpListener(FootballLineupPosWidget.OnJumpListener listener) {
        this.jumpListener = listener;
    }
}
