/*
 * Binds a layout holding a single image view and sizes that image through the scaling adapters on
 * the first pass after construction and after each invalidateAll. The constructor pulls the tagged
 * view out of the inflated hierarchy, clears its tag, attaches itself to the root and schedules a
 * rebind. executeBindings later consumes the dirty bit. No data variables exist, so fixed sizing
 * is the only work ever done.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

public class GameSpecialBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseIntArray = null;
    @NonNull
    public final ImageView image;
    /**
     * Starts with every bit set, so pending work is reported even before the constructor's
     * invalidateAll narrows it to bit 0x1.
     */
    private long dirtyFlags = -1;

    public GameSpecialBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the tagged view into a one-slot array, where index 0 is the image.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, includedLayouts, sparseIntArray);
        this.image = (ImageView) bindings[0];
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    /**
     * Reports every variable id as set and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so an invalidateAll arriving during binding
        // is kept for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.image, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.image, 52);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.image, 52);
        }
    }
    @NonNull
    public static GameSpecialBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views whose tag differs from this layout's tag, so a view from another layout
        // cannot be bound here.
        if (!"layout/item_my_game_special_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GameSpecialBinding(bindingComponent, view);
    }
}
