/*
 * Holds the loading dialog's root LinearLayout and its tip TextView so callers can set them
 * directly. Nothing is bound, so executeBindings only clears the bit set by invalidateAll.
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

import com.drasavel.fantasy.R;

public class DialogLoadingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The tip view is found by id at slot 1. Only the root, at slot 0, comes from a binding
        // tag and has that tag cleared.
        sViewsWithIds.put(R.id.tipTextView, 1);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView tipText;

    public DialogLoadingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are no observable slots and 2 view slots.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tipText = (TextView) bindings[1];
        setRootTag(root);
        // Sets bit 0x1, so hasPendingBindings reports work until the first pass clears it.
        invalidateAll();
    }

    @NonNull
    public static DialogLoadingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root whose tag is not this layout's key, including null, throws a RuntimeException.
        if (!"layout/dialog_loading_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogLoadingBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this always reports no change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored, and the result is true for every variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Resetting the bits is the whole pass, since no view values are bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
