/*
 * Shows one Player's avatar in a list item and sizes the item's avatar and name views once.
 * setPlayer stores the player and registers it as observed local field 0. The player's own change
 * notifications then come back through onFieldChange as dirty bits. executeBindings clears the
 * bits under the lock, re-reads the avatar URL whenever any bit is set, and loads it into
 * avatarView.
 */
package com.drasavel.fantasy.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasavel.fantasy.model.entity.Player;

public class ItemLineupSubmitSuccessfullyBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so all three views are found by
        // their layout tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final com.jp.promptdialog.widget.ImageViewRectangle avatarView;
    @NonNull
    public final TextView nameText;
    // variables
    @Nullable
    private Player mPlayer;

    public ItemLineupSubmitSuccessfullyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the single observed local field, the player at id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView = (com.jp.promptdialog.widget.ImageViewRectangle) bindings[1];
        this.avatarView.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemLineupSubmitSuccessfullyBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A mismatched or null root tag throws instead of building a binding on the wrong layout.
        if (!"layout/item_lineup_submit_successfully_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLineupSubmitSuccessfullyBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone is enough to pass both the sizing test (0x4) and the image test (0x7).
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable java.lang.Object variable)  {
        boolean variableSet = true;
        // 272 routes to setPlayer; any other id returns false.
        if (272 == variableId) {
            setPlayer((Player) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPlayer(@Nullable Player Player) {
        // Moves the observer from the previous player to the new one before the field is replaced.
        // A null player removes the observation.
        updateRegistration(0, Player);
        this.mPlayer = Player;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(272);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlayer((Player) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 (all properties) sets 0x1, and the avatar URL property 273 sets 0x2. Any other
     * player property returns false and triggers no rebind.
     */
    private boolean onChangePlayer(Player Player, int fieldId) {
        // 0 is BR._all, 273 the player's avatar url property
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 273) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String playerPlayerAvatarUrl = null;
        Player player = mPlayer;

        // 0x7 covers all three bits: new player, avatar URL change, or full invalidation. A null
        // player leaves the URL null.
        if ((dirtyFlags & 0x7L) != 0) {
                if (player != null) {
                    // read player.playerAvatarUrl
                    playerPlayerAvatarUrl = player.getPlayerAvatarUrl();
                }
        }
        // Sizing runs only on full invalidation; later player or URL changes skip it.
        if ((dirtyFlags & 0x4L) != 0) {
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.avatarView, 64);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.avatarView, 44);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.nameText, 10);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.nameText, 13);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // 44 and 64 are the same numbers used for the avatar's width and height above.
            com.drasavel.fantasy.util.ViewBindingAdapters.loadImageWithFallback(this.avatarView, playerPlayerAvatarUrl, 0, null, 44, 64);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): player
        flag 1 (0x2L): player.playerAvatarUrl
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
