/*
 * Binds a basketball lineup screen: a NestedScrollView root holding a horizontal scroller with the
 * lineup widget and its indicator, plus a RecyclerView. It has no variables and no observed
 * fields. Its one dirty bit, which invalidateAll sets during construction, makes executeBindings
 * apply fixed scaled sizes once per invalidation.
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
import com.drasavel.fantasy.widget.LineupBasketball;
import com.drasavel.fantasy.widget.LineupIndicator;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class BasketballLineupBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LineupBasketball lineup;
    @NonNull
    public final HorizontalScrollView scrollView;
    @NonNull
    public final LineupIndicator lineupIndicator;
    private long mDirtyFlags = -1L;
    @NonNull
    private final NestedScrollView scrollContainer;
    @NonNull
    public final RecyclerView recyclerView;

    public BasketballLineupBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
        // There are five slots. Slots 0 to 2 are tagged views whose tags are cleared below. Slots
        // 3 and 4 are the indicator and the lineup widget, found by id through the static table,
        // and they have no binding tag to clear.
        Object[] bindings = ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds);

        this.lineup = (LineupBasketball) bindings[4];
        this.scrollView = (HorizontalScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.lineupIndicator = (LineupIndicator) bindings[3];
        this.scrollContainer = (NestedScrollView) bindings[0];
        this.scrollContainer.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static BasketballLineupBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if (!"layout/fragment_basketball_lineup_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new BasketballLineupBinding(component, view);
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Only bit 1 exists, and only invalidateAll sets it, so these two sizing calls run after
        // construction or after a later invalidateAll, never on an ordinary rebind. The initial
        // value of -1 also contains this bit, but the constructor's invalidateAll replaces it with
        // 1 before any pass runs.
        if ((dirtyFlags & 0x1L) != 0) {

            ScaleBindingAdapters.setScaledLayoutHeight(this.scrollView, 60);
            ScaleBindingAdapters.setScaledMarginTop(this.recyclerView, 10);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    static {
        // The id table supplies slot numbers only for views that have no binding tag. A new widget
        // added here needs a slot beyond 4 and a larger count in mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lineup_indicator, 3);
        sViewsWithIds.put(R.id.basketball_lineup, 4);
    }
}
