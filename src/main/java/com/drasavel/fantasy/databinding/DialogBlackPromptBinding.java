/*
 * Sizes the black prompt dialog's views with fixed scaled values and exposes mainLayout to
 * callers. There are no variables or observables, so the only dirty bit is 0x1 from invalidateAll.
 * executeBindings applies all sizes on each full rebind and does nothing otherwise.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jp.promptdialog.util.ScaleBindingAdapters;

public class DialogBlackPromptBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mainLayout;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final TextView mboundView6;

    public DialogBlackPromptBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are no observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // With no id map, all 7 views come from binding tags, and each tag is cleared after
        // lookup. mainLayout sits at slot 3 and the root at slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mainLayout = (LinearLayout) bindings[3];
        this.mainLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Sets bit 0x1, so the first executeBindings applies every size.
        invalidateAll();
    }

    @NonNull
    public static DialogBlackPromptBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root whose tag is not this layout's key, including null, throws a RuntimeException.
        if (!"layout/dialog_black_prompt_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogBlackPromptBinding(bindingComponent, view);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and the result is true for every variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear under the lock, so a later invalidateAll stays pending for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll, so the sizes are reapplied only on a full rebind.
        // The root mboundView0 is not resized.
        if ((dirtyFlags & 0x1L) != 0) {
                ScaleBindingAdapters.setScaledLayoutWidth(this.mainLayout, 54);
                ScaleBindingAdapters.setScaledLayoutHeight(this.mboundView1, 44);
                ScaleBindingAdapters.setScaledTextSize(this.mboundView2, 15);
                // The image is given equal width and height of 22.
                ScaleBindingAdapters.setScaledLayoutHeight(this.mboundView4, 22);
                ScaleBindingAdapters.setScaledLayoutWidth(this.mboundView4, 22);
                ScaleBindingAdapters.setScaledMarginBottom(this.mboundView5, 24);
                ScaleBindingAdapters.setScaledMarginLeft(this.mboundView5, 16);
                ScaleBindingAdapters.setScaledMarginRight(this.mboundView5, 16);
                ScaleBindingAdapters.setScaledMarginTop(this.mboundView5, 8);
                ScaleBindingAdapters.setScaledTextSize(this.mboundView6, 13);
        }
    }
}
