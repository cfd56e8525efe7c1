/*
 * Shows a rule's short name in a single text view inside a root layout. setRule moves the slot-0
 * observer and marks bit 0x1, a property change on the rule marks 0x1 or 0x2, and invalidateAll
 * marks 0x4. executeBindings copies and clears these bits, then rewrites the text when any of the
 * three is set. Only bit 0x4 applies the fixed scaled margins and size.
 */
package com.drasavel.fantasy.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class JoinInPayBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView shortNameView;
    @Nullable
    private com.drasavel.fantasy.model.entity.Rule rule;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public JoinInPayBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Two views, both found by binding tag: the root at index 0 and the text at index 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shortNameView = (android.widget.TextView) bindings[1];
        this.shortNameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of the text mask 0x7, so a full invalidation also rewrites the text.
                mDirtyFlags = 0x4L;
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
        if (315 == variableId) {
            setRule((com.drasavel.fantasy.model.entity.Rule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRule(@Nullable com.drasavel.fantasy.model.entity.Rule rule) {
        // Observation moves to the new rule before it is stored; a null rule drops observation,
        // and the next pass shows null text.
        updateRegistration(0, rule);
        this.rule = rule;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(315);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.drasavel.fantasy.model.entity.Rule rule = this.rule;
        java.lang.String ruleShortName = null;

        // All three bits lead to a re-read, so a swapped rule, an all-properties change and a
        // change to property 329 each update the text. A null rule gives null text.
        if ((dirtyFlags & 0x7L) != 0) {
                if (rule != null) {
                    ruleShortName = rule.getShortName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
        com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.shortNameView, 7);
        com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.shortNameView, 7);
        com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.shortNameView, 10);
        com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.shortNameView, 34);
        // The View cast selects the width overload that takes a View.
        com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth((View) this.shortNameView, 100);}
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shortNameView, ruleShortName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRule((com.drasavel.fantasy.model.entity.Rule) object, fieldId);
            default :
                return false;
        }
    }
    // fieldId 0 means that every property of the rule changed
    private boolean onChangeRule(com.drasavel.fantasy.model.entity.Rule Rule, int fieldId) {
        // Id 0 reports every property changed and is treated like a rule swap. 329 is the only
        // single property that has an effect, and any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 329) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @NonNull
    public static JoinInPayBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag string.
        if (!"layout/item_join_in_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new JoinInPayBinding(bindingComponent, view);
    }
}
