/*
 * Wraps a FrameLayout holding two ViewStubs and binds no variables. It only exposes the stubs as
 * proxies, and on each rebind it runs the pending bindings of whichever stub already has a
 * binding.
 */
package com.drasavel.fantasy.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.drasavel.fantasy.R;

public class ItemLolLineupBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Both stubs are found by id, at slots 1 and 2, with the FrameLayout at slot 0.
        sViewsWithIds.put(R.id.item_lineup_lol_view_stub, 1);
        sViewsWithIds.put(R.id.item_lineup_baseball_view_stub, 2);
    }
    // views
    @NonNull
    public final android.databinding.ViewStubProxy baseballViewStub;
    @NonNull
    public final android.databinding.ViewStubProxy lolViewStub;
    @NonNull
    private final FrameLayout rootLayout;

    public ItemLolLineupBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means there are no observed local fields, so onFieldChange never has anything to
        // handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.baseballViewStub = new android.databinding.ViewStubProxy((ViewStub) bindings[2]);
        // Ties the proxy to this binding so a layout inflated from the stub later can be bound as
        // part of it.
        this.baseballViewStub.setContainingBinding(this);
        this.lolViewStub = new android.databinding.ViewStubProxy((ViewStub) bindings[1]);
        this.lolViewStub.setContainingBinding(this);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemLolLineupBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_lol_lineup_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLolLineupBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only one flag exists, so invalidation always sets 0x1 and requests a rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable java.lang.Object variable)  {
        // Returns true for every id, although nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot is cleared here but no branch reads it. Each pass simply forwards to
            // the stubs.
            mDirtyFlags = 0;
        }
        // A stub that has no binding yet returns null and is skipped. Once a binding exists, it is
        // executed on every pass of this binding.
        if (baseballViewStub.getBinding() != null) {
             executeBindingsOn(baseballViewStub.getBinding());
        }
        if (lolViewStub.getBinding() != null) {
             executeBindingsOn(lolViewStub.getBinding());
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
