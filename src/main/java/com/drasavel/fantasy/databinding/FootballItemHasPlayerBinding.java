/*
 * Binds a Player and an optional fight-mode flag onto a player card. setPlayer and setFightMode
 * store their values, set bits in mDirtyFlags and request a rebind. executeBindings later reads
 * and clears those bits and pushes only the affected texts, avatar and scaled sizes into the
 * views. The player is observed in local field slot 0, so its property changes return through
 * onFieldChange and onChangePlayer as further dirty bits. The constructor ends with invalidateAll,
 * so the first pass binds every view and applies the one-time scaling.
 */
package com.drasavel.fantasy.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.model.entity.Player;

public class FootballItemHasPlayerBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The two layouts found only by id fill slots 8 and 9 of the mapBindings array, after the
        // eight tagged views in slots 0 to 7.
        sViewsWithIds.put(R.id.has_no, 8);
        sViewsWithIds.put(R.id.has, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.RelativeLayout hasLayout;
    @NonNull
    public final android.widget.RelativeLayout hasNoLayout;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.TextView fightText;
    @NonNull
    private final android.widget.TextView statText;
    @NonNull
    private final android.widget.TextView salaryText;
    /**
     * Sized to 53 by 64 scaled units in executeBindings, the same width and height handed to the
     * image loader.
     */
    @NonNull
    public final com.jp.promptdialog.widget.ImageViewRectangle avatarImage;
    // variables
    @Nullable
    private Boolean mFightMode;
    /**
     * Observed in local field slot 0 once setPlayer registers it; while null, each player-based
     * text falls back to its default value.
     */
    @Nullable
    private Player mPlayer;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Bit 0x1 is the player object, 0x2 fight mode, 0x4 to 0x40 single player properties reported
     * to onChangePlayer, and 0x80 a full invalidation; 0x400 and 0x800 are derived during the pass
     * to choose a stat string. Each view updates only when its mask meets a set bit, for example
     * salaryText's 0xc1 is the player, property 319 or full invalidation.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fightModeTruePerformanceValueColon2 = null;
        java.lang.String playerSalaryString = null;
        java.lang.String playerName = null;
        java.lang.Boolean fightMode = mFightMode;
        com.drasavel.fantasy.model.entity.Player player = mPlayer;
        boolean fightModeSafeUnbox;

        // 0xb3 covers every input of the stat text: player, fight mode, properties 33 and 108, and
        // full invalidation; safeUnbox turns a null fightMode into false.
        if ((dirtyFlags & 0xb3L) != 0) {

                // read fightMode.booleanValue()
                fightModeSafeUnbox = safeUnbox(fightMode);
            if((dirtyFlags & 0x82L) != 0) {
                if(fightModeSafeUnbox) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // Records which stat source to build: 0x800 for the average value when fight mode is
            // on, 0x400 for the plain value otherwise; the dppg block below reads only these bits.
            if((dirtyFlags & 0xb3L) != 0) {
                if(fightModeSafeUnbox) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // Fight label depends only on fight mode or full invalidation (0x82), and both strings
            // come from fightText's resources.
            if((dirtyFlags & 0x82L) != 0) {

                // read fightMode.booleanValue() ? @string/fight_value : @string/performance_value_colon_2
                fightModeTruePerformanceValueColon2 = ((fightModeSafeUnbox) ? (fightText.getResources().getString(R.string.fight_value)) : (fightText.getResources().getString(R.string.performance_value_colon_2)));
            }
        }
        else {
            // The flag is not read when no 0xb3 input is dirty, and false is harmless here because
            // statValue is then null and statText is left alone.
            fightModeSafeUnbox = false;
        }
        java.lang.String playerPlayerAvatarUrl;
        // 0xcd is the union of the salary, avatar and name masks, so the player is read only when
        // one of those three views needs it.
        if ((dirtyFlags & 0xcdL) != 0) {
            if((dirtyFlags & 0xc1L) != 0) {

                    // read "$ " + player.salary
                    playerSalaryString = ("$ ") + (((player != null) ? player.getSalary() : 0));
            }

                // read player.playerAvatarUrl
                playerPlayerAvatarUrl = (((dirtyFlags & 0x85L) != 0) && (player != null)) ? player.getPlayerAvatarUrl() : null;
            // A null player leaves playerName null, which is then written to nameText.
            if(((dirtyFlags & 0x89L) != 0) && (player != null)) {

                    // read player.playerName
                    playerName = player.getPlayerName();
            }
        }
        else {
            // Left null because every setter that would use them is guarded by a mask inside 0xcd.
            playerPlayerAvatarUrl = null;
            playerSalaryString = null;
        }
        java.lang.String playerDppgString;
        java.lang.String playerAvgDppgString;
        // Exactly one of 0x800 and 0x400 was set whenever 0xb3 was dirty, so only the needed
        // string is built; a player averaging 7.5 in fight mode gives "7.5", and a null player
        // gives "0.0".
        if ((dirtyFlags & 0xc00L) != 0) {

                // read (player.dppg).toString()
                playerDppgString = ((dirtyFlags & 0x400L) != 0) ? String.valueOf((player != null) ? player.getDppg() : 0.0F) : null;
                // read (player.avgDppg).toString()
                playerAvgDppgString = ((dirtyFlags & 0x800L) != 0) ? String.valueOf((player != null) ? player.getAvgDppg() : 0.0F) : null;
        }
        else {
            playerDppgString = null;
            playerAvgDppgString = null;
        }
        // fight mode shows the average value, otherwise the plain one
        java.lang.String statValue = ((dirtyFlags & 0xb3L) != 0) ? ((fightModeSafeUnbox) ? (playerAvgDppgString) : (playerDppgString)) : null;
        // Runs only when 0x80 is set by invalidateAll, so the fixed sizes pass through the scaling
        // adapters once per full invalidation, not on data changes.
        if ((dirtyFlags & 0x80L) != 0) {

                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.linearLayout, 1);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.avatarImage, 64);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.avatarImage, 53);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.imageView, 64);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.imageView, 53);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginBottom(this.nameText, 1);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.nameText, 11);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.fightText, 11);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.statText, 11);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.salaryText, 1);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.salaryText, 11);
        }
        // Refreshed on the player, property 273 or full invalidation; a null player passes a null
        // url to the loader.
        if ((dirtyFlags & 0x85L) != 0) {

                com.drasavel.fantasy.util.ViewBindingAdapters.loadImageWithFallback(this.avatarImage, playerPlayerAvatarUrl, 0, (java.lang.String) null, 53, 64);
        }
        if ((dirtyFlags & 0x89L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, playerName);
        }
        // Only fight mode or a full invalidation changes this label.
        if ((dirtyFlags & 0x82L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.fightText, fightModeTruePerformanceValueColon2);
        }
        // In fight mode statText shows the average string, otherwise the plain one, as chosen by
        // statValue above.
        if ((dirtyFlags & 0xb3L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.statText, statValue);
        }
        // Property 319 alone sets 0x40, which refreshes salaryText and no other view.
        if ((dirtyFlags & 0xc1L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.salaryText, playerSalaryString);
        }
    }

    /**
     * Routes a variable by numeric id to its setter, using the same ids the setters pass to
     * notifyPropertyChanged; any other id returns false and leaves state unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (198 == variableId) {
            setFightMode((Boolean) variable);
        }
        else if (272 == variableId) {
            setPlayer((Player) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x2, so only the fight label and stat text are rebound, then notifies listeners
     * and schedules executeBindings; a null value is read as false.
     */
    public void setFightMode(@Nullable Boolean FightMode) {
        this.mFightMode = FightMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }
    /**
     * updateRegistration runs first so the earlier player stops being observed and the new one is
     * watched in slot 0 before the rebind; bit 0x1 refreshes every player-based view.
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
     * The 1 passed to super is the number of observed local field slots, matching the single
     * player slot; tagged views have their tags cleared, while the two id-found layouts keep
     * theirs.
     */
    public FootballItemHasPlayerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.linearLayout = (android.widget.LinearLayout) bindings[4];
        this.linearLayout.setTag(null);
        this.avatarImage = (com.jp.promptdialog.widget.ImageViewRectangle) bindings[2];
        this.avatarImage.setTag(null);
        this.hasLayout = (android.widget.RelativeLayout) bindings[9];
        this.hasNoLayout = (android.widget.RelativeLayout) bindings[8];
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.nameText = (android.widget.TextView) bindings[3];
        this.nameText.setTag(null);
        this.fightText = (android.widget.TextView) bindings[5];
        this.fightText.setTag(null);
        this.statText = (android.widget.TextView) bindings[6];
        this.statText.setTag(null);
        this.salaryText = (android.widget.TextView) bindings[7];
        this.salaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Replaces the flags with 0x80, which every view mask in executeBindings includes, so the next
     * pass rebinds all views and reapplies scaling.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings clears the flags under the same lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    /**
     * Accepts only a root whose tag equals the layout tag string; any other root, including one
     * with a null tag, throws RuntimeException.
     */
    @NonNull
    public static FootballItemHasPlayerBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/football_item_has_player_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FootballItemHasPlayerBinding(bindingComponent, view);
    }
    /**
     * Maps a player property id to one dirty bit and returns true to report the change; id 0 sets
     * the same bit as setPlayer and so refreshes all player views, while unknown ids return false
     * and mark nothing.
     */
    private boolean onChangePlayer(Player Player, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 0x4 appears only in the avatar mask 0x85.
        if (fieldId == 273) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 278) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Properties 33 and 108 both feed only the stat text through mask 0xb3.
        if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 108) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // 0x40 appears only in the salary mask 0xc1.
        if (fieldId == 319) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only slot 0 is registered, so any other slot reports no change.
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
