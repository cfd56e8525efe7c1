/*
 * Binds a title row: a LinearLayout root that holds an icon and a title text view, found by
 * binding tag into three slots. The constructor clears their tags and calls invalidateAll(), which
 * sets the single dirty bit 0x1 and requests a rebind. executeBindings() consumes that bit and
 * makes one fixed set of ScaleBindingAdapters calls. With no variables or observed fields, only
 * invalidateAll() can schedule another pass.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LayoutDataItemTitleBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    @NonNull
    public final ImageView icon;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView titleText;

    public LayoutDataItemTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Slot 0 is the root, slot 1 the icon and slot 2 the title; a null sViewsWithIds means
        // every view here is found by its binding tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static LayoutDataItemTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws a RuntimeException that names the tag found.
        if (!"layout/layout_data_item_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutDataItemTitleBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id returns true and nothing is stored.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The icon gets a 20 by 20 box, the root gets left padding 24 and height 41, and the title
        // gets left margin 11 with text size 15.
        if ((dirtyFlags & 0x1L) != 0) {
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.icon, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.icon, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingLeft(this.mboundView0, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.mboundView0, 41);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.titleText, 11);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.titleText, 15);
        }
    }
}
