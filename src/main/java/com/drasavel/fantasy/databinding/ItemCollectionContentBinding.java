/*
 * Applies fixed scaled sizes to a row made of a RelativeLayout and three TextViews, and holds no
 * data variables. The only pending-work bit is 0x1, set by invalidateAll (first in the
 * constructor), and executeBindings applies the margins, paddings, height and text sizes when that
 * bit is set.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ItemCollectionContentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.TextView rankText;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView valueText;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * 0x1 is the only bit used; the constructor's invalidateAll overwrites the initial -1 with it.
     */
    private long dirtyFlags = -1;

    public ItemCollectionContentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four tagged views: the root at 0 and the rank, name and value texts at 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rankText = (android.widget.TextView) bindings[1];
        this.rankText.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.valueText = (android.widget.TextView) bindings[3];
        this.valueText.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Without data variables, this bit is the only thing that ever makes a bind run.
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
        // Nothing is observed, so no field event can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them, so a second executeBindings with no
        // invalidateAll in between does nothing.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // This class only sizes the three TextViews and never sets their text; their content has
        // to come through the public fields or from the layout.
        if ((dirtyFlags & 0x1L) != 0) {
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginBottom(this.rootLayout, 10);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingLeft(this.rootLayout, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingRight(this.rootLayout, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.rootLayout, 10);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.rootLayout, 78);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.rankText, 11);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.nameText, 27);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.nameText, 11);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.valueText, 11);
        }
    }

    @NonNull
    public static ItemCollectionContentBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must match this layout's tag, or a RuntimeException is thrown before any
        // cast.
        if (!"layout/item_collection_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCollectionContentBinding(bindingComponent, view);
    }
}
