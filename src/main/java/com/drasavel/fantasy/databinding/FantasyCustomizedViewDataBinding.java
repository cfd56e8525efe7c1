/*
 * Binds a layout made of a root LinearLayout, an included data-item title and a histogram view
 * found by id, and declares no variables of its own. invalidateAll and hasPendingBindings cover
 * both this binding and the included title binding. executeBindings only clears its own flags and
 * then runs the title binding's pending work. A change reported for local field 0 goes to
 * onChangeDataItemTitle, which records it as bit 0x1.
 */
package com.drasavel.fantasy.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FantasyCustomizedViewDataBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots are used: 0 holds the root, 1 the included title binding and 2 the
        // histogram, which is found by id and therefore keeps its tag.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_data_item_title"},
            new int[] {1},
            new int[] { com.drasavel.fantasy.R.layout.layout_data_item_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.drasavel.fantasy.R.id.my_histogram, 2);
    }
    // views
    @NonNull
    public final com.drasavel.fantasy.widget.MyHistogram histogram;
    @Nullable
    public final com.drasavel.fantasy.databinding.LayoutDataItemTitleBinding dataItemTitle;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // 0x1 included title changed, 0x2 initial pass
    private long mDirtyFlags = -1L;

    public FantasyCustomizedViewDataBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field slot is reserved, and onFieldChange handles it as slot 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.histogram = (com.drasavel.fantasy.widget.MyHistogram) bindings[2];
        this.dataItemTitle = (com.drasavel.fantasy.databinding.LayoutDataItemTitleBinding) bindings[1];
        // Marks the title binding as contained here, so invalidateAll, hasPendingBindings and
        // executeBindingsOn drive it from this binding.
        setContainedBinding(this.dataItemTitle);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FantasyCustomizedViewDataBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_fantasy_customized_view_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FantasyCustomizedViewDataBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dataItemTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the first-pass bit; the title binding is
                // invalidated as well, so both redo their work on the next pass.
                mDirtyFlags = 0x2L;
        }
        dataItemTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The value is never stored, and true is returned whatever the id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is handled; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDataItemTitle((com.drasavel.fantasy.databinding.LayoutDataItemTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataItemTitle(com.drasavel.fantasy.databinding.LayoutDataItemTitleBinding DataItemTitle, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            // A change of all properties sets 0x1 and returns true; any single property id returns
            // false and leaves the flags as they are.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared, but no view in this class depends on them; the only work
        // left is the title binding's pending bindings.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(dataItemTitle);
    }
}
