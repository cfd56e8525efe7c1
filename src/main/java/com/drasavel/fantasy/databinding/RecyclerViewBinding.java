/*
 * Wraps a layout whose only view, a RecyclerView, is also its root. The layout has no variables
 * and no sizing to apply. The dirty flag still follows the shared cycle: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

public class RecyclerViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final RecyclerView recyclerView;
    private long mDirtyFlags;

    public RecyclerViewBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits start set and are replaced with 0x1 by invalidateAll at the end of the
        // constructor.
        mDirtyFlags = -1;
        // There is one slot, index 0, which holds the RecyclerView root.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        recyclerView = (RecyclerView) bindings[0];
        recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static RecyclerViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/layout_recycler_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerViewBinding(bindingComponent, view);
    }

    protected void executeBindings() {
        // This only clears the flag and updates no view, so after a rebind pass hasPendingBindings
        // returns false.
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * No observable fields exist, so this never reports a change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Any id is accepted, nothing is stored, and the result is true.
     */
    public boolean setVariable(int variableId, @Nullable Object object) {
        return true;
    }

}
