/*
 * Binds a layout whose root is an SHSwipeRefreshLayout holding a RecyclerView, with no variables
 * and nothing observed. After invalidateAll sets bit 1, executeBindings passes the same value 24
 * to ScaleBindingAdapters for the list's left and right margins. It then leaves the flags at 0
 * until the next invalidateAll.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.jp.promptdialog.util.ScaleBindingAdapters;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

public class FragmentMainChildBinding extends ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView recyclerView;
    private long mDirtyFlags;
    @NonNull
    public final SHSwipeRefreshLayout swipeRefresh;

    public FragmentMainChildBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 2 slots: 0 the swipe-refresh root, 1 the list; with sViewsWithIds null, both come from
        // binding tags and both tags are cleared.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.swipeRefresh = (SHSwipeRefreshLayout) bindings[0];
        this.swipeRefresh.setTag(null);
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
            // Bit 1 is the only flag and stands for the margin pass below.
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
            // Reading and clearing in one locked step keeps a concurrent invalidateAll from being
            // lost.
            this.mDirtyFlags = 0L;
        }

        // Only the pass after invalidateAll applies the margins; any later pass finds the flags at
        // 0 and does nothing.
        if ((dirtyFlags & 1L) != 0L) {
            ScaleBindingAdapters.setScaledMarginLeft(this.recyclerView, 24);
            ScaleBindingAdapters.setScaledMarginRight(this.recyclerView, 24);
        }

    }

    @NonNull
    public static FragmentMainChildBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag, otherwise RuntimeException is thrown.
        if (!"layout/fragment_main_child_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentMainChildBinding(bindingComponent, view);
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    static {
        sIncludes = null;
        // Null because no view in this layout is looked up by id alone.
        sViewsWithIds = null;
    }
}
