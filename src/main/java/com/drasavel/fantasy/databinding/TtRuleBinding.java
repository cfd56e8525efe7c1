/*
 * Applies fixed scaled margins and text sizes to two text views under a LinearLayout root; nothing
 * is bound or observed. The constructor calls invalidateAll, setting bit 0x1 and requesting a
 * rebind. executeBindings clears the bits and sizes both views when 0x1 is set. The views are
 * resized again only after another invalidateAll.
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

import com.jp.promptdialog.util.ScaleBindingAdapters;

public class TtRuleBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    /**
     * Starts with all bits set; the constructor's invalidateAll leaves only 0x1.
     */
    private long mDirtyFlags = -1L;

    public TtRuleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable slots, since no variable is bound.
        super(bindingComponent, root, 0);
        // Three views: the root at index 0 and the text views at 1 and 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static TtRuleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with a null tag or another layout's tag throws.
        if (!"layout/rule_tt_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TtRuleBinding(bindingComponent, view);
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
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so an invalidateAll arriving now schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // Shared left margin 35 and text size 11; the first view alone also gets top margin
            // 10.
            ScaleBindingAdapters.setScaledMarginLeft(this.mboundView1, 35);
            ScaleBindingAdapters.setScaledMarginTop(this.mboundView1, 10);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView1, 11);
            ScaleBindingAdapters.setScaledMarginLeft(this.mboundView2, 35);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView2, 11);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Without registered observables there is never a change to rebind for.
        return false;
    }
}
