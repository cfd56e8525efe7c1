/*
 * Binds an inflated ad layout made of a FrameLayout root that holds one image view, with no
 * variables and no observed fields. The constructor maps the views, stores this binding on the
 * root and marks it dirty. invalidateAll sets the only dirty bit, and executeBindings only clears
 * it, so the binding mainly hands out the image view reference.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.widget.FixedWidthRectangleImageView;

public class AdBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    public final FixedWidthRectangleImageView image;

    @NonNull
    private final FrameLayout root;

    public AdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills a two-slot array. Slot 0 is the tagged root, and slot 1 is the image,
        // found through the id table in the static block.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.image = (FixedWidthRectangleImageView) bindings[1];
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static AdBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must carry the tag the data binding layout processor writes for this layout.
        // Any other view, or one with no tag, throws before a binding is built.
        if (!"layout/fragment_ad_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new AdBinding(component, view);
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img, 1);
    }
}
