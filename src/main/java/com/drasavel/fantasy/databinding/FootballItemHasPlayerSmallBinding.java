/*
 * Binds a Player onto a compact player row. setPlayer registers the player in local slot 0, marks
 * bit 0x1 and requests a rebind, and property changes arrive through onFieldChange and
 * onChangePlayer as bits 0x2 to 0x10. executeBindings snapshots and clears mDirtyFlags and
 * refreshes only the affected avatar, name, average and salary views. The constructor ends with
 * invalidateAll, whose bit 0x20 drives the scaled sizing of layouts, images and texts. The
 * position text and logo image are only sized here and get no content.
 */
package com.drasavel.fantasy.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.model.entity.Player;

public class FootballItemHasPlayerSmallBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These two id-only layouts fill slots 10 and 11, after the ten tagged views in slots 0 to
        // 9.
        sViewsWithIds.put(R.id.has_no, 10);
        sViewsWithIds.put(R.id.has, 11);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.RelativeLayout relativeLayout;
    @NonNull
    public final android.widget.RelativeLayout rightLayout;
    @NonNull
    public final android.widget.RelativeLayout noLayout;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.TextView positionText;
    @NonNull
    private final android.widget.TextView avgDppgText;
    @NonNull
    private final android.widget.TextView salaryText;
    /**
     * Scaled to 28 by 38 units, the same size passed to loadImage.
     */
    @NonNull
    private final com.jp.promptdialog.widget.ImageViewRectangle avatarImage;
    @NonNull
    private final android.widget.ImageView logoImage;
    // variables
    @Nullable
    private Player mPlayer;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Bits: 0x1 player object, 0x2 property 273, 0x4 property 278, 0x8 property 33, 0x10 property
     * 319, 0x20 full invalidation. Each view's mask is 0x1 and 0x20 plus its own bit; for example
     * nameText uses 0x25.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set by a concurrent setter survive for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local is filled only when its mask is dirty, and the matching setter below checks
        // the same mask, so an unfilled null is never written.
        java.lang.String playerSalaryString = null;
        java.lang.String playerPlayerAvatarUrl = null;
        java.lang.String playerAvgDppgString = null;
        java.lang.String playerName = null;
        com.drasavel.fantasy.model.entity.Player player = mPlayer;

        // 0x3f is the union of all four data masks; with none dirty, the player is not read.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {

                    // read "$ " + player.salary
                    playerSalaryString = ("$ ") + (((player != null) ? player.getSalary() : 0));
            }
            // With a null player the url stays null and loadImage still receives it.
            if ((dirtyFlags & 0x23L) != 0 && player != null) {

                    // read player.playerAvatarUrl
                    playerPlayerAvatarUrl = player.getPlayerAvatarUrl();
            }
            if ((dirtyFlags & 0x25L) != 0 && player != null) {

                    // read player.playerName
                    playerName = player.getPlayerName();
            }
            // A null player formats the 0.0F fallback instead of reading a value.
            if ((dirtyFlags & 0x29L) != 0) {

                    // read player.avgDppg, formatted with one digit
                    playerAvgDppgString = com.drasavel.fantasy.util.NumberUtil.formatFloat((player != null) ? player.getAvgDppg() : 0.0F, 1);
            }
        }
        // Only a full invalidation sets 0x20: relativeLayout becomes 30 by 40 units, and the image
        // and avatar inside it are 28 by 38.
        if ((dirtyFlags & 0x20L) != 0) {

                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.linearLayout, 1);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.relativeLayout, 40);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.relativeLayout, 30);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.imageView, 38);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.imageView, 28);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.avatarImage, 38);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.avatarImage, 28);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.logoImage, 10);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.logoImage, 10);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.nameText, 11);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.positionText, 11);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.avgDppgText, 11);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.salaryText, 1);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.salaryText, 11);
        }
        // Refreshed on the player, property 273 or full invalidation.
        if ((dirtyFlags & 0x23L) != 0) {

                com.drasavel.fantasy.util.ViewBindingAdapters.loadImage(this.avatarImage, playerPlayerAvatarUrl, 28, 38);
        }
        if ((dirtyFlags & 0x25L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, playerName);
        }
        // Property 33 alone sets 0x8 and refreshes only this text.
        if ((dirtyFlags & 0x29L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.avgDppgText, playerAvgDppgString);
        }
        // Property 319 sets 0x10, so salary updates without touching the other views.
        if ((dirtyFlags & 0x31L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.salaryText, playerSalaryString);
        }
    }

    /**
     * Only id 272 is accepted, routed to setPlayer; every other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (272 == variableId) {
            setPlayer((Player) variable);
        }
        else { 
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration comes first so observation moves from the previous player to the new one
     * in slot 0 before bit 0x1 and the rebind request.
     */
    public void setPlayer(@Nullable Player Player) {
        updateRegistration(0, Player);
        this.mPlayer = Player;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(272);
        super.requestRebind();
    }

    /**
     * super receives one observed slot, and mapBindings fills twelve slots from tags and the two
     * registered ids.
     */
    public FootballItemHasPlayerSmallBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.linearLayout = (android.widget.LinearLayout) bindings[6];
        this.linearLayout.setTag(null);
        this.rightLayout = (android.widget.RelativeLayout) bindings[11];
        this.noLayout = (android.widget.RelativeLayout) bindings[10];
        this.relativeLayout = (android.widget.RelativeLayout) bindings[2];
        this.relativeLayout.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.avatarImage = (com.jp.promptdialog.widget.ImageViewRectangle) bindings[3];
        this.avatarImage.setTag(null);
        this.logoImage = (android.widget.ImageView) bindings[4];
        this.logoImage.setTag(null);
        this.nameText = (android.widget.TextView) bindings[5];
        this.nameText.setTag(null);
        this.positionText = (android.widget.TextView) bindings[7];
        this.positionText.setTag(null);
        this.avgDppgText = (android.widget.TextView) bindings[8];
        this.avgDppgText.setTag(null);
        this.salaryText = (android.widget.TextView) bindings[9];
        this.salaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * 0x20 is part of every mask in executeBindings, so the next pass rebinds all data views and
     * reapplies scaling.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    /**
     * Throws RuntimeException for any root not tagged with this layout's string, including an
     * untagged one.
     */
    @NonNull
    public static FootballItemHasPlayerSmallBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/football_item_has_player_small_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FootballItemHasPlayerSmallBinding(bindingComponent, view);
    }
    /**
     * Each handled property id sets one bit and returns true; id 0 marks the whole player, and any
     * other id, such as 108, returns false without marking.
     */
    private boolean onChangePlayer(Player Player, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 273) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 278) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 319) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 0 is the only registered slot, so other slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlayer((Player) object, fieldId);
        }
        return false;
    }
}
