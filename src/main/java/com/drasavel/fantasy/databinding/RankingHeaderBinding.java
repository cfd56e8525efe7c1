/*
 * Applies scaled sizes to a header row of three text views inside a RelativeLayout, with no bound
 * variables. Construction maps the four views, and invalidateAll sets bit 0x1 and requests a
 * rebind. executeBindings then clears the bit and sets fixed margins, text sizes and the row
 * height through ScaleBindingAdapters. hasPendingBindings reports whether that pass is still owed.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jp.promptdialog.util.ScaleBindingAdapters;

public class RankingHeaderBinding extends ViewDataBinding {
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
    private long mDirtyFlags;

    public RankingHeaderBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Every bit stays set until invalidateAll, the last call below, narrows the value to 0x1.
        mDirtyFlags = -1;
        // There are four slots, numbered as in the views' tags: the RelativeLayout root at 0 and
        // the text views at 1, 2 and 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        textView1 = (TextView) bindings[1];
        // Each view's binding tag is cleared once the view has been captured in its field.
        textView1.setTag(null);
        textView2 = (TextView) bindings[2];
        textView2.setTag(null);
        textView3 = (TextView) bindings[3];
        textView3.setTag(null);
        relativeLayout = (RelativeLayout) bindings[0];
        relativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static RankingHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than this layout's, including null, makes bind throw instead of casting
        // the wrong views.
        if (!"layout/layout_ranking_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RankingHeaderBinding(bindingComponent, view);
    }

    protected void executeBindings() {
        long dirtyFlags;
        // The flags are snapshotted and zeroed under the lock, so a later invalidateAll that lands
        // during the view updates still leaves a bit set.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // textView1 sits 24 from the left and textView3 sits 24 from the right, while
            // textView2 starts at 157 from the left. All three use text size 11.
            ScaleBindingAdapters.setScaledMarginLeft(textView1, 24);
            ScaleBindingAdapters.setScaledTextSize(textView1, 11);
            ScaleBindingAdapters.setScaledMarginLeft(textView2, 157);
            ScaleBindingAdapters.setScaledTextSize(textView2, 11);
            ScaleBindingAdapters.setScaledMarginRight(textView3, 24);
            ScaleBindingAdapters.setScaledTextSize(textView3, 11);
            // The row height of 36 is applied on the root layout itself.
            ScaleBindingAdapters.setScaledLayoutHeight(relativeLayout, 36);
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
     * No observable fields exist here, so a field change never triggers a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Every id is accepted and ignored, and the method reports true.
     */
    public boolean setVariable(int variableId, @Nullable Object object) {
        return true;
    }

}
