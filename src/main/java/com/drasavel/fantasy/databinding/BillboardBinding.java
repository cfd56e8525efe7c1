/*
 * Holds references to the billboard layout's views so callers can fill them in directly; it binds
 * no variables and observes nothing. Seven views are found through the id map and only the root
 * through its binding tag. executeBindings does nothing beyond clearing the dirty bits.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasavel.fantasy.R;
import com.jp.promptdialog.widget.ImageViewRectangle;

public class BillboardBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageViewRectangle, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.content1, 3);
        sViewsWithIds.put(R.id.content2, 4);
        sViewsWithIds.put(R.id.content3, 5);
        sViewsWithIds.put(R.id.content4, 6);
        sViewsWithIds.put(R.id.close, 7);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView content1Text;
    @NonNull
    public final TextView content2Text;
    @NonNull
    public final TextView content3Text;
    @NonNull
    public final TextView content4Text;
    @NonNull
    public final ImageViewRectangle imageViewRectangle;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView titleText;

    public BillboardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are no observable slots and 8 view slots: the root at 0 and the seven id-mapped
        // views at 1–7.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.closeButton = (ImageView) bindings[7];
        this.content1Text = (TextView) bindings[3];
        this.content2Text = (TextView) bindings[4];
        this.content3Text = (TextView) bindings[5];
        this.content4Text = (TextView) bindings[6];
        this.imageViewRectangle = (ImageViewRectangle) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        setRootTag(root);
        // Sets bit 0x1 and schedules a pass, which has nothing to apply.
        invalidateAll();
    }

    @NonNull
    public static BillboardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root whose tag is not this layout's key, including null, throws a RuntimeException.
        if (!"layout/billboard_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BillboardBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are ever registered, so no field change is reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and the result is true for every variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // The pass only resets the bits, so hasPendingBindings turns false afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
