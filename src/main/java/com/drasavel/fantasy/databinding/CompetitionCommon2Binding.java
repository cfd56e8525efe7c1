/*
 * Sizes a confirm button and pads its RelativeLayout root through the scaling adapters, with no
 * data variables. The constructor picks the two tagged views and calls invalidateAll, which sets
 * bit 0x1. The next executeBindings applies the fixed scaled sizes once and clears that bit.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

public class CompetitionCommon2Binding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray SPARSE_IDS = null;
    @NonNull
    public final Button confirmButton;
    @NonNull
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1;

    public CompetitionCommon2Binding(@NonNull DataBindingComponent bindingComponent,@NonNull View root) {
        // Zero observed-field slots: nothing here registers for change notifications.
        super(bindingComponent, root, 0);
        // An array of two slots, with the root layout in 0 and the button in 1, both found through
        // their tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, INCLUDES, SPARSE_IDS);
        this.confirmButton = (Button) bindings[1];
        this.confirmButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses and only this method sets it, so
                // after the first pass the scaling runs again only on another invalidateAll.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
        // With no registered fields there is nothing to dispatch, so every notification reports no
        // change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared under the lock, so an invalidateAll arriving during the pass sets
            // the bit again rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.confirmButton, 15);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.confirmButton, 40);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth((View) this.confirmButton, 144);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPadding(this.rootLayout, 10);
        }
    }

    @NonNull
    public static CompetitionCommon2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying exactly this tag is accepted; anything else throws with the tag it
        // found.
        if ("layout/fragment_contest_detail_competition_layout_common_2_0".equals(view.getTag())) {
            return new CompetitionCommon2Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
