/*
 * Scales a single title TextView's top margin and text size on the first binding pass after
 * construction or after any later invalidateAll. The constructor maps the one view, clears its tag
 * and calls invalidateAll, which sets bit 0 and requests a rebind; executeBindings consumes that
 * bit. With no variables or observed objects, nothing else sets the flag.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.jp.promptdialog.util.ScaleBindingAdapters;

public class ContestTitleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags;
    @NonNull
    private final TextView title;

    @NonNull
    public static ContestTitleBinding bind(@NonNull final View view, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must match exactly. Any other value, or no tag, throws.
        if ("layout/dtl_module_19_1_0".equals(view.getTag())) {
            return new ContestTitleBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // There are no includes and no id-mapped views: the title is the only entry, found through
        // its tag.
        includes = null;
        viewIdMap = null;
    }

    public ContestTitleBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        super(dataBindingComponent, view, 0);
        this.dirtyFlags = -1L;
        // The single-slot array holds the root view itself, so the title and the binding's root
        // are the same TextView. Its tag is cleared before setRootTag below for that reason.
        this.title = (TextView)ViewDataBinding.mapBindings(dataBindingComponent, view, 1, ContestTitleBinding.includes, ContestTitleBinding.viewIdMap)[0];
        this.title.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock keeps a concurrent invalidateAll from being
            // lost; it just triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Scaled dimensions are applied once, on the initial binding
        if ((dirtyFlags & 0x1L) != 0x0L) {
            ScaleBindingAdapters.setScaledMarginTop(this.title, 10);
            ScaleBindingAdapters.setScaledTextSize(this.title, 15);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, since bit 0 is the only flag.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        return true;
    }
}
