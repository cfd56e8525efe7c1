/*
 * Scales a header row built from a RelativeLayout root, three text views, an image and a
 * LinearLayout, with no bound variables. The constructor collects all six views and keeps the
 * LinearLayout private. invalidateAll marks bit 0x1 and requests a rebind. executeBindings then
 * clears the bit and applies fixed margins, text sizes, the row height and a square image size
 * through ScaleBindingAdapters. Only invalidation starts that pass.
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

import com.jp.promptdialog.util.ScaleBindingAdapters;

public class RecyclerViewHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final ImageView imageView;
    /**
     * Unlike the other views this one is private, so only executeBindings uses it, to set its
     * right margin.
     */
    @NonNull
    private final LinearLayout linearLayout;
    private long mDirtyFlags;

    public RecyclerViewHeaderBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits stay set until invalidateAll at the end of the constructor sets the value to
        // 0x1.
        mDirtyFlags = -1;
        // The six slots follow tag order: the root RelativeLayout at 0, text views at 1 and 2, the
        // LinearLayout at 3, the image at 4 and a text view at 5. So textView3 comes from slot 5,
        // not slot 3.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        textView1 = (TextView) bindings[1];
        textView1.setTag(null);
        textView2 = (TextView) bindings[2];
        textView2.setTag(null);
        textView3 = (TextView) bindings[5];
        textView3.setTag(null);
        relativeLayout = (RelativeLayout) bindings[0];
        relativeLayout.setTag(null);
        imageView = (ImageView) bindings[4];
        imageView.setTag(null);
        linearLayout = (LinearLayout) bindings[3];
        linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static RecyclerViewHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A mismatched or null tag makes this throw before any view is cast.
        if (!"layout/layout_recycler_view_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerViewHeaderBinding(bindingComponent, view);
    }

    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, and the views are updated after the
        // lock is released.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // textView1 starts 24 from the left and the LinearLayout ends 24 from the right.
            // textView2 starts at 156 from the left.
            ScaleBindingAdapters.setScaledMarginLeft(textView1, 24);
            ScaleBindingAdapters.setScaledTextSize(textView1, 11);
            ScaleBindingAdapters.setScaledMarginLeft(textView2, 156);
            ScaleBindingAdapters.setScaledTextSize(textView2, 11);
            // All three text views share size 11. textView3 gets no margin here.
            ScaleBindingAdapters.setScaledTextSize(textView3, 11);
            ScaleBindingAdapters.setScaledLayoutHeight(relativeLayout, 36);
            // The image gets a right margin of 4, and its height and width are both 12, so it is
            // square.
            ScaleBindingAdapters.setScaledMarginRight(imageView, 4);
            ScaleBindingAdapters.setScaledLayoutHeight(imageView, 12);
            ScaleBindingAdapters.setScaledLayoutWidth(imageView, 12);
            ScaleBindingAdapters.setScaledMarginRight(linearLayout, 24);
        }
    }

    /**
     * True while the single flag bit is still set, meaning the sizes have not been applied since
     * the last invalidation.
     */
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
     * No observable fields are registered, so nothing here requests a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Every id is accepted without storing anything, and the result is true.
     */
    public boolean setVariable(int variableId, @Nullable Object object) {
        return true;
    }

}
