/*
 * Edits one row of a football formation. bind builds one slot widget per position and loads the
 * row's existing players. addPlayer fills the next free slot, and widget clicks or removePlayer
 * clear one. The positions stack holds the filled LineupPositions in slot order, filledCount
 * counts them, and widgets holds the slot views in display order. After each add or removal,
 * refreshPositions renumbers the stack from basePositionId and writes it back into the entry's
 * lineup list. addPlayer, removePlayer and removePosition are synchronized on this view.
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
import com.drasavel.fantasy.model.entity.Player;
import com.drasavel.fantasy.model.entity.ResultType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Stack;

public class LineupFootballSettingRow extends LinearLayout implements FootballLineupPosWidget.OnPositionClickListener {

    /**
     * Filled positions in display order. Entry i is shown by widgets.get(i).
     */
    private final Stack<LineupPosition> positions = new Stack<>();
    private int filledCount = 0;
    private int slotCount;
    private LineupFootball.RowClickListener listener;
    private FootballLineupPosWidget.OnJumpListener jumpListener;
    private FootballLineupPosWidget.OnPositionClickListener editListener;
    private EntryDetail entryDetail;
    /**
     * Number of slots in the rows before this one. This row owns position ids basePositionId + 1
     * through basePositionId + slotCount.
     */
    private int basePositionId;
    private final List<FootballLineupPosWidget> widgets = new ArrayList<>();


    public LineupFootballSettingRow(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public LineupFootballSettingRow(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public LineupFootballSettingRow(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    private class SettingRowClickHandler implements OnClickListener {

        private final LineupFootball.RowClickListener listener;
        private final String rowCode;
        private final int rowIndex;

        public SettingRowClickHandler(LineupFootball.RowClickListener listener, String rowCode, int rowIndex) {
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

    /**
     * Deletes the stack entry at this index and shifts later players one slot left on screen,
     * leaving trailing widgets empty. For example, with players A, B and C at ids 4, 5 and 6,
     * removing index 0 shows B, C and an empty slot. refreshPositions then renumbers B and C to 4
     * and 5. An index past the filled entries does nothing.
     */
    private synchronized void removePosition(int position) {
        if (position >= 0 && position < slotCount || filledCount < 0) {
            if (position < positions.size()) {
                positions.remove(position);
                for (int i = 0; i < widgets.size(); i++) {
                    Player player = i < positions.size() ? positions.get(i).getPlayer() : null;
                    widgets.get(i).setPlayer(player);
                }
                filledCount--;
                refreshPositions(positions);
            }
        }
    }

    /**
     * Renumbers the row's positions and syncs them into the entry's lineup list.
     */
    private void refreshPositions(Stack<LineupPosition> positions) {
        // Ids follow stack order, so after a removal they close up with no gaps.
        for (int i = 0; i < positions.size(); i++) {
            positions.get(i).setPositionId(basePositionId + i + 1);
        }

        List<LineupPosition> positionList = entryDetail.getLineups();
        // Drops from the entry list any position in this row's id range that is no longer in the
        // stack.
        for (int i = basePositionId + 1; i < basePositionId + slotCount + 1; i++) {
            LineupPosition position = LineupPosition.getLineupPosition(positionList, i);
            if (!positions.contains(position)) {
                positionList.remove(position);
            }
        }

        // A stack entry whose id already exists in the list only copies its player across; any
        // other entry is appended.
        for (LineupPosition position : positions) {
            boolean isExist = false;
            for (LineupPosition listItem : positionList) {
                if (position.getPositionId() == listItem.getPositionId()) {
                    listItem.setPlayer(position.getPlayer());
                    isExist = true;
                    break;
                }
            }
            if (!isExist) {
                positionList.add(position);
            }
        }

        // Keeps the entry's lineup list ordered by ascending position id.
        Collections.sort(positionList, new Comparator<LineupPosition>() {
            @Override
            public int compare(LineupPosition o1, LineupPosition o2) {
                return o1.getPositionId() - o2.getPositionId();
            }
        });
    }

    /**
     * Returns the lowest id in this row's range that the stack does not use, or 0 when all are
     * taken. Ids start at 1, so 0 never collides. With base 3, three slots and used ids 4 and 6,
     * it returns 5.
     */
    private int getPositionId() {
        Set<Integer> idSet = new HashSet<>();
        for (LineupPosition position : positions) {
            idSet.add(position.getPositionId());
        }
        int id = 0;
        for (int i = basePositionId + 1; i < basePositionId + slotCount + 1; i++) {
            if (!idSet.contains(i)) {
                id = i;
                break;
            }
        }
        return id;
    }

    /**
     * Adds a player only while a slot is free and an unused id exists. The player is shown in
     * widget number filledCount, the first empty one, since the stack fills from the left. The
     * result carries slotCount and whether the add succeeded.
     */
    public synchronized ResultType addPlayer(Player player) {
        if (filledCount >= 0 && filledCount < slotCount && getPositionId() != 0) {
            LineupPosition position = new LineupPosition();
            position.setPlayer(player);
            position.setPositionId(getPositionId());
            positions.push(position);
            FootballLineupPosWidget positionWidget = widgets.get(filledCount);
            positionWidget.setPlayer(player);
            filledCount++;
            refreshPositions(positions);
            return new ResultType(slotCount, true);
        }
        return new ResultType(slotCount, false);
    }

    /**
     * rowCode selects this row's list in the entry's position map. For formation "433" and row 1,
     * the reversed digits give {3, 3, 4}, so basePositionId is 3 and slotCount is 3.
     */
    public void bind(EntryDetail curEntry, String formation, int row, boolean fightMode, String rowCode) {
        curEntry.setPlayerPosMap();
        this.entryDetail = curEntry;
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
        setOnClickListener(new SettingRowClickHandler(listener, formation, row));
        setGravity(Gravity.CENTER);

        final int[] formationArray = new int[formation.length()];
        for (int i = formationArray.length - 1; i >= 0; i--) {
            formationArray[formationArray.length - 1 - i] = formation.charAt(i) - '0';
        }

        basePositionId = 0;
        for (int i = 0; i < row; i++) {
            basePositionId += formationArray[i];
        }

        slotCount = formationArray[row];


        List<LineupPosition> positions = null;
        positions = (List<LineupPosition>) curEntry.getPosMap().get(rowCode);
        if (positions == null) {
            positions = new ArrayList<>();
        }

        for (int i = 0; i < slotCount; i++) {
            LineupPosition curPosition = i < positions.size() ? positions.get(i) : null;
            // Only positions that hold a player enter the stack. They are renumbered from their
            // index in the source list.
            if (curPosition != null && curPosition.getPlayer() != null) {
                curPosition.setPositionId(basePositionId + i + 1);
                this.positions.push(curPosition);
            }
        }

        for (int i = 0; i < slotCount; i++) {
            FootballLineupPosWidget positionWidget = new FootballLineupPosWidget(getContext());
            widgets.add(positionWidget);
            // Widget clicks reach this row through onPositionClick.
            positionWidget.setListener(this);
            if (jumpListener != null) {
                positionWidget.setEnabled(true);
                positionWidget.setClickable(true);
                positionWidget.setOnJumpListener(jumpListener);
            } else {
                positionWidget.setEnabled(false);
                positionWidget.setClickable(false);
            }
            // Widgets before the stack size show the loaded players and count toward filledCount;
            // the rest start empty.
            if (i < this.positions.size()) {
                filledCount++;
                positionWidget.bind(this.positions.get(i).getPlayer(), fightMode, i, true);
            } else {
                positionWidget.bind(null, fightMode, i, true);
            }

            LayoutParams lParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            lParams.weight = 1;
            addView(positionWidget, lParams);
        }
    }

    @Override
    public void onPositionClick(Player player, int position) {
        removePosition(position);
        if (editListener != null) {
            editListener.onPositionClick(player, position);
        }
    }

    /**
     * Matches by player id and removes only the first matching stack entry.
     */
    public synchronized void removePlayer(Player player) {
        for (int i = 0; i < positions.size(); i++) {
            if (positions.get(i).getPlayer().getPlayerId().equals(player.getPlayerId())) {
                removePosition(i);
                break;
            }
        }
    }


    /**
     * Number of filled slots, which is also the index of the next slot addPlayer fills.
     */
    public int getCurOffset() {
        return filledCount;
    }

    public void setListener(LineupFootball.RowClickListener listener) {
        this.setClickable(true);
        this.listener = listener;
    }

    public void setOnEditListener(FootballLineupPosWidget.OnPositionClickListener listener) {
        this.editListener = listener;
    }

    public void setOnJumpListener(FootballLineupPosWidget.OnJumpListener listener) {
        this.jumpListener = listener;
    }
}
