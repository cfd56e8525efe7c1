/*
 * Holds a row with two TextViews and no data variables. Its only work is applying fixed scaled
 * margins and text sizes to both texts. invalidateAll sets bit 0x1, and executeBindings takes and
 * clears that bit and makes the scale calls, so they run once per full refresh.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jp.promptdialog.util.ScaleBindingAdapters;

public class ItemRuleChildRuleActivityBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.TextView firstText;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView secondText;
    private long mDirtyFlags = -1L;

    public ItemRuleChildRuleActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields are requested, and mapBindings returns the 3 tagged views by index.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.firstText = (android.widget.TextView) bindings[2];
        this.firstText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondText = (android.widget.TextView) bindings[1];
        this.secondText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemRuleChildRuleActivityBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_rule_child_rule_activity_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ItemRuleChildRuleActivityBinding(bindingComponent, root);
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
        // Only invalidateAll sets 0x1, so the scale calls are skipped on any pass it did not
        // request.
        if ((dirtyFlags & 0x1L) != 0) {
            ScaleBindingAdapters.setScaledMarginTop(this.firstText, 10);
            ScaleBindingAdapters.setScaledTextSize(this.firstText, 15);
            ScaleBindingAdapters.setScaledMarginTop(this.secondText, 30);
            ScaleBindingAdapters.setScaledTextSize(this.secondText, 15);
        }
    }
}
