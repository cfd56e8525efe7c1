/*
 * Binds a layout with no data variables. Its only effect is to give the root LinearLayout a scaled
 * height of 20, applied whenever the invalidateAll bit is pending.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.jp.promptdialog.util.ScaleBindingAdapters;

public class ItemEmpty20Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds = null;
    }

    public ItemEmpty20Binding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Zero observed-object slots, since this binding watches no data.
        super(bindingComponent, root, 0);
        final Object[] mapBindings = mapBindings(bindingComponent, root, 1, ItemEmpty20Binding.sIncludes, ItemEmpty20Binding.sViewsWithIds);
        this.mboundView0 = (LinearLayout) mapBindings[0];
        this.mboundView0.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static ItemEmpty20Binding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Any root not tagged with this layout's name ends in a RuntimeException.
        if ("layout/item_empty_20_0".equals(view.getTag())) {
            return new ItemEmpty20Binding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 0x1 is set only by invalidateAll, which the constructor calls, so the height is
        // applied on the first pass and after any later full invalidation.
        if ((mDirtyFlags & 0x1L) != 0x0L) {
            ScaleBindingAdapters.setScaledLayoutHeight(this.mboundView0, 20);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int fieldId) {
        // No observables are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object o) {
        // Accepts any variable id and ignores the value, since this binding stores none.
        return true;
    }
}
