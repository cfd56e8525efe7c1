/*
 * Applies fixed scaled margins, heights and text size to a start-lineup button layout without
 * binding any data. invalidateAll, called by the constructor, sets the single dirty bit 0x1.
 * executeBindings reads and clears that bit under the lock, then runs the scaling adapters once.
 * Views come from mapBindings by tag, with the RelativeLayout root at slot 0 and the button row,
 * icon and label in slots 1 to 3.
 */
package com.drasavel.fantasy.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class StartLineupButtonBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // All four views are found by tag, so no id table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    private final android.widget.RelativeLayout relativeLayout;
    @NonNull
    private final android.widget.ImageView imageView;
    @NonNull
    private final android.widget.TextView textView;
    // dirty flags
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // linearLayout gets 20 units above and below, 24 left and right and a 45-unit height; the
        // icon is 15 by 15, and the label has text size 15 with a 10-unit left margin.
        if ((dirtyFlags & 0x1L) != 0) {
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginBottom(this.linearLayout, 20);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.linearLayout, 24);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.linearLayout, 24);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.linearLayout, 20);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.linearLayout, 45);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.imageView, 15);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.imageView, 15);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.textView, 10);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.textView, 15);
        }
    }

    /**
     * Every id is reported as set, though no variable exists to store it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Zero observed slots go to super, and mapBindings fills four tagged slots.
     */
    public StartLineupButtonBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.linearLayout = (android.widget.LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        this.relativeLayout = (android.widget.RelativeLayout) bindings[0];
        this.relativeLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[2];
        this.imageView.setTag(null);
        this.textView = (android.widget.TextView) bindings[3];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Resets the flags to 0x1 so the next pass reapplies every size.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings clears the bit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    /**
     * The root must carry exactly this layout tag string, otherwise RuntimeException is thrown.
     */
    @NonNull
    public static StartLineupButtonBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/dtl_module_start_lineup_btn_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StartLineupButtonBinding(bindingComponent, view);
    }
    /**
     * No field is observed, so this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
