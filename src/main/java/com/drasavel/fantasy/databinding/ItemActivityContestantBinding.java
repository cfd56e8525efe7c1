/*
 * Binds a User to a contestant row made of an avatar image inside a layout, a nickname text and an
 * army name text. setUser stores the user, sets bit 0x1 and requests a rebind. invalidateAll sets
 * bit 0x2, which also applies fixed scaled sizes. The user is not registered as an observable, so
 * no field callbacks arrive for it. The views refresh only after setUser or invalidateAll.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasavel.fantasy.model.entity.User;
import com.drasavel.fantasy.widget.ImageViewCircle;

public class ItemActivityContestantBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout avatarLayout;
    @NonNull
    private final ImageViewCircle avatarImage;
    @NonNull
    private final TextView nickNameText;
    private User mUser;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
    }

    @NonNull
    public final TextView armyNameText;

    public ItemActivityContestantBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves no observable slots, which matches onFieldChange reporting no change for any
        // field.
        super(bindingComponent, root, 0);
        // Gathers the four tagged views, with the root layout at index 0, and clears each binding
        // tag after lookup.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.armyNameText = (TextView) bindings[2];
        this.armyNameText.setTag(null);
        this.avatarLayout = (RelativeLayout) bindings[0];
        this.avatarLayout.setTag(null);
        this.avatarImage = (ImageViewCircle) bindings[1];
        this.avatarImage.setTag(null);
        this.nickNameText = (TextView) bindings[3];
        this.nickNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemActivityContestantBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // A view whose tag is not this layout's root tag, null included, is rejected with a
        // RuntimeException.
        if (!"layout/item_activity_contestant_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemActivityContestantBinding(component, view);
    }

    public void setUser(@Nullable User user) {
        this.mUser = user;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners under the same variable id that setVariable routes to setUser.
        notifyPropertyChanged(309);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a setUser call made during this pass
            // is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String userArmyName = null;
        String userNickName = null;
        String userAvatarUrl = null;
        com.drasavel.fantasy.model.entity.User user = mUser;
        // Mask 0x3 covers a new user or a full rebind. With a null user the three strings stay
        // null and are still written below, which blanks both texts.
        if ((0x3L & dirtyFlags) != 0 && user != null) {

                // read user.armyName
                userArmyName = user.getArmyName();
                // read user.nickName
                userNickName = user.getNickName();
                // read user.avatarUrl
                userAvatarUrl = user.getAvatarUrl();
        }
        // Bit 0x2 comes only from invalidateAll, so these fixed sizes, margins and text sizes are
        // applied once per full rebind.
        if ((0x2L & dirtyFlags) != 0) {

                // read 24
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.armyNameText, 24);
                // read 13
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.armyNameText, 13);
                // read 50
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.avatarLayout, 50);
                // read 24
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.avatarImage, 24);
                // read 30
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.avatarImage, 30);
                // read 30
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.avatarImage, 30);
                // read 107
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.nickNameText, 107);
                // read 13
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.nickNameText, 13);
        }
        // Writes use the same mask as the reads. The avatar load receives the URL, possibly null,
        // and the literal arguments 1, null, 30 and 30 unchanged.
        if ((0x3L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.armyNameText, userArmyName);
            com.drasavel.fantasy.util.ViewBindingAdapters.loadImageWithFallback(this.avatarImage, userAvatarUrl, 1, null, 30, 30);
            TextViewBindingAdapter.setText(this.nickNameText, userNickName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns 0x2, which lies inside both group masks, so one full rebind reruns
                // everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than the user variable returns false. A non-User value fails its cast.
        if (309 == variableId) {
            setUser((User) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
