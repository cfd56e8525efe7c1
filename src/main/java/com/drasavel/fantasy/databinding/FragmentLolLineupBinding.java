/*
 * Binds a NestedScrollView layout containing a HorizontalScrollView, a LineupIndicator and a
 * RecyclerView, with no variables and nothing observed. The only binding work runs after
 * invalidateAll sets flag 1. executeBindings then passes fixed values to ScaleBindingAdapters for
 * the horizontal scroll's height and the list's top margin. bind checks the layout tag before
 * constructing.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.widget.LineupIndicator;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class FragmentLolLineupBinding extends ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    public final LineupIndicator lineupIndicator;
    public final RecyclerView recyclerView;
    private long mDirtyFlags;
    @NonNull
    public final HorizontalScrollView horizontalScroll;
    @NonNull
    private final NestedScrollView scrollRoot ;

    public FragmentLolLineupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 4 slots: 0 the root, 1 the horizontal scroll, 2 the recycler view, 3 the lineup
        // indicator.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.horizontalScroll = (HorizontalScrollView) bindings[1];
        this.horizontalScroll.setTag(null);
        // The indicator is found by its id through sViewsWithIds, so its tag is left as set in the
        // layout while the other three are cleared.
        this.lineupIndicator = (LineupIndicator) bindings[3];
        this.scrollRoot = (NestedScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; it stands for the full set of scaled sizes below.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Flags are read and cleared in one locked step, so a concurrent invalidateAll is not
            // dropped.
            this.mDirtyFlags = 0L;
        }

        if ((dirtyFlags & 1L) != 0L) {
            // Values 60 and 10 are passed unchanged to ScaleBindingAdapters, and only when bit 1
            // was set, so a second pass without invalidateAll changes nothing.
            ScaleBindingAdapters.setScaledLayoutHeight( horizontalScroll,60);
            ScaleBindingAdapters.setScaledMarginTop( recyclerView, 10);
        }

    }

    @NonNull
    public static FragmentLolLineupBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root whose tag differs from this layout tag throws RuntimeException.
        if (!"layout/fragment_lol_lineup_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentLolLineupBinding(bindingComponent, view);
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps R.id.lineup_indicator to slot 3 so that mapBindings fills the indicator entry.
        sViewsWithIds.put(R.id.lineup_indicator, 3);
    }
}
