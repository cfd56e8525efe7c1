/*
 * Lays out one equal-width tab per LineupModule, each inflated from a data-bound layout, and shows
 * a divider only under the tab at curPos. setModules fills the tabs and picks the starting
 * position from a module type id. A click updates curPos, requests a redraw that refreshes the
 * dividers in onDraw, and notifies the SelectionListener.
 */
package com.drasavel.fantasy.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.databinding.WidgetLineupSelectorBarBinding;
import com.drasavel.fantasy.model.entity.LineupModule;

import java.util.ArrayList;
import java.util.List;

public class LineupSelectorBar extends LinearLayout {

    private final LayoutInflater inflater;

    /**
     * Kept in the same order as the tabs, so one index in curPos identifies both the binding and
     * its tab.
     */
    private List<WidgetLineupSelectorBarBinding> bindings;
    private SelectionListener listener;
    /**
     * Index of the tab whose divider is shown; starts at 0.
     */
    private int curPos;

    public LineupSelectorBar(Context context) {
        super(context);
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        curPos = 0;
    }

    public LineupSelectorBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        curPos = 0;
    }

    public LineupSelectorBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        curPos = 0;
    }

    public void setModules(List<LineupModule> modules, int curModuleId) {
        bindings = new ArrayList<>();
        for(int i = 0; i < modules.size(); i++) {
            LineupModule module = modules.get(i);
            // If no module matches, curPos keeps its previous value; if several match, the last
            // one wins.
            if(module.getLineupType().getId() == curModuleId) {
                // remember the position of the current module
                curPos = i;
            }

            WidgetLineupSelectorBarBinding binding = DataBindingUtil.inflate(inflater, R.layout.widget_lineup_selector_bar, null, false);

            // set components
            binding.setLineupModule(module);

            // set listeners
            binding.rootLayout.setOnClickListener(new ModuleClickListener(module, i));

            // Zero width with weight 1 splits the bar's width equally, so four modules each get a
            // quarter.
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            addView(binding.getRoot(), params);

            bindings.add(binding);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Divider visibility is applied here rather than in the click handler, so any redraw
        // reflects curPos. As a result, setCurPos only shows its effect at the next draw.
        for(int i = 0; i < bindings.size(); i++) {
            if(i == curPos) {
                bindings.get(i).divider.setVisibility(VISIBLE);
            } else {
                bindings.get(i).divider.setVisibility(GONE);
            }
        }
    }

    public void setCurPos(int curPos) {
        this.curPos = curPos;
    }

    private class ModuleClickListener implements OnClickListener {

        private final LineupModule module;
        private final int position;

        public ModuleClickListener(LineupModule module, int position) {
            this.module = module;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            curPos = position;
            // Schedules a redraw so that onDraw moves the divider to the clicked tab.
            invalidate();
            if(listener != null) {
                listener.onModuleSelected(module, position);
            }
        }
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    public interface SelectionListener {
        void onModuleSelected(LineupModule module, int pos);
    }
}
