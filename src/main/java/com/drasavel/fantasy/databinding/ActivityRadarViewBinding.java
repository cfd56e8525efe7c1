/*
 * Binds a layout holding a RoseChart under an included title layout. It applies one scaled height
 * to the chart and otherwise hands work to the title binding. It has no variables: setVariable
 * stores nothing and returns true for every id. invalidateAll sets bit 0x2, which sizes the chart
 * on the next executeBindings. Bit 0x1, set when the title binding reports field 0, leads only to
 * the title binding being executed again.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.drasavel.fantasy.R;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class ActivityRadarViewBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root, 1 is the chart and 2 is the included title layout. No views
        // are found by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_data_item_title"},
            new int[] {2},
            new int[] {R.layout.layout_data_item_title});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.drasavel.fantasy.widget.RoseChart radarChart;
    @Nullable
    public final LayoutDataItemTitleBinding titleBinding;

    public ActivityRadarViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, slot 0, which onFieldChange routes to the title binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radarChart = (com.drasavel.fantasy.widget.RoseChart) bindings[1];
        this.radarChart.setTag(null);
        this.titleBinding = (LayoutDataItemTitleBinding) bindings[2];
        // Ties the included title binding to this one so both are invalidated and executed
        // together.
        setContainedBinding(this.titleBinding);
        setRootTag(root);
        // Must come after every field is assigned, because invalidateAll dereferences
        // titleBinding.
        invalidateAll();
    }

    @NonNull
    public static ActivityRadarViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag names another layout is rejected with an exception.
        if (!"layout/activity_fantasy_customized_view_radar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRadarViewBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, the only bit that resizes the chart.
                mDirtyFlags = 0x2L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has a bit set, or if the title binding has work of
            // its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and any value, yet nothing is stored, so calling it never
        // changes what is shown.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBinding((LayoutDataItemTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBinding(LayoutDataItemTitleBinding TitleBinding, int fieldId) {
        // Only fieldId 0 from the title binding marks bit 0x1. Any other id returns false.
        if (fieldId == 0) {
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
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change during the pass is kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Runs only after invalidateAll. A title change alone (0x1) skips the resize.
        if ((dirtyFlags & 0x2L) != 0) {

                ScaleBindingAdapters.setScaledLayoutHeight(this.radarChart, 198);
        }
        // Executes the title binding in every pass, whichever bits were set.
        executeBindingsOn(titleBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBinding
        flag 1 (0x2L): null
    flag mapping end*/
}
