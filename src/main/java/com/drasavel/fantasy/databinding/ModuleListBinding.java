/*
 * Binds a layout whose root is a single RecyclerView and gives it a scaled top margin of 10. There
 * are no variables or observed objects. Bit 0x1, set by invalidateAll, is the only trigger for
 * executeBindings.
 */
package com.drasavel.fantasy.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ModuleListBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts =
            null;
    @Nullable
    private static final android.util.SparseIntArray sparseIntArray = null;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    private long dirtyFlags = -1;

    public ModuleListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
                             @NonNull View root) {
        super(bindingComponent, root, 0);
        // One view is mapped, and index 0 is the root itself, so the cast fails if the root is not
        // a RecyclerView.
        final Object[] bindings =
                mapBindings(bindingComponent, root, 1, includedLayouts, sparseIntArray);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[0];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ModuleListBinding bind(@NonNull View view,
                                         @Nullable android.databinding.DataBindingComponent bindingComponent) {

        // Only a view tagged with this exact layout string is accepted; any other tag throws
        // RuntimeException.
        if (!"layout/dtl_module_12_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ModuleListBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The pending bits are replaced with 0x1, the only bit executeBindings tests.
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
        // Because the bits are snapshot and cleared under the lock, an invalidateAll during this
        // pass is applied by the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0x0) {

            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.recyclerView, 10);
        }
    }
}
