/*
 * Binds a RelativeLayout screen that holds a progress bar and a FixedHeightImageView, with no
 * variables and nothing observed. Its only binding work passes a fixed height value for the
 * progress bar to ScaleBindingAdapters. That runs on the first pass and again after any later
 * invalidateAll.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.widget.FixedHeightImageView;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class FragmentGuideBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final FixedHeightImageView image;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final ProgressBar progressBar;

    public FragmentGuideBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed slots, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 3 slots: 0 the root layout, 1 the progress bar, 2 the image.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // The image is found by its id through sViewsWithIds, so unlike the other two views its
        // tag is not cleared.
        this.image = (FixedHeightImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag and means rebind everything.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copying and clearing under the lock lets an invalidateAll made during the pass
            // schedule another pass.
            this.mDirtyFlags = 0L;
        }

        // Passes the fixed value 4 for the progress bar's height, only when bit 1 was set; a pass
        // with no invalidateAll before it does nothing.
        if ((dirtyFlags & 1L) != 0L) {
            ScaleBindingAdapters.setScaledLayoutHeight(this.progressBar, 4);
        }

    }

    @NonNull
    public static FragmentGuideBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this exact layout tag throws RuntimeException instead of being bound.
        if (!"layout/fragment_guide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentGuideBinding(bindingComponent, view);
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps R.id.img to slot 2 so that mapBindings fills the image entry.
        sViewsWithIds.put(R.id.img, 2);
    }
}
