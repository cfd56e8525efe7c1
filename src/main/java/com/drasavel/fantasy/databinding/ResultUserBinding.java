/*
 * Shows a User's avatar in a result row and applies fixed scaled margins, paddings, heights and
 * text sizes to eight views. Only the avatar URL comes from data; the text views get sizes here
 * but no text. setUser and invalidateAll set bits in mDirtyFlags and request a rebind, and
 * executeBindings takes and clears them. Bit 0x1 means a new User was set; 0x2 means a full
 * refresh that also reapplies the sizes.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasavel.fantasy.model.entity.User;
import com.drasavel.fantasy.util.ViewBindingAdapters;
import com.drasavel.fantasy.widget.ImageViewCircle;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class ResultUserBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ImageViewCircle avatarView;
    @NonNull
    public final TextView titleView;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final RelativeLayout mboundView4;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    public final TextView mboundView6;
    @NonNull
    public final TextView subtitleView;
    /**
     * Starts with all bits set, but invalidateAll in the constructor narrows it to 0x2. The first
     * pass therefore sizes the views and loads the avatar.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private User mUser;

    public ResultUserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable slots: setUser does not register the User, so changes inside it cause no
        // rebind, and only another setUser call does.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Field names do not follow the indexes: titleView is index 6, mboundView6 is index 3,
        // avatarView is index 5 and subtitleView is index 7.
        this.titleView = (TextView) bindings[6];
        this.titleView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[3];
        this.mboundView6.setTag(null);
        this.subtitleView = (TextView) bindings[7];
        this.subtitleView.setTag(null);
        this.avatarView = (ImageViewCircle) bindings[5];
        this.avatarView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ResultUserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a null tag or a tag from another layout.
        if (!"layout/ly_qu_rs_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ResultUserBinding(bindingComponent, view);
    }

    public void setUser(@Nullable User User) {
        this.mUser = User;
        synchronized (this) {
            // 0x1 combined with the 0x3 mask makes the next pass reload the avatar without
            // reapplying the sizes.
            mDirtyFlags |= 0x1L;
        }
        // Same id 365 that setVariable routes to this setter.
        notifyPropertyChanged(365);
        super.requestRebind();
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a concurrent setUser still schedules its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String urlAvatar = null;

        User user = mUser;
        // 0x3 fires on a new User or on a full refresh. A null User leaves the URL null, and that
        // null is still passed to loadImage.
        if ((dirtyFlags & 0x3L) != 0) {

            if (user != null) {
                // read user.avatarUrl
                urlAvatar = user.getAvatarUrl();
            }
        }
        // The sizes depend on no data, so only the full-refresh bit applies them.
        if ((dirtyFlags & 0x2L) != 0) {
            ScaleBindingAdapters.setScaledMarginBottom(this.titleView, 10);
            ScaleBindingAdapters.setScaledMarginLeft(this.titleView, 24);
            ScaleBindingAdapters.setScaledTextSize(this.titleView, 15);
            ScaleBindingAdapters.setScaledPaddingLeft(this.mboundView1, 24);
            ScaleBindingAdapters.setScaledPaddingRight(this.mboundView1, 24);
            ScaleBindingAdapters.setScaledLayoutHeight(this.mboundView1, 40);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView2, 15);
            ScaleBindingAdapters.setScaledLayoutHeight(this.mboundView4, 128);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView6, 15);
            ScaleBindingAdapters.setScaledMarginBottom(this.subtitleView, 10);
            ScaleBindingAdapters.setScaledMarginRight(this.subtitleView, 24);
            ScaleBindingAdapters.setScaledTextSize(this.subtitleView, 15);
            ScaleBindingAdapters.setScaledMarginTop(this.avatarView, 20);
            ScaleBindingAdapters.setScaledLayoutHeight(this.avatarView, 40);
            ScaleBindingAdapters.setScaledLayoutWidth(this.avatarView, 40);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The 40 by 40 request matches the scaled avatar size above.
            ViewBindingAdapters.loadImage(this.avatarView, urlAvatar, 40, 40);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 suffices, because both update blocks test for it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 365 is accepted; any other id returns false.
        if (365 == variableId) {
            setUser((User) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change is ever handled.
        return false;
    }
}
