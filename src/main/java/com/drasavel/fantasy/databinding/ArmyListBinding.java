/*
 * Binds a view tree carrying one expected layout tag to typed fields, and on its first binding
 * pass scales the content height and the title's left margin and text size. bind checks the root
 * tag and builds the binding. The constructor maps the views, then invalidateAll sets bit 0 and
 * requests a rebind, and executeBindings consumes that bit. There are no variables or observed
 * objects, so only another invalidateAll sets the flag again.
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
import android.widget.TextView;

import com.drasavel.fantasy.R;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class ArmyListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags;
    @NonNull
    private final LinearLayout content;
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final TextView title;

    @NonNull
    public static ArmyListBinding bind(@NonNull final View view, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, including a missing one, falls through to the exception below, so bind
        // only accepts a root inflated from the matching layout.
        if ("layout/dtl_module_18_0".equals(view.getTag())) {
            return new ArmyListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // There are no included layouts, and the nested recycler view is located by its id into
        // slot 3 of the mapped array. That is why the constructor clears the tags of slots 0 to 2
        // but not slot 3.
        includes = null;
        (viewIdMap = new SparseIntArray()).put(R.id.nested_recycler_view, 3);
    }

    public ArmyListBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        super(dataBindingComponent, view, 0);
        // invalidateAll at the end of the constructor replaces this value with 1.
        this.dirtyFlags = -1L;
        // mapBindings fills a four-slot array from the view tree, and the casts below depend on
        // the slot order: 0 root, 1 content, 2 title, 3 recycler view.
        final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 4, ArmyListBinding.includes, ArmyListBinding.viewIdMap);
        this.root = (LinearLayout)mapBindings[0];
        this.root.setTag(null);
        this.content = (LinearLayout)mapBindings[1];
        this.content.setTag(null);
        this.title = (TextView)mapBindings[2];
        this.title.setTag(null);
        this.recyclerView = (RecyclerView)mapBindings[3];
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock, so an invalidateAll arriving during the
        // scaling below sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Scaled dimensions are applied once, on the initial binding
        if ((dirtyFlags & 0x1L) != 0x0L) {
            ScaleBindingAdapters.setScaledLayoutHeight(this.content, 40);
            ScaleBindingAdapters.setScaledMarginLeft(this.title, 24);
            ScaleBindingAdapters.setScaledTextSize(this.title, 13);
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
            // This assigns rather than ORs, since bit 0 is the only flag this binding uses.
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
