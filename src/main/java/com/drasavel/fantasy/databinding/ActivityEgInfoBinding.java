/*
 * Binds a player info layout whose three text rows show a Player's team name, player name and
 * country, under an included title layout with fixed scaled sizes. setPlayer registers the player
 * as observed local field 1. Its property changes then return through onFieldChange as bits 0x4
 * (player name), 0x8 (country) or 0x10 (team name). Replacing the player sets 0x2, and
 * invalidateAll sets 0x20. executeBindings takes these bits under the lock and reads and writes
 * only the texts whose masks match. The bit values here differ from those of the other info
 * bindings, so each mask must be checked against this file's flag mapping.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.model.entity.Player;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class ActivityEgInfoBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: 0 to 10 are tagged views and 11 is the included title layout.
        // sViewsWithIds is null because no view is found by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_data_item_title"},
            new int[] {11},
            new int[] {R.layout.layout_data_item_title});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.LinearLayout teamLayout;
    @NonNull
    private final android.widget.TextView teamLabel;
    @NonNull
    private final android.widget.TextView playerText;
    @NonNull
    private final android.widget.LinearLayout playerLayout;
    @NonNull
    private final android.widget.TextView playerLabel;
    @NonNull
    private final android.widget.TextView countryText;
    @NonNull
    private final android.widget.LinearLayout countryLayout;
    @NonNull
    private final android.widget.TextView countryLabel;
    @Nullable
    public final LayoutDataItemTitleBinding titleBinding;
    // variables
    @Nullable
    private Player mPlayer;

    public void setPlayer(@Nullable Player player) {
        // Moves observation of local field 1 to the new player, so changes to this player's
        // properties reach onChangePlayer.
        updateRegistration(1, player);
        this.mPlayer = player;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // This uses the same id that setVariable accepts, so observers of this binding hear about
        // the new player.
        notifyPropertyChanged(272);
        super.requestRebind();
    }

    public ActivityEgInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed local fields: slot 0 for the title binding and slot 1 for the player, the
        // same slots that onFieldChange switches on.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.teamLayout = (android.widget.LinearLayout) bindings[2];
        this.teamLayout.setTag(null);
        this.teamLabel = (android.widget.TextView) bindings[3];
        this.teamLabel.setTag(null);
        this.playerText = (android.widget.TextView) bindings[4];
        this.playerText.setTag(null);
        this.playerLayout = (android.widget.LinearLayout) bindings[5];
        this.playerLayout.setTag(null);
        this.playerLabel = (android.widget.TextView) bindings[6];
        this.playerLabel.setTag(null);
        this.countryText = (android.widget.TextView) bindings[7];
        this.countryText.setTag(null);
        this.countryLayout = (android.widget.LinearLayout) bindings[8];
        this.countryLayout.setTag(null);
        this.countryLabel = (android.widget.TextView) bindings[9];
        this.countryLabel.setTag(null);
        this.titleBinding = (LayoutDataItemTitleBinding) bindings[11];
        // Ties the included title binding to this one so both are invalidated and executed
        // together.
        setContainedBinding(this.titleBinding);
        setRootTag(root);
        // Must come after every field is assigned, because invalidateAll dereferences
        // titleBinding.
        invalidateAll();
    }

    @NonNull
    public static ActivityEgInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag names another layout is rejected with an exception.
        if (!"layout/activity_fantasy_customized_view_info_eg_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEgInfoBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Pending bits are replaced by 0x20, which is part of every mask in
                // executeBindings. A full pass therefore reads all three strings and reapplies the
                // scaled sizes.
                mDirtyFlags = 0x20L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any bit of this binding is set, or if the title binding reports
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id stores nothing and returns false.
        if (272 == variableId) {
            setPlayer((Player) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBinding((LayoutDataItemTitleBinding) object, fieldId);
            case 1 :
                return onChangePlayer((Player) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBinding(LayoutDataItemTitleBinding TitleBinding, int fieldId) {
        // Only fieldId 0 from the title binding marks bit 0x1. Any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayer(Player Player, int fieldId) {
        // fieldId 0 marks the same bit as setPlayer, so all three texts refresh. Ids 278, 94 and
        // 348 mark only the player-name, country and team-name bits, as listed in the flag
        // mapping.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 278) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 348) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Any other field id is ignored and returns false, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so changes arriving mid-pass set
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String country = null;
        java.lang.String playerName = null;
        java.lang.String teamName = null;
        com.drasavel.fantasy.model.entity.Player player = mPlayer;

        // 0x3e is the union of the three read masks below. The title bit 0x1 alone reads nothing.
        if ((dirtyFlags & 0x3eL) != 0) {

                // 0x2a = player 0x2 | country 0x8 | full 0x20. A null player leaves country null,
                // and that null is still written to countryText below.
                if (((dirtyFlags & 0x2aL) != 0) && (player != null)) {
                    // read player.country
                    country = player.getCountry();
                }
                // 0x26 = player 0x2 | player name 0x4 | full 0x20.
                if (((dirtyFlags & 0x26L) != 0) && (player != null)) {
                    // read player.playerName
                    playerName = player.getPlayerName();
                }
                // Example: a team-name change sets 0x10. Since 0x10 & 0x32 = 0x10, teamName is
                // read, while 0x10 & 0x2a and 0x10 & 0x26 are 0, so country and player name are
                // skipped.
                if (((dirtyFlags & 0x32L) != 0) && (player != null)) {
                    // read player.teamName
                    teamName = player.getTeamName();
                }
        }
        // Only invalidateAll sets 0x20, so the fixed paddings, margins, row heights and text sizes
        // are applied only on a full pass.
        if ((dirtyFlags & 0x20L) != 0) {

                ScaleBindingAdapters.setScaledPaddingLeft(this.mboundView1, 24);
                ScaleBindingAdapters.setScaledPaddingRight(this.mboundView1, 24);
                ScaleBindingAdapters.setScaledMarginLeft(this.mboundView10, 10);
                ScaleBindingAdapters.setScaledTextSize(this.mboundView10, 11);
                ScaleBindingAdapters.setScaledLayoutHeight(this.teamLayout, 38);
                ScaleBindingAdapters.setScaledTextSize(this.teamLabel, 13);
                ScaleBindingAdapters.setScaledMarginLeft(this.playerText, 10);
                ScaleBindingAdapters.setScaledTextSize(this.playerText, 11);
                ScaleBindingAdapters.setScaledLayoutHeight(this.playerLayout, 38);
                ScaleBindingAdapters.setScaledTextSize(this.playerLabel, 13);
                ScaleBindingAdapters.setScaledMarginLeft(this.countryText, 10);
                ScaleBindingAdapters.setScaledTextSize(this.countryText, 11);
                ScaleBindingAdapters.setScaledLayoutHeight(this.countryLayout, 38);
                ScaleBindingAdapters.setScaledTextSize(this.countryLabel, 13);
        }
        // mboundView10 shows the team name. Its write mask 0x32 equals the mask used when reading
        // teamName.
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView10, teamName);
        }
        // Each write mask matches its read mask, so a text is set only in a pass that read its
        // value. Otherwise the null default would overwrite it.
        if ((dirtyFlags & 0x26L) != 0) {

            TextViewBindingAdapter.setText(this.playerText, playerName);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            TextViewBindingAdapter.setText(this.countryText, country);
        }
        // The title binding's pending work runs in the same pass, after this binding's texts.
        executeBindingsOn(titleBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBinding
        flag 1 (0x2L): player
        flag 2 (0x4L): playerName
        flag 3 (0x8L): country
        flag 4 (0x10L): teamName
        flag 5 (0x20L): null
    flag mapping end*/
}
