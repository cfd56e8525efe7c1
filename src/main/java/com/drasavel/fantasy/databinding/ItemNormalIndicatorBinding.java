/*
 * Binds a tab-style item made of a container, a title text and an indicator view, none of which
 * take data. The constructor maps the three tagged views, clears their tags and schedules a
 * rebind. executeBindings then applies fixed scaled sizes once per invalidateAll: a 50 by 4
 * indicator and a text size of 13 for the title.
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

public class ItemNormalIndicatorBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseIntArray = null;
    @NonNull
    private final RelativeLayout container;
    @NonNull
    public final TextView title;
    @NonNull
    private final View indicator;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x1, the only
     * bit this binding checks.
     */
    private long dirtyFlags = -1;

    public ItemNormalIndicatorBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Array slots follow the tag order: 0 is the container, 1 the title and 2 the indicator.
        // That is why the indicator is read from index 2 although it is assigned first.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, sparseIntArray);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.indicator = (View) bindings[2];
        this.indicator.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist here, so any id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock, so invalidateAll calls made while binding
        // schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.indicator, 4);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.indicator, 50);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.title, 13);
        }
    }
    @NonNull
    public static ItemNormalIndicatorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Guards against binding a view inflated from a different layout. A mismatch throws a
        // RuntimeException naming the tag found.
        if (!"layout/item_normal_indicator_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNormalIndicatorBinding(bindingComponent, view);
    }
}
