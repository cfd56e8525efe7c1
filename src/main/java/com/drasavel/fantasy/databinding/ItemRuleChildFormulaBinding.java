/*
 * Binds a row that shows an ItemLayoutEntity's name and a signed score in two TextViews. setItem
 * stores the item and sets bit 0x1, while invalidateAll sets 0x2, which also reapplies the fixed
 * scale calls. executeBindings copies and clears the flags, puts a leading "+" on a score of zero
 * or more, and writes both texts. The item itself is not observed, so changes inside it appear
 * only after setItem is called again.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.drasavel.fantasy.model.entity.ItemLayoutEntity;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class ItemRuleChildFormulaBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.TextView nameView;
    @NonNull
    public final android.widget.TextView scoreView;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.view.View divider;
    // variables
    @Nullable
    private ItemLayoutEntity item;
    /**
     * Bit 0x1 means the item was replaced and 0x2 means a full refresh. Bits 0x4 and 0x8 are set
     * only on the local copy in executeBindings, to mark a negative or non-negative score.
     */
    private long mDirtyFlags = -1L;

    public ItemRuleChildFormulaBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields are requested, which matches onFieldChange always returning false.
        // mapBindings returns the 4 tagged views by index.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (android.view.View) bindings[3];
        this.divider.setTag(null);
        this.nameView = (android.widget.TextView) bindings[1];
        this.nameView.setTag(null);
        this.scoreView = (android.widget.TextView) bindings[2];
        this.scoreView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemRuleChildFormulaBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_rule_child_formula_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ItemRuleChildFormulaBinding(bindingComponent, root);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (207 == variableId) {
            setItem((ItemLayoutEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ItemLayoutEntity item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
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
        java.lang.String itemName = null;
        com.drasavel.fantasy.model.entity.ItemLayoutEntity item = this.item;
        boolean itemScore0 = false;
        float itemScore = 0;
        java.lang.String ItemLayoutItemScore = null;
        java.lang.String itemScorePlus = null;
        java.lang.String itemScoreJavaLangStringX = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves the name null and the score 0, which then shows as "+0.0".
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.score
                    itemScore = item.getScore();
                }
                // read item.score >= 0
                itemScore0 = (itemScore) >= (0);
            // Sets 0x8 for a score of 0 or more and 0x4 for a negative score, so only the matching
            // string below is built.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemScore0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // This is float concatenation, so 2.5 gives "+2.5" and 0 gives "+0.0".
        if ((dirtyFlags & 0x8L) != 0) {
                // read "+" + item.score
                itemScorePlus = "+" + itemScore;
        }
        // A negative score already carries its minus sign, so -1.5 gives "-1.5".
        if ((dirtyFlags & 0x4L) != 0) {
                // read "" + item.score
                itemScoreJavaLangStringX = "" + itemScore;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // read item.score >= 0 ? "+" + item.score : "" + item.score
                ItemLayoutItemScore = ((itemScore0) ? (itemScorePlus) : (itemScoreJavaLangStringX));
        }
        // The scale calls run only on a full refresh, not when the item changes.
        if ((dirtyFlags & 0x2L) != 0) {
            ScaleBindingAdapters.setScaledLayoutHeight(this.rootLayout, 30);
            ScaleBindingAdapters.setScaledMarginLeft(this.divider, 10);
            ScaleBindingAdapters.setScaledMarginRight(this.divider, 10);
            ScaleBindingAdapters.setScaledTextSize(this.nameView, 11);
            ScaleBindingAdapters.setScaledTextSize(this.scoreView, 11);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, itemName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.scoreView, ItemLayoutItemScore);
        }
    }
}
