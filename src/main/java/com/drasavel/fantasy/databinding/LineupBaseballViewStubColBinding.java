/*
 * Applies fixed scaled text sizes and side margins to two text views inside a linear container; it
 * has no data variables and observes nothing. The only dirty bit is 0x1, which invalidateAll sets.
 * executeBindings applies the scaling when it finds that bit and clears it in the same locked
 * step, so the sizing runs once per invalidation.
 */
package com.drasavel.fantasy.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class LineupBaseballViewStubColBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.TextView leftText;
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.TextView rightText;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public LineupBaseballViewStubColBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observation slots, which matches an onFieldChange that never reports a change.
        super(bindingComponent, root, 0);
        // Three views found by tag: the container at 0, the right text at 1 and the left text at
        // 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.leftText = (android.widget.TextView) bindings[2];
        this.leftText.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.rightText = (android.widget.TextView) bindings[1];
        this.rightText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x1 is the only bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Unless invalidateAll runs again, later passes find the mask empty and change nothing.
        if ((dirtyFlags & 0x1L) != 0) {
        com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.leftText, 11);
        com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.container, 4);
        com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.container, 4);
        com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.rightText, 11);}
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are registered, so no property callback can mark this binding dirty.
        return false;
    }

    @NonNull
    public static LineupBaseballViewStubColBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag string.
        if (!"layout/item_lineup_baseball_view_stub_col_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LineupBaseballViewStubColBinding(bindingComponent, view);
    }
}
