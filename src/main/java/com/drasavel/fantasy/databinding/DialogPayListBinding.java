/*
 * Binds a payment-list dialog layout that has no variables: it only sizes the icon and title text
 * through ScaleBindingAdapters on a full rebind and exposes the list container so callers can fill
 * it.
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

import com.drasavel.fantasy.R;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class DialogPayListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView iconImage;
    @NonNull
    private final LinearLayout rootContainer;
    @NonNull
    private final TextView titleText;
    @NonNull
    public final LinearLayout payMethodList;
    /**
     * Only bit 1, full rebind, is ever set; the initial -1 is replaced by invalidateAll in the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.pay_method_list, 3);
    }

    public DialogPayListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: indexes 0 to 2 come from binding tags and index 3 from the id map above.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.iconImage = (ImageView) bindings[2];
        this.iconImage.setTag(null);
        this.rootContainer = (LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        // No setTag(null) here, since this view was located by id and carries no binding tag.
        this.payMethodList = (LinearLayout) bindings[3];
        setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static DialogPayListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if (!"layout/dialog_pay_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new DialogPayListBinding(component, view);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The sizes are constants, so they are applied only when invalidateAll has marked a full
        // rebind.
        if ((dirtyFlags & 1L) != 0L) {
            ScaleBindingAdapters.setScaledLayoutHeight(this.iconImage, 24);
            ScaleBindingAdapters.setScaledLayoutWidth(this.iconImage, 24);
            ScaleBindingAdapters.setScaledTextSize(this.titleText, 15);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as handled without storing anything; the class holds no variable fields
        // to set.
        return true;
    }
}
