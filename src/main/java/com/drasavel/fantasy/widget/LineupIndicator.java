/*
 * Builds a horizontal row of numbered buttons, one per lineup entry of a Contest, optionally
 * followed by a plus button when the contest allows more entries. populate rebuilds the row,
 * highlight recolors it by child index, and clicks are reported through the AddListener and
 * EntrySelectListener that the host sets. Tapping an entry or the plus button disables the whole
 * bar. For an entry tap, the host gets an ActivationCallback whose onReset moves the highlight to
 * the tapped button and enables the bar again.
 */
package com.drasavel.fantasy.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.EntryId;
import com.jp.promptdialog.util.ScreenMetrics;

import java.util.List;

public class LineupIndicator extends LinearLayout {

    /**
     * Static, so each init overwrites it for every LineupIndicator instance. It scales every pixel
     * size below.
     */
    private static float scale;
    private AddListener addCallback;
    private EntrySelectListener selectedCallback;
    /**
     * One handler is reused for every entry click, and its active view is replaced on each click.
     */
    private ActiveIndicatorHandler indicatorReset;

    public LineupIndicator(Context context) {
        super(context);
        init();
    }

    public LineupIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineupIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        scale = ScreenMetrics.getInstance(getContext()).getMinSideRatio();
        setGravity(Gravity.CENTER_VERTICAL);
        indicatorReset = new ActiveIndicatorHandler();
    }

    /**
     * Append a plus button at the end of the indicator bar
     */
    private void addPlusButton(Contest contest) {
        List<EntryId> entryIds = contest.getEntryIds();
        // The button is added only while the entry count is below the user's limit. With a limit
        // of 3 and 2 entries it appears; with 3 entries it does not.
        if(contest.getUserEntriesLimit() > entryIds.size()) {

            // With a scale of 1.5 the button is 45 px square, and each side margin rounds from 7.5
            // to 8 px. Indicators use the same sizes, so the row stays uniform.
            int width = Math.round(30 * scale);
            int margin = Math.round(5 * scale);
            LayoutParams params = new LayoutParams(width, width);
            params.leftMargin = margin;
            params.rightMargin = margin;
            params.gravity = Gravity.CENTER;

            PlusBtn plusBtn = new PlusBtn(getContext());
            plusBtn.setClickable(true);
            plusBtn.setBackgroundResource(R.drawable.selector_plus_btn);
            plusBtn.setOnClickListener(new AddClickListener(contest));

            addView(plusBtn, params);
        }
    }

    private void addIndicator(EntryId id, int i, int current) {
        int width = Math.round(30 * scale);
        int margin = Math.round(5 * scale);
        LayoutParams params = new LayoutParams(width, width);
        params.leftMargin = margin;
        params.rightMargin = margin;

        IndicatorBtn btn = new IndicatorBtn(getContext());
        // The label is one-based while the index passed to listeners stays zero-based: the first
        // entry shows 1 and reports 0.
        btn.setCnt(i + 1);
        // The entry at current gets the white active look and all others get the normal look,
        // matching what highlight and onReset apply later.
        if(i == current) {
            btn.setTextColor(Color.WHITE);
            btn.setBackgroundResource(R.drawable.shape_lineup_indicator_not_activated);
        } else {
            btn.setTextColor(ContextCompat.getColor(getContext(), R.color.btn_text));
            btn.setBackgroundResource(R.drawable.shape_lineup_indicator_normal);
        }
        btn.setOnClickListener(new EntryClickListener(id, i));

        addView(btn, params);
    }

    /**
     * pos is a child index, not an entry id. Indicators occupy indices 0 to n-1 in entry order,
     * and the plus button comes last when present. Every other indicator is reset to the normal
     * look, so at most one stays active.
     */
    public void highlight(int pos) {
        for(int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if(i == pos) {
                // active state
                ((TextView)child).setTextColor(Color.WHITE);
                child.setBackgroundResource(R.drawable.shape_lineup_indicator_not_activated);
            } else if(!(child instanceof PlusBtn)) {
                // normal state

                // the plus button keeps its own look
                ((TextView)child).setTextColor(ContextCompat.getColor(getContext(), R.color.btn_text));
                child.setBackgroundResource(R.drawable.shape_lineup_indicator_normal);
            }
        }
    }

    public void populate(Contest contest, boolean hasPlusBtn, int currentPos) {
        // Clearing first lets populate be called again for a changed contest without duplicating
        // buttons.
        removeAllViews();
        List<EntryId> entryIds = contest.getEntryIds();
        int i = 0;
        for(EntryId entryId : entryIds) {
            addIndicator(entryId, i++, currentPos);
        }
        // hasPlusBtn only permits the button; addPlusButton still checks the entry limit.
        if(hasPlusBtn) {
            addPlusButton(contest);
        }
    }

    public AddListener getAddCallback() {
        return addCallback;
    }

    public EntrySelectListener getSelectedCallback() {
        return selectedCallback;
    }

    public void setAddCallback(AddListener addCallback) {
        this.addCallback = addCallback;
    }

    public void setSelectedCallback(EntrySelectListener selectedCallback) {
        this.selectedCallback = selectedCallback;
    }

    private class AddClickListener implements OnClickListener {

        private final Contest contest;

        public AddClickListener(Contest contest) {
            this.contest = contest;
        }

        @Override
        public void onClick(View v) {
            // Disables the LineupIndicator itself, not only this button; only
            // ActiveIndicatorHandler.onReset enables it again.
            setEnabled(false);
            if(addCallback != null) {
                addCallback.onAdd();
            }
        }
    }

    public interface AddListener {
        void onAdd();
    }

    /**
     * Handed to the host with each entry selection. onReset needs setActiveView to have run first,
     * which EntryClickListener does just before the callback.
     */
    private class ActiveIndicatorHandler implements ActivationCallback {

        private View activeView;

        @Override
        public void onReset() {
            // The plus button is skipped, both to keep its own background and to leave it out of
            // the TextView cast.
            for(int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if(!(child instanceof PlusBtn)) {
                    ((TextView)child).setTextColor(ContextCompat.getColor(getContext(), R.color.btn_text));
                    child.setBackgroundResource(R.drawable.shape_lineup_indicator_normal);
                }
            }
            ((TextView)activeView).setTextColor(Color.WHITE);
            activeView.setBackgroundResource(R.drawable.shape_lineup_indicator_not_activated);

            // restore touch capabability
            LineupIndicator.this.setEnabled(true);
        }

        public void setActiveView(View view) {
            this.activeView = view;
        }
    }

    private class EntryClickListener implements OnClickListener {

        private final EntryId entryId;
        private final int index;

        public EntryClickListener(EntryId entryId, int index) {

            this.entryId = entryId;
            this.index = index;
        }

        @Override
        public void onClick(View view) {
            // cancel touch capability
            LineupIndicator.this.setEnabled(false);
            // The active view is recorded only when a listener will receive the handler that calls
            // onReset.
            if(selectedCallback != null) {
                indicatorReset.setActiveView(view);
                // The listener decides when to call reset.onReset(); until it does, the bar stays
                // disabled and the highlight stays where it was.
                selectedCallback.onEntrySelected(entryId, indicatorReset, index);
            }
        }
    }

    public interface EntrySelectListener {
        void onEntrySelected(EntryId id, ActivationCallback reset, int index);
    }

    public interface ActivationCallback {
        void onReset();
    }
}
