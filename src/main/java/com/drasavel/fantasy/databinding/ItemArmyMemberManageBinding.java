/*
 * Binds one army member row for management: an avatar, a name, an icon, an info layout and two
 * buttons inside a container. setTransaction marks bit 1 and invalidateAll sets bit 2.
 * executeBindings reads the nickname and avatar URL under mask 3 and applies fixed scaled sizes
 * only under bit 2. The buttons receive only sizes here, with no text or click handling, so
 * callers reach them through the public fields.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasavel.fantasy.model.entity.ArmyTransaction;
import com.drasavel.fantasy.util.ViewBindingAdapters;
import com.drasavel.fantasy.widget.ImageViewCircle;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class ItemArmyMemberManageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageViewCircle avatar;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final Button secondButton;
    @NonNull
    private final RelativeLayout container;
    @NonNull
    private final TextView nameText;
    @Nullable
    private ArmyTransaction transaction;
    /**
     * Bit 1 means the transaction was replaced and bit 2 that sizing is pending; -1 sets both at
     * the start.
     */
    private long mDirtyFlags = -1L;

    public ItemArmyMemberManageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable slots, so edits inside the transaction need another setTransaction call
        // before they show.
        super(bindingComponent, root, 0);
        // Seven slots: 0 container, 1 avatar, 2 icon, 3 info layout, 4 and 5 the buttons, 6 name
        // text; the casts depend on this order.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.actionButton = (Button) bindings[4];
        this.actionButton.setTag(null);
        this.avatar = (ImageViewCircle) bindings[1];
        this.avatar.setTag(null);
        this.infoLayout = (LinearLayout) bindings[3];
        this.infoLayout.setTag(null);
        this.icon = (ImageView) bindings[2];
        this.icon.setTag(null);
        this.secondButton = (Button) bindings[5];
        this.secondButton.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.nameText = (TextView) bindings[6];
        this.nameText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static ItemArmyMemberManageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's tag is accepted; any other throws a RuntimeException.
        if (!"layout/item_army_member_manage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemArmyMemberManageBinding(bindingComponent, view);
        }
    }

    public void setTransaction(@Nullable ArmyTransaction transaction) {
        this.transaction = transaction;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Uses the same id 365 that setVariable accepts, notifies listeners, then schedules a
        // pass.
        this.notifyPropertyChanged(365);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under one lock keeps a concurrent change from being wiped out.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String name = null;
        String url = null;
        ArmyTransaction transaction = this.transaction;

        // A null transaction leaves name and URL null, which clears the text and passes a null URL
        // to the image loader.
        if ((3L & dirtyFlags) != 0L && transaction != null) {
            name = transaction.getNickName();
            url = transaction.getAvatarUrl();
        }

        // Bit 2 comes only from the initial mask or invalidateAll, so button and avatar sizes are
        // set once per invalidation.
        if ((2L & dirtyFlags) != 0L) {
            ScaleBindingAdapters.setScaledMarginRight(this.actionButton, 4);
            ScaleBindingAdapters.setScaledTextSize(this.actionButton, 15);
            ScaleBindingAdapters.setScaledLayoutHeight(this.actionButton, 24);
            // The cast selects the View overload of setScaledLayoutWidth for the button.
            ScaleBindingAdapters.setScaledLayoutWidth((View) this.actionButton, 50);
            ScaleBindingAdapters.setScaledLayoutHeight(this.avatar, 32);
            ScaleBindingAdapters.setScaledLayoutWidth(this.avatar, 32);
            ScaleBindingAdapters.setScaledMarginRight(this.infoLayout, 8);
            ScaleBindingAdapters.setScaledMarginRight(this.icon, 20);
            ScaleBindingAdapters.setScaledLayoutHeight(this.icon, 24);
            ScaleBindingAdapters.setScaledLayoutWidth(this.icon, 24);
            ScaleBindingAdapters.setScaledMarginLeft(this.secondButton, 4);
            ScaleBindingAdapters.setScaledTextSize(this.secondButton, 15);
            ScaleBindingAdapters.setScaledLayoutHeight(this.secondButton, 24);
            ScaleBindingAdapters.setScaledLayoutWidth((View) this.secondButton, 50);
            ScaleBindingAdapters.setScaledPaddingLeft(this.container, 24);
            ScaleBindingAdapters.setScaledLayoutHeight(this.container, 56);
            ScaleBindingAdapters.setScaledMarginLeft(this.nameText, 12);
            ScaleBindingAdapters.setScaledTextSize(this.nameText, 15);
        }

        if ((3L & dirtyFlags) != 0L) {
            // Unlike the plain member row, this uses loadImage with no fallback arguments, into a
            // 32 by 32 target.
            ViewBindingAdapters.loadImage(this.avatar, url, 32, 32);
            TextViewBindingAdapter.setText(this.nameText, name);
        }

    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Resets the mask to 2 only; the data still refreshes through the mask 3 test.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is ever handled.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        ArmyTransaction variable1;
        boolean variableSet = true;
        // Accepts only id 365; other ids return false, and a value of the wrong type fails the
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
