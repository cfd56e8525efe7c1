/*
 * Holds the scroll root and the inner LinearLayout of the bonus distribution page, and binds no
 * value to either. Its only state is dirtyFlags. invalidateAll sets bit 0x1 and asks for a rebind,
 * hasPendingBindings reports whether the bit is set, and executeBindings clears it without
 * touching a view.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.drasavel.fantasy.R;

/**
 * Binds the bonus distribution page: a scroll view whose inner layout receives one row per
 * bonus tier. There are no variables.
 */
public class BonusDistributionBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The inner layout is found by resource id into slot 1; slot 0 is the scroll root.
        sViewsWithIds.put(R.id.linear_layout, 1);
    }

    @NonNull
    public final LinearLayout linearLayout;
    /**
     * Starts with every bit set, so the binding reports pending work until the first pass clears
     * it.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ScrollView scrollView;

    public BonusDistributionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 for the root and 1 for the id-mapped layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        // No tag is cleared here because this view was found by id, not by a binding tag.
        this.linearLayout = (LinearLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public static BonusDistributionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this exact layout is accepted; any other tag throws.
        if (!"layout/fragment_bonus_distribution_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BonusDistributionBinding(bindingComponent, view);
    }
}
