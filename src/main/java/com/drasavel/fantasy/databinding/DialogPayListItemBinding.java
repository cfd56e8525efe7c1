/*
 * Shows one pay method's icon and name in a list row. setPayMethod stores the method, sets bit 0x1
 * and schedules a pass. On that bit or the full-rebind bit 0x2, executeBindings reads the image
 * URL and the name and passes them to the image loader and the text view. When there is no pay
 * method, it passes null for both. All three views come from binding tags.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasavel.fantasy.BR;
import com.drasavel.fantasy.model.entity.PayMethod;
import com.drasavel.fantasy.util.ViewBindingAdapters;

/**
 * Binds one pay method of the pay list dialog: its icon and name. Dirty bits: 0x1 pay
 * method replaced, 0x2 full rebind.
 */
public class DialogPayListItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view is found by id; slots 0 to 2 all come from binding tags.
        sViewsWithIds = null;
    }

    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView iconImage;
    @NonNull
    private final TextView nameText;
    @Nullable
    private PayMethod payMethod;

    public DialogPayListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 0 given to the superclass means no fields are observed, so onFieldChange has nothing
        // to handle.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits; 0x2 alone passes the 0x3 check, so the row is fully
            // written on the first pass.
            dirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only the payMethod id is handled; any other id returns false.
        if (BR.payMethod == variableId) {
            setPayMethod((PayMethod) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPayMethod(@Nullable PayMethod payMethod) {
        this.payMethod = payMethod;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.payMethod);
        super.requestRebind();
    }

    @Nullable
    public PayMethod getPayMethod() {
        return payMethod;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and zeroing the bits under one lock means a setter that runs during the pass
            // sets fresh bits and gets its own pass.
            this.dirtyFlags = 0;
        }
        String payMethodImgUrl = null;
        String payMethodMethodName = null;
        PayMethod payMethod = this.payMethod;
        // 0x3 covers both a replaced pay method and a full rebind; for example, 0x1 & 0x3 = 0x1,
        // so the icon and name are written again.
        if ((dirtyFlags & 0x3L) != 0) {
            if (payMethod != null) {
                payMethodImgUrl = payMethod.getImgUrl();
                payMethodMethodName = payMethod.getMethodName();
            }
            // The URL goes to the project's loader with the two 48 values passed through. A null
            // URL is passed as is when there is no pay method.
            ViewBindingAdapters.loadImage(this.iconImage, payMethodImgUrl, 48, 48);
            TextViewBindingAdapter.setText(this.nameText, payMethodMethodName);
        }
    }

    @NonNull
    public static DialogPayListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, or no tag at all, throws rather than binding views into the wrong slots.
        if (!"layout/dialog_pay_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogPayListItemBinding(bindingComponent, view);
    }
}
