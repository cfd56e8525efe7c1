/*
 * Sizes the four text cells of a table row through the scaling adapters and binds no data. With no
 * variables and no observed fields, its only dirty bit, 0x1, is set by invalidateAll, which the
 * constructor calls. executeBindings then applies the fixed sizes once per invalidation.
 * mapBindings finds the views by tag in five slots, with the TableRow itself at slot 0.
 */
package com.drasavel.fantasy.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FootballPlayerDataTableRowBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found only by id, so all five come from layout tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.TextView cell1;
    @NonNull
    public final android.widget.TextView cell2;
    @NonNull
    private final android.widget.TableRow tableRow;
    @NonNull
    public final android.widget.TextView cell3;
    @NonNull
    public final android.widget.TextView cell4;
    // dirty flags
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Cells 1 to 3 get fixed widths of 72, 83 and 153 units; cell4 gets no width, only height,
        // text size and a 24-unit right margin, and cell3 also gets a 24-unit left padding.
        if ((dirtyFlags & 0x1L) != 0) {
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.cell1, 13);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.cell1, 30);
                // The View cast selects the adapter overload that takes a View.
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth((View) this.cell1, 72);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.cell2, 13);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.cell2, 30);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth((View) this.cell2, 83);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingLeft(this.cell3, 24);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.cell3, 13);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.cell3, 30);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth((View) this.cell3, 153);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.cell4, 24);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.cell4, 13);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.cell4, 30);
        }
    }

    /**
     * Reports every id as set while storing nothing, as this class holds no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Zero observed slots are passed to super, since no field is registered for changes.
     */
    public FootballPlayerDataTableRowBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cell1 = (android.widget.TextView) bindings[2];
        this.cell1.setTag(null);
        this.cell2 = (android.widget.TextView) bindings[3];
        this.cell2.setTag(null);
        this.tableRow = (android.widget.TableRow) bindings[0];
        this.tableRow.setTag(null);
        this.cell3 = (android.widget.TextView) bindings[1];
        this.cell3.setTag(null);
        this.cell4 = (android.widget.TextView) bindings[4];
        this.cell4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Sets the single bit that executeBindings checks, so the next pass reapplies all sizes.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True only between invalidateAll and the next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    /**
     * Rejects with RuntimeException any root not tagged with the table row layout string.
     */
    @NonNull
    public static FootballPlayerDataTableRowBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/football_player_data_table_row_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FootballPlayerDataTableRowBinding(bindingComponent, view);
    }
    /**
     * Nothing is registered for observation, so no field change ever needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
