/*
 * Binds a row layout that has no variables. Its only work is to apply a scaled margin and text
 * size to the title once. The constructor collects the 2 views, clears their tags and calls
 * invalidateAll, which sets the single dirty bit. executeBindings then reads and clears that bit
 * under the lock and runs the scaling only while it is set.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jp.promptdialog.util.ScaleBindingAdapters;

public class ItemMyGame4Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Only bit 1 is used; -1 is replaced by 1 in the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView titleText;

    public ItemMyGame4Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed fields, so nothing in this layout is watched for property changes.
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static ItemMyGame4Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's tag, including a null tag.
        if (!"layout/item_my_game_4_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyGame4Binding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, yet every id is reported as accepted and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean variableSet = false;
        // Nothing is registered, so no field change is ever handled here.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Scaled dimensions, applied on a full rebind
        if ((dirtyFlags & 1L) != 0L) {
            // Runs only after invalidateAll, since no other path sets bit 1.
            ScaleBindingAdapters.setScaledMarginRight(titleText, 20);
            ScaleBindingAdapters.setScaledTextSize(titleText, 13);
        }

    }
}
