/*
 * Binds the layout whose root tag names dtl_module_3, exposing a join layout, a join text, a price
 * text and a price icon. The constructor takes five tagged views from mapBindings in a fixed slot
 * order, clears each tag, registers on the root and marks the binding dirty. The dirty flag word
 * is set by invalidateAll, read by hasPendingBindings and zeroed by executeBindings, always under
 * the instance lock.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Binds dtl_module_3, the join stub of the contest detail: the join button layout with its
 * text and the entry price. There are no variables; the fragment fills the views.
 */
public class DtlModule30Binding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    public final LinearLayout joinLayout;
    @NonNull
    public final TextView joinText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final ImageView priceIcon;
    /**
     * All bits are set initially; the constructor then narrows the word to 0x1.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;

    public DtlModule30Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots are requested, in this order: 0 root, 1 join layout, 2 join text, 3 price
        // text, 4 price icon. Every view is matched by binding tag, since no id table is given.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.joinLayout = (LinearLayout) bindings[1];
        // Each mapped view has its binding tag cleared, the root and the four children alike.
        this.joinLayout.setTag(null);
        this.joinText = (TextView) bindings[2];
        this.joinText.setTag(null);
        this.priceText = (TextView) bindings[3];
        this.priceText.setTag(null);
        this.priceIcon = (ImageView) bindings[4];
        this.priceIcon.setTag(null);
        // The binding is registered on the root only after every public field is assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This is written under the lock because executeBindings clears the same word under it.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The method returns true from construction until a pass clears the word to 0.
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
        // No observed fields are registered, so field changes never schedule a rebind.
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
    public static DtlModule30Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected tag names dtl_module_3, so a root from any other layout, or one with no
        // tag, throws.
        if (!"layout/dtl_module_3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DtlModule30Binding(bindingComponent, view);
    }
}
