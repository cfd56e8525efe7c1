/*
 * Applies fixed scaled margins and text sizes to four text views inside a LinearLayout root; it
 * binds no data variable and observes nothing. The constructor maps the five views and calls
 * invalidateAll, which sets bit 0x1 and requests a rebind. executeBindings then clears the bits
 * and applies the sizes when 0x1 was set. After that the views are resized again only if
 * invalidateAll is called again.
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

public class CustomizedRuleBinding extends ViewDataBinding {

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
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    /**
     * Starts with all bits set, but the constructor's invalidateAll narrows it to 0x1, the only
     * bit executeBindings tests.
     */
    private long mDirtyFlags = -1L;

    public CustomizedRuleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable slots, because no variable is bound.
        super(bindingComponent, root, 0);
        // Five views: index 0 is the root layout and indexes 1 to 4 are the text views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static CustomizedRuleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a null tag or for a tag from any other layout.
        if (!"layout/rule_customized_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomizedRuleBinding(bindingComponent, view);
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
            // Snapshot and clear under the lock, so a new invalidateAll during this pass is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // All four text views share left margin 35 and text size 11; only mboundView1 also
            // gets a top margin.
            ScaleBindingAdapters.setScaledMarginLeft(this.mboundView1, 35);
            ScaleBindingAdapters.setScaledMarginTop(this.mboundView1, 10);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView1, 11);
            ScaleBindingAdapters.setScaledMarginLeft(this.mboundView2, 35);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView2, 11);
            ScaleBindingAdapters.setScaledMarginLeft(this.mboundView3, 35);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView3, 11);
            ScaleBindingAdapters.setScaledMarginLeft(this.mboundView4, 35);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView4, 11);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x1 is enough, since it is the only bit this binding ever reads.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change ever asks for a rebind.
        return false;
    }
}
