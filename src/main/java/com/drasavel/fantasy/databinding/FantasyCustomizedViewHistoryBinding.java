/*
 * Binds a history row whose only bound view is its root LinearLayout; it declares no variables and
 * observes no fields. The constructor maps that one view and calls invalidateAll, which sets bit
 * 0x1 and schedules executeBindings. That pass applies scaled top and bottom padding of 4 and a
 * height of 62 to the root. After it the flags stay 0 until invalidateAll is called again.
 */
package com.drasavel.fantasy.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FantasyCustomizedViewHistoryBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no includes and no views found by id; mapBindings finds the root through its
        // binding tag in slot 0.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // 0x1 requests the initial scaling pass
    private long mDirtyFlags = -1L;

    public FantasyCustomizedViewHistoryBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields are registered, so onFieldChange has nothing to report and returns
        // false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x1, the only bit this binding reads.
        invalidateAll();
    }

    @NonNull
    public static FantasyCustomizedViewHistoryBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_fantasy_customized_view_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FantasyCustomizedViewHistoryBinding(bindingComponent, view);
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The value is never stored, and true is returned whatever the id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so the scaled sizes are applied again
        // only after another invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingBottom(this.rootLayout, 4);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingTop(this.rootLayout, 4);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.rootLayout, 62);
        }
    }
}
