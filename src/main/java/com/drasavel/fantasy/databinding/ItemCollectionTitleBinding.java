/*
 * Applies fixed scaled sizes to a title row: a LinearLayout root containing one TextView. There
 * are no data variables. invalidateAll sets bit 0x1, and the next executeBindings applies the
 * heights, margin, padding and text size once, then clears the bit.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ItemCollectionTitleBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Only bit 0x1 is used; the constructor's invalidateAll replaces the initial -1 with it.
     */
    private long dirtyFlags = -1;

    public ItemCollectionTitleBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two tagged views: the root at slot 0 and the title at slot 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only trigger for a bind in this class, since nothing is observed and no variable
            // is stored.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a repeat call without a new
        // invalidateAll skips all the work.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The title's text is never set here, only its size and spacing; the text comes through
        // the public titleText field or from the layout.
        if ((dirtyFlags & 0x1L) != 0) {
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.rootLayout, 48);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.titleText, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingTop(this.titleText, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.titleText, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.titleText, 18);
        }
    }

    @NonNull
    public static ItemCollectionTitleBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A mismatched root tag throws before the LinearLayout and TextView casts are made.
        if (!"layout/item_collection_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCollectionTitleBinding(bindingComponent, view);
    }
}
