/*
 * Binds one army member row: a circular avatar, a name label, an icon and the row container.
 * setTransaction, or setVariable with id 365, stores an ArmyTransaction, marks bit 1 and requests
 * a rebind. executeBindings then reads the nickname and avatar URL and pushes them to the views.
 * invalidateAll sets bit 2, which reapplies the fixed scaled sizes and also refreshes the data,
 * because the data checks use mask 3.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasavel.fantasy.model.entity.ArmyTransaction;
import com.drasavel.fantasy.util.ViewBindingAdapters;
import com.drasavel.fantasy.widget.ImageViewCircle;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class ItemArmyMemberBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageViewCircle avatar;
    @NonNull
    public final ImageView icon;
    @NonNull
    private final RelativeLayout container;
    @NonNull
    private final TextView nameText;
    @Nullable
    private ArmyTransaction transaction;
    /**
     * Bit 1 means the transaction was replaced and bit 2 that sizing is pending; -1 starts with
     * every bit set.
     */
    private long mDirtyFlags = -1L;

    public ItemArmyMemberBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots: the transaction is not watched, so changes inside it show only
        // after setTransaction is called again.
        super(bindingComponent, root, 0);
        // Four slots: 0 container, 1 avatar, 2 name text, 3 icon.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.avatar = (ImageViewCircle) bindings[1];
        this.avatar.setTag(null);
        this.icon = (ImageView) bindings[3];
        this.icon.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static ItemArmyMemberBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the view carries this layout's tag.
        if (!"layout/item_army_member_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemArmyMemberBinding(bindingComponent, view);
        }
    }

    public void setTransaction(@Nullable ArmyTransaction transaction) {
        this.transaction = transaction;
        synchronized (this) {
            // Replacing the transaction, even with the same object or null, always schedules a
            // rebind.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(365);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Read and cleared together under the lock, so a change made during binding sets new
            // bits for the next pass.
            this.mDirtyFlags = 0L;
        }
        String nickName = null;
        String url = null;
        ArmyTransaction model = this.transaction;

        // With a null transaction both strings stay null, so the name is cleared and the avatar
        // loader receives a null URL.
        if ((dirtyFlags & 3L) != 0L && model != null) {
            nickName = model.getNickName();
            url = model.getAvatarUrl();
        }

        // Bit 2 comes only from the initial -1 or invalidateAll, so a plain setTransaction skips
        // the resizing.
        if ((dirtyFlags & 2L) != 0L) {
            ScaleBindingAdapters.setScaledLayoutHeight(this.avatar, 32);
            ScaleBindingAdapters.setScaledLayoutWidth(this.avatar, 32);
            ScaleBindingAdapters.setScaledMarginRight(this.icon, 30);
            ScaleBindingAdapters.setScaledLayoutHeight(this.icon, 14);
            ScaleBindingAdapters.setScaledLayoutWidth(this.icon, 14);
            ScaleBindingAdapters.setScaledPaddingLeft(this.container, 24);
            ScaleBindingAdapters.setScaledLayoutHeight(this.container, 56);
            ScaleBindingAdapters.setScaledMarginLeft(this.nameText, 12);
            ScaleBindingAdapters.setScaledTextSize(this.nameText, 15);
        }

        if ((dirtyFlags & 3L) != 0L) {
            // Loads the URL into a 32 by 32 target, passing 1 and a null string as the extra
            // arguments.
            ViewBindingAdapters.loadImageWithFallback(this.avatar, url, 1, (String) null, 32, 32);
            TextViewBindingAdapter.setText(this.nameText, nickName);
        }

    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the mask to exactly 2, discarding bit 1; the data still rebinds because
            // executeBindings tests mask 3.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so every field change is reported as not handled.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        ArmyTransaction variable1;
        boolean variableSet = true;
        // Any other id returns false; a value for id 365 that is not an ArmyTransaction fails the
        // cast.
        if (365 == variableId) {
            variable1 = (ArmyTransaction) variable;
            this.setTransaction(variable1);
        } else {
            variableSet = false;
        }

        return variableSet;
    }
}
