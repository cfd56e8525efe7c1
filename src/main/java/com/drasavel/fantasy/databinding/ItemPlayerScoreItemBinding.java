/*
 * Binds one Stats entry to a small item showing its numeric value and its name, both at fixed
 * scaled text sizes. setStats observes the Stats object in slot 0, and its field changes and the
 * setter OR bits into dirtyFlags. executeBindings takes and clears those bits, turns the int value
 * into text and copies the name. The sizes are applied only on the bit set by invalidateAll, which
 * the constructor calls.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasavel.fantasy.model.entity.Stats;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class ItemPlayerScoreItemBinding extends ViewDataBinding  {
    
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
// views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView valueText;
    @NonNull
    private final TextView statsNameText;
    // variables
    @Nullable
    private Stats stats;
    /**
     * Pending bits per the flag mapping; -1 until invalidateAll sets 0x8.
     */
    private long dirtyFlags = -1;
    public ItemPlayerScoreItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Index 0 is the container, 1 the value text and 2 the name text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.valueText = (TextView) bindings[1];
        this.valueText.setTag(null);
        this.statsNameText = (TextView) bindings[2];
        this.statsNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemPlayerScoreItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if (!"layout/item_player_score_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPlayerScoreItemBinding(component, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both text masks (0xb and 0xd), so this single bit rewrites and
                // resizes both labels.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 335 is accepted, as a Stats; other ids return false, and a non-Stats value
        // throws ClassCastException.
        if (335 == variableId) {
            setStats((Stats) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStats(@Nullable Stats stats) {
        // Observing the Stats object lets changes to its value and name reach onStatsChange.
        updateRegistration(0, stats);
        this.stats = stats;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(335);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStatsChange((Stats) object, fieldId);
        }
        return false;
    }
    private boolean onStatsChange(Stats Stats, int fieldId) {
        // Id 0 (whole object) marks the stats bit that both masks share. 338 marks the value and
        // 336 the name, so each refreshes only one label. Other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 338) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 336) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are read and cleared together under the lock, so changes made during binding
        // trigger another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String statsStatsName = null;
        int statsStatsValue = 0;
        com.drasavel.fantasy.model.entity.Stats stats = this.stats;
        java.lang.String statsStatsValueString = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xb is the fixed, value and stats bits. With no Stats the value stays 0, so the
                // label shows "0" instead of going blank; a value of 42 is shown as "42".
                if ((dirtyFlags & 0xbL) != 0) {
                    if (stats != null) {
                        // read stats.statsValue
                        statsStatsValue = stats.getStatsValue();
                    }
                    // read String.valueOf(stats.statsValue)
                    statsStatsValueString = String.valueOf(statsStatsValue);
                }
                // 0xd is the fixed, name and stats bits; with no Stats the name stays null and the
                // label is cleared.
                if ((dirtyFlags & 0xdL) != 0 && stats != null) {
                    // read stats.statsName
                    statsStatsName = stats.getStatsName();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, statsStatsValueString);
        }
        // Only the full-invalidate bit resizes the texts; value or name changes leave the sizes as
        // they are.
        if ((dirtyFlags & 0x8L) != 0) {

                    ScaleBindingAdapters.setScaledTextSize(this.valueText, 11);
                    ScaleBindingAdapters.setScaledMarginTop(this.statsNameText, 2);
                    ScaleBindingAdapters.setScaledTextSize(this.statsNameText, 11);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.statsNameText, statsStatsName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): stats
        flag 1 (0x2L): stats.statsValue
        flag 2 (0x4L): stats.statsName
        flag 3 (0x8L): fixed scaled dimensions
    flag mapping end*/
}
