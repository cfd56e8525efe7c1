/*
 * Binds a fixed layout made of an image and a text inside a LinearLayout, and has no bound
 * variables. The constructor collects the three views and calls invalidateAll, which sets one
 * dirty bit and asks for a rebind. executeBindings later consumes that bit and applies fixed
 * height, width, margin and text-size values through ScaleBindingAdapters. Because nothing else
 * sets the bit, the scaling runs again only after another invalidation.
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
import android.widget.TextView;

import com.jp.promptdialog.util.ScaleBindingAdapters;

public class NoDataBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final LinearLayout linearLayout;
    /**
     * Only bit 0x1 is used. A nonzero value means the scaling still has to be applied.
     */
    private long mDirtyFlags;

    public NoDataBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Every bit is set until invalidateAll, at the end of the constructor, replaces the value
        // with 0x1.
        mDirtyFlags = -1;
        // Gathers the layout's three tagged views into an array indexed by the number in each tag.
        // Slot 0 is the root LinearLayout.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        imageView = (ImageView) bindings[1];
        imageView.setTag(null);
        textView = (TextView) bindings[2];
        textView.setTag(null);
        linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static NoDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or another layout's tag fails this equals check, so binding a view inflated
        // from any other layout throws.
        if (!"layout/layout_no_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NoDataBinding(bindingComponent, view);
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared under the lock, and the views are updated outside it, so a
        // bit set during the update survives for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            ScaleBindingAdapters.setScaledLayoutHeight(imageView, 74);
            ScaleBindingAdapters.setScaledLayoutWidth(imageView, 114);
            ScaleBindingAdapters.setScaledMarginTop(textView, 10);
            ScaleBindingAdapters.setScaledTextSize(textView, 15);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered, so no field change ever asks for a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts every id, stores nothing and returns true.
     */
    public boolean setVariable(int variableId, @Nullable Object object) {
        return true;
    }

}
