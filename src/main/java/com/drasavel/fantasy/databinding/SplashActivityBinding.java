/*
 * Binds the splash layout, whose only mapped view is its root FrameLayout; it has no variables,
 * includes or id lookups. invalidateAll sets a single dirty bit and executeBindings just clears
 * it, so the binding only tracks whether a pass is pending.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public class SplashActivityBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags;

    public SplashActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // One slot is enough for the root; with null include and id tables, nothing else is looked
        // up.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static SplashActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_splash_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new SplashActivityBinding(bindingComponent, view);
        }
    }

    protected void executeBindings() {
        synchronized(this) {
            // No view depends on any flag, so the pass only resets the flags, and
            // hasPendingBindings then reports false.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 alone stands for the whole layout, since there are no variables to track.
            this.mDirtyFlags = 1L;
        }

        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as set, though nothing is stored.
        return true;
    }
}
