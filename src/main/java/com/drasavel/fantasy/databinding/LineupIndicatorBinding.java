/*
 * Applies fixed scaled dimensions to an indicator row: a LinearLayout container, a position
 * TextView and a LineupIndicator widget. The binding holds no data and observes nothing. Only
 * invalidateAll, which sets bit 0x1, gives executeBindings any work.
 */
package com.drasavel.fantasy.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class LineupIndicatorBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts =
            null;
    @Nullable
    private static final android.util.SparseIntArray sparseIntArray = null;
    @NonNull
    public final com.drasavel.fantasy.widget.LineupIndicator lineupIndicator;
    @NonNull
    private final android.widget.TextView positionText;
    @NonNull
    private final android.widget.LinearLayout container;
    /**
     * The value starts at -1, so everything is pending until the constructor's invalidateAll sets
     * exactly 0x1.
     */
    private long dirtyFlags = -1;

    public LineupIndicatorBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        // With zero observed-object slots, onFieldChange has nothing to dispatch and returns
        // false.
        super(bindingComponent, root, 0);
        final Object[] bindings =
                mapBindings(bindingComponent, root, 3, includedLayouts, sparseIntArray);
        this.lineupIndicator = (com.drasavel.fantasy.widget.LineupIndicator) bindings[2];
        this.lineupIndicator.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.positionText = (android.widget.TextView) bindings[1];
        this.positionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static LineupIndicatorBinding bind(@NonNull View view,
                                              @Nullable android.databinding.DataBindingComponent bindingComponent) {

        // Only a view tagged with this exact layout string is accepted; any other tag throws
        // RuntimeException before construction.
        if (!"layout/dtl_module_13_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LineupIndicatorBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting rather than OR-ing leaves 0x1 as the only possible bit, which is the one bit
            // executeBindings tests.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are snapshot and cleared under the lock, so an invalidateAll during this
            // pass is kept for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These values are constants passed through ScaleBindingAdapters, so each further
        // invalidateAll applies the same sizes again.
        if ((dirtyFlags & 0x1L) != 0x0) {

            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.lineupIndicator, 4);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingBottom(this.container, 10);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingLeft(this.container, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingRight(this.container, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingTop(this.container, 10);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.container, 78);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.positionText, 13);
        }
    }
}
