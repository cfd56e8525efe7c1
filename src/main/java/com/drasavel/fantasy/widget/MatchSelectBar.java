/*
 * Shows an "all matches" placeholder followed by one item per match, and keeps a single selection
 * across them. Each item reports its clicks here. The bar clears every item's selection and
 * forwards the event to its own listener, after which the clicked item marks itself selected.
 */
package com.drasavel.fantasy.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.drasavel.fantasy.model.entity.Match;

import java.util.List;

/**
 * Display matches
 * Only one match at a time could be selected
 * A default placeholder for all matches could be selected
 */
public class MatchSelectBar extends LinearLayout implements MatchSelectBarItem.MatchSelectListener {

    private MatchSelectListener listener;

    public MatchSelectBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public MatchSelectBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public MatchSelectBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public void setMatches(List<Match> matches) {

        // The placeholder is always the first child and starts selected. setSelectedState needs
        // bind to have run, which is why it comes after bind.
        MatchSelectBarItem all = new MatchSelectBarItem(getContext());
        all.setListener(this);
        all.bind(true, null);
        addView(all);
        all.setSelectedState(true, false);

        for(int i = 0; i < matches.size(); i++) {
            MatchSelectBarItem item = new MatchSelectBarItem(getContext());
            item.setListener(this);
            item.bind(false, matches.get(i));
            addView(item);
        }
    }

    @Override
    public void onMatchSelected(boolean isPlaceholder, Match match, boolean host) {
        // handle exclusive selection strategy

        // 1. disable every item
        for(int i = 0; i < getChildCount(); i++) {
            // Every child must be a MatchSelectBarItem for this cast to succeed, which setMatches
            // ensures.
            MatchSelectBarItem item = (MatchSelectBarItem) getChildAt(i);
            // Match items need both calls, one clearing the guest side and one the host side. For
            // the placeholder, both calls clear the same button.
            item.setSelectedState(false, false);
            item.setSelectedState(false, true);
        }

        // 2. activate the current selected
        // it is already finished by handling the callback

        // 3. dispatch further actions
        if(listener != null) {
            // Items call this before selecting themselves, so the clearing done here does not undo
            // the new selection.
            listener.onMatchSelected(isPlaceholder, match, host);
        }
    }

    public void setListener(MatchSelectListener listener) {
        this.listener = listener;
    }

    public interface MatchSelectListener {
        void onMatchSelected(boolean isPlaceholder, Match match, boolean host);
    }
}
