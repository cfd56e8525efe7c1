/*
 * Binds a Player to a row with an avatar, a name label and a position label, and rebinds only the
 * parts whose dirty bits are set. setPlayer and the player's field-change callbacks OR bits into
 * dirtyFlags under the instance lock, then request a rebind. executeBindings later takes and
 * clears those bits, reads the name and avatar URL, and pushes them to the views. Fixed scaled
 * sizes are applied only on the bit that invalidateAll sets, and the constructor calls
 * invalidateAll once. Nothing from the player is written to positionText; it is only sized.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasavel.fantasy.model.entity.Player;
import com.drasavel.fantasy.util.ViewBindingAdapters;
import com.jp.promptdialog.util.ScaleBindingAdapters;
import com.jp.promptdialog.widget.ImageViewRectangle;

public class ItemPlayerBinding extends ViewDataBinding  {
    
    /**
     * Both are null, so mapBindings has no included sub-layouts and no id-only views to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
// views
    @NonNull
    public final TextView positionText;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final ImageViewRectangle avatar;
    @NonNull
    public final TextView nameText;
    // variables
    @Nullable
    private Player player;
    /**
     * Pending-update bits, as named in the flag mapping at the end of the class. The field starts
     * at -1 (every bit set), and the constructor's invalidateAll replaces it with 0x8.
     */
    private long dirtyFlags = -1;
    public ItemPlayerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable slots: slot 0 is the one setPlayer registers and
        // onFieldChange switches on.
        super(bindingComponent, root, 1);
        // Index 0 is the container, 1 the name, 2 the avatar and 3 the position text; the tags
        // that identified each view are cleared right after it is stored.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.positionText = (TextView) bindings[3];
        this.positionText.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.avatar = (ImageViewRectangle) bindings[2];
        this.avatar.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        // Sets only the fixed-size bit. Because 0x8 is also part of the 0xb and 0xd masks, the
        // first pass also writes the name and avatar, as nulls if no player is set yet.
        invalidateAll();
    }

    @NonNull
    public static ItemPlayerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The root must carry this layout's tag; a view inflated from another layout throws here
        // instead of having its views cast to the wrong types.
        if (!"layout/item_player_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPlayerBinding(component, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops other pending bits; 0x8 alone still
                // triggers every step of executeBindings.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter call or field change until executeBindings clears the
            // bits.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 272 is recognised. Any other id returns false, and a non-Player value for 272
        // throws ClassCastException.
        if (272 == variableId) {
            setPlayer((Player) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPlayer(@Nullable Player player) {
        // Moves the slot-0 observation to the new player so its later property changes reach
        // onFieldChange; a null player just ends the observation.
        updateRegistration(0, player);
        this.player = player;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(272);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPlayerChange((Player) object, fieldId);
        }
        return false;
    }
    private boolean onPlayerChange(Player Player, int fieldId) {
        // fieldId 0 means the whole object changed, so it sets the player bit that both reads
        // depend on. 278 marks only the name and 273 only the avatar URL. Any other id returns
        // false, so no rebind happens.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 278) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 273) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so a change arriving mid-bind sets fresh
        // bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String playerName = null;
        com.drasavel.fantasy.model.entity.Player player = this.player;
        java.lang.String playerPlayerAvatarUrl = null;

        if ((dirtyFlags & 0xfL) != 0) {



                // 0xb is player, name and fixed bits, so a name-only change (0x2) rereads the name
                // without touching the image. A null player leaves the name null, which clears the
                // label.
                if ((dirtyFlags & 0xbL) != 0 && player != null) {
                    // read player.getPlayerName()
                    playerName = player.getPlayerName();
                }
                // 0xd is player, avatar URL and fixed bits; for example, a lone 0x4 change reloads
                // only the image.
                if ((dirtyFlags & 0xdL) != 0 && player != null) {



                        // read player.getPlayerAvatarUrl()
                        playerPlayerAvatarUrl = player.getPlayerAvatarUrl();
                }
        }
        // These sizes depend on no variable, so only the invalidateAll bit reapplies them.
        if ((dirtyFlags & 0x8L) != 0) {

                    ScaleBindingAdapters.setScaledMarginTop(this.positionText, 10);
                    ScaleBindingAdapters.setScaledLayoutHeight(this.positionText, 4);
                    ScaleBindingAdapters.setScaledMarginLeft(this.container, 10);
                    ScaleBindingAdapters.setScaledMarginRight(this.container, 10);
                    ScaleBindingAdapters.setScaledMarginTop(this.avatar, 10);
                    ScaleBindingAdapters.setScaledLayoutHeight(this.avatar, 50);
                    ScaleBindingAdapters.setScaledLayoutWidth(this.avatar, 41);
                    ScaleBindingAdapters.setScaledMarginTop(this.nameText, 2);
                    ScaleBindingAdapters.setScaledTextSize(this.nameText, 13);
        }
        if ((dirtyFlags & 0xdL) != 0) {

                    // A null URL is passed when there is no player; 41 and 50 are the same numbers
                    // used for the avatar's scaled width and height above.
                    ViewBindingAdapters.loadImageWithFallback(this.avatar, playerPlayerAvatarUrl, 0, (String) null, 41, 50);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, playerName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): player
        flag 1 (0x2L): player.playerName
        flag 2 (0x4L): player.playerAvatarUrl
        flag 3 (0x8L): fixed scaled dimensions
    flag mapping end*/
}
