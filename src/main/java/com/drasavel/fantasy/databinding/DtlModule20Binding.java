/*
 * Binds dtl_module_20, exposing its root and a nested list view. The list comes from an id table
 * and the root from its binding tag; construction then registers the binding on the root and
 * requests a pass. A long flag word under the instance lock tracks whether a pass is owed, and
 * executeBindings simply resets it. bind checks the root's tag before constructing.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.drasavel.fantasy.R;

/**
 * Binds dtl_module_20, the match list stub of the contest detail. The nested list is
 * found by id; there are no variables.
 */
public class DtlModule20Binding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The nested list is located by resource id and placed in slot 1.
        sViewsWithIds.put(R.id.nested_recycler_view, 1);
    }

    @NonNull
    public final RecyclerView nestedRecyclerView;
    /**
     * All bits are set until invalidateAll in the constructor leaves only 0x1.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public DtlModule20Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots are requested: the root at 0, found by its tag, and the list at 1, found
        // through the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Because the list was found by id, it has no binding tag to clear, unlike the root.
        this.nestedRecyclerView = (RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set under the lock that executeBindings also holds while clearing it.
            dirtyFlags = 0x1L;
        }
        // The rebind is requested outside the lock; the pass itself runs later, through the
        // library.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // For example, the value is 0x1 after invalidateAll, so this returns true, and 0 after
            // a pass, so it falls through to false.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so any id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound from a variable here, so a pass only clears the flags.
            dirtyFlags = 0;
        }
    }

    @NonNull
    public static DtlModule20Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with no tag or a different layout tag throws here.
        if (!"layout/dtl_module_20_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DtlModule20Binding(bindingComponent, view);
    }
}
