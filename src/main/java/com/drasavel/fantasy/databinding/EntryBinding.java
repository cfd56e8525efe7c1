/*
 * Binds the entry layout, a ViewPager and a DotLayout inside a root RelativeLayout, with no stored
 * variables and no observed fields. Its only work is scaling the dot layout's bottom margin and
 * height on the pass that the constructor's invalidateAll schedules.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.drasavel.fantasy.R;
import com.jp.promptdialog.util.ScaleBindingAdapters;
import com.jp.promptdialog.widget.DotLayout;

public class EntryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    @NonNull
    public final DotLayout dotLayout;

    @NonNull
    private final RelativeLayout rlRoot;

    @NonNull
    public final ViewPager viewPager;
    /**
     * Bit 1 is the only flag and means full refresh; the constructor's invalidateAll replaces the
     * initial all-ones value with it.
     */
    private long mDirtyFlags = -1L;

    public EntryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, INCLUDED_LAYOUTS, VIEW_IDS);
        this.dotLayout = ((DotLayout) bindings[1]);
        this.dotLayout.setTag(null);
        this.rlRoot = ((RelativeLayout) bindings[0]);
        this.rlRoot.setTag(null);
        // The pager is found by id through VIEW_IDS slot 2 rather than by binding tag, so its tag
        // is not cleared.
        this.viewPager = ((ViewPager) bindings[2]);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id while storing nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only the full-refresh bit exists, so this block runs after each invalidateAll and is
        // never reached from a variable change.
        if ((dirtyFlags & 1L) != 0L) {
            ScaleBindingAdapters.setScaledMarginBottom(this.dotLayout, 20);
            ScaleBindingAdapters.setScaledLayoutHeight(this.dotLayout, 20);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @NonNull
    public static EntryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the view carries this layout's tag, so the constructor's
        // slot casts only run on views of this layout.
        if (!"layout/activity_entry_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EntryBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // Maps the pager's id to slot 2; slots 0 and 1 are filled from binding tags.
        VIEW_IDS.put(R.id.view_pager, 2);
    }
}
