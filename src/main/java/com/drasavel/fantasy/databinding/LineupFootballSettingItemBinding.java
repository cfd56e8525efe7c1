/*
 * Binds one lineup row layout of 38 views to a Player and an Integer position. It tracks which
 * inputs changed in a bitmask so that each rebind touches only the affected views. Setters and
 * observer callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears that mask under the lock, derives texts and visibilities from the player, its
 * match and the two teams, and writes them to the views. The player, the match and both teams are
 * observed as local fields 0 to 3, and the match and teams are re-registered on each rebind that
 * reads them, so the listeners follow the player's current match. A position of 3 swaps two row
 * containers, and a position of 1 shows average minutes instead of the kill/death/assist text.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.model.entity.Match;
import com.drasavel.fantasy.model.entity.Player;
import com.drasavel.fantasy.model.entity.Team;
import com.drasavel.fantasy.util.ViewBindingAdapters;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class LineupFootballSettingItemBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both lookup tables are null, so mapBindings gets no included layouts and no id-to-index map
     * for this row and finds its views by their binding tags alone.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.ImageView positionIcon;
    @NonNull
    public final android.widget.ImageView avatarImage;
    @NonNull
    public final android.widget.ImageView selectedIcon;
    @NonNull
    public final android.widget.LinearLayout playerContainer;
    @NonNull
    public final android.widget.TextView ratingText;
    @NonNull
    public final android.widget.TextView avgScoreText;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.RelativeLayout mboundView16;
    @NonNull
    private final android.widget.TextView selectedLabel;
    @NonNull
    private final android.widget.LinearLayout mboundView21;
    @NonNull
    private final android.widget.RelativeLayout mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.widget.TextView mboundView25;
    @NonNull
    private final android.widget.RelativeLayout mboundView26;
    @NonNull
    private final android.widget.TextView mboundView27;
    @NonNull
    private final android.widget.TextView mboundView28;
    @NonNull
    private final android.widget.TextView mboundView29;
    @NonNull
    private final android.widget.LinearLayout mboundView30;
    @NonNull
    private final android.widget.TextView mboundView31;
    @NonNull
    private final android.widget.TextView mboundView32;
    @NonNull
    private final android.widget.TextView mboundView33;
    @NonNull
    private final android.widget.TextView mboundView34;
    @NonNull
    private final android.widget.LinearLayout mboundView35;
    @NonNull
    private final android.widget.TextView mboundView36;
    @NonNull
    private final android.widget.TextView mboundView37;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    public final android.widget.ImageView avatarBadge;
    @NonNull
    public final android.widget.LinearLayout footerContainer;
    // variables
    @Nullable
    private com.drasavel.fantasy.model.entity.Player player;
    /**
     * A null position is unboxed to 0 during a rebind, which matches neither the 1 case nor the 3
     * case.
     */
    @Nullable
    private Integer position;
    /**
     * Holds one bit per input, as laid out in the flag mapping at the end of the class. It starts
     * as all ones, and the constructor's invalidateAll then replaces it with only the full-rebind
     * bit.
     */
    private long mDirtyFlags = -1L;

    /**
     * Passes 4 as the number of observed local fields, matching the four cases in onFieldChange.
     * The bindings array has 38 slots indexed by each view's tag number, which is why the public
     * fields come from scattered indexes such as 5 and 20.
     */
    public LineupFootballSettingItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds);
        this.positionIcon = (android.widget.ImageView) bindings[5];
        // Clearing the tag removes the binding marker from each view once it has been mapped into
        // the array.
        this.positionIcon.setTag(null);
        this.avatarImage = (android.widget.ImageView) bindings[20];
        this.avatarImage.setTag(null);
        this.selectedIcon = (android.widget.ImageView) bindings[18];
        this.selectedIcon.setTag(null);
        this.playerContainer = (android.widget.LinearLayout) bindings[17];
        this.playerContainer.setTag(null);
        this.ratingText = (android.widget.TextView) bindings[12];
        this.ratingText.setTag(null);
        this.avgScoreText = (android.widget.TextView) bindings[14];
        this.avgScoreText.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.RelativeLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.selectedLabel = (android.widget.TextView) bindings[19];
        this.selectedLabel.setTag(null);
        this.mboundView21 = (android.widget.LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.RelativeLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.RelativeLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (android.widget.LinearLayout) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.LinearLayout) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.TextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.TextView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.avatarBadge = (android.widget.ImageView) bindings[3];
        this.avatarBadge.setTag(null);
        this.footerContainer = (android.widget.LinearLayout) bindings[2];
        this.footerContainer.setTag(null);
        // Marks the root as owned by this binding. invalidateAll then schedules the first complete
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the mask instead of ORing into it. Bit 0x40000 alone is enough for a full pass:
        // almost every mask tested in executeBindings contains it, and the stats block is reached
        // through the position branch, which sets 0x80000 or 0x100000 whenever the full bit is
        // present.
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending. The mask is read under the same lock that the setters
        // and callbacks use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (334 == variableId) {
            setPosition((Integer) variable);
        }
        else if (272 == variableId) {
            setPlayer((com.drasavel.fantasy.model.entity.Player) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new player as observed field 3 before storing it, so later property changes on
     * it arrive in onChangePlayer. Bit 0x8 appears in nearly every mask in executeBindings, so a
     * new player refreshes every player-derived view.
     */
    public void setPlayer(@Nullable com.drasavel.fantasy.model.entity.Player player) {
        updateRegistration(3, player);
        this.player = player;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(272);
        super.requestRebind();
    }
    /**
     * The position is stored but not observed. Its bit 0x10 drives the container visibility, the
     * statistic text and the position-name adapter.
     */
    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(334);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMatch((com.drasavel.fantasy.model.entity.Match) object, fieldId);
            case 1 :
                return onChangeGuestTeam((com.drasavel.fantasy.model.entity.Team) object, fieldId);
            case 2 :
                return onChangeHostTeam((com.drasavel.fantasy.model.entity.Team) object, fieldId);
            case 3 :
                return onChangePlayer((com.drasavel.fantasy.model.entity.Player) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMatch(com.drasavel.fantasy.model.entity.Match Match, int fieldId) {
        // fieldId 0 marks the whole match as changed. The other two ids set only the guest-team
        // bit or the host-team bit, so only the side whose team reference changed is re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 163) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 177) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGuestTeam(com.drasavel.fantasy.model.entity.Team GuestTeam, int fieldId) {
        // A whole-team change sets 0x2, the same bit as the match's guest-team property. Id 348
        // sets only the name bit 0x20, which refreshes the guest name text but not the color
        // adapter, because that adapter's mask 0x4000b lacks 0x20.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 348) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHostTeam(com.drasavel.fantasy.model.entity.Team HostTeam, int fieldId) {
        // Mirrors the guest case for the host side: a whole-team change sets 0x4, while a
        // name-only change sets 0x40, which reaches the host name text but not the color adapter
        // guarded by 0x4000d.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 348) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayer(com.drasavel.fantasy.model.entity.Player Player, int fieldId) {
        // Each property id maps to one bit from the flag mapping. Id 232 reuses bit 0x1, the match
        // bit, so it re-reads the match and moves its observer. Example: id 171 sets 0x80, which
        // lies inside mask 0x40088 and refreshes only the selected icon, the label and the badge
        // visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 171) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 273) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 278) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 144) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 319) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 290) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 232) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the mask under the lock, and everything below reads only the local
     * copy. A setter that runs during the pass ORs into the cleared field and requests another
     * rebind, so its change is not lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // bindings
        int mboundView1Visibility = 0;
        java.lang.String guestTeamName = null;
        java.lang.String hostTeamName = null;
        java.lang.String playerSalary = null;
        int positionValue = 0;
        java.lang.Integer position = this.position;
        int mboundView16Visibility = 0;
        Team guestTeam = null;
        Team hostTeam = null;
        boolean positionIsOne = false;
        Player player = this.player;
        java.lang.String avgDppgText = null;
        int selectedIconVisibility = 0;
        int selectedLabelVisibility = 0;
        int firstVisibility = 0;
        java.lang.String playerName = null;
        java.lang.String positionName = null;
        java.lang.String playerAvatarUrl = null;
        java.lang.String killDeathAssistText = null;
        java.lang.String avgMinutesText = null;

        // Mask 0x7c018 covers the player, the position, the full-rebind bit and the four
        // average-stat bits, which are all the inputs of the statistic text.
        if ((dirtyFlags & 0x7c018L) != 0) {
            // safeUnbox turns a null position into 0.
            positionValue = safeUnbox(position);
            if ((dirtyFlags & 0x40010L) != 0) {
                boolean positionIsThree = positionValue == 3;
                if ((dirtyFlags & 0x40010L) != 0) {
                    // These bits are ORed into the local copy only, never into mDirtyFlags, so
                    // they steer later branches of this pass alone.
                    if (positionIsThree) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x20000000L;
                    }
                }
                // Example: position 3 hides container 1 and shows container 16. Any other value,
                // including 0 from a null position, does the reverse.
                mboundView1Visibility = positionIsThree ? View.GONE : View.VISIBLE;
                mboundView16Visibility = positionIsThree ? View.VISIBLE : View.GONE;
            }
            // Setting 0x100000 or 0x80000 tells the stats block further down which of the two
            // strings to build, so only one is computed per pass.
            positionIsOne = positionValue == 1;
            if ((dirtyFlags & 0x7c018L) != 0) {
                if (positionIsOne) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        // This is the gate for every player-derived value: bits 0 to 13 plus the full-rebind bit.
        if ((dirtyFlags & 0x43fffL) != 0) {
            if ((dirtyFlags & 0x40808L) != 0) {
                // A null player still yields the text "$0" rather than null for both salary views.
                playerSalary = "$" + (player != null ? player.getSalary() : 0);
            }
            if ((dirtyFlags & 0x40108L) != 0 && player != null) {
                playerAvatarUrl = player.getPlayerAvatarUrl();
            }
            if ((dirtyFlags & 0x42008L) != 0 && player != null) {
                positionName = player.getPositionName();
            }
            // Mask 0x4006f covers the match, both team references, both team names and the player.
            // The match is fetched once here and used for both sides.
            if ((dirtyFlags & 0x4006fL) != 0) {
                Match match = null;
                if (player != null) {
                    match = player.getMatch();
                }
                // Re-registering on every such pass moves the observer from the old match to the
                // current one when the player now points to another match.
                updateRegistration(0, match);
                if ((dirtyFlags & 0x4002bL) != 0) {
                    guestTeam = match != null ? match.getGuestTeam() : null;
                    // Does the same re-registration for the guest team as local field 1. The guest
                    // name stays null when there is no match or no team.
                    updateRegistration(1, guestTeam);
                    guestTeamName = guestTeam != null ? guestTeam.getTeamName() : null;
                }
                if ((dirtyFlags & 0x4004dL) != 0) {
                    hostTeam = match != null ? match.getHostTeam() : null;
                    // Re-registers the host team as local field 2, using the same null handling as
                    // the guest side.
                    updateRegistration(2, hostTeam);
                    hostTeamName = hostTeam != null ? hostTeam.getTeamName() : null;
                }
            }
            if ((dirtyFlags & 0x40208L) != 0 && player != null) {
                playerName = player.getPlayerName();
            }
            if ((dirtyFlags & 0x40408L) != 0) {
                // A null player counts as not first, which hides view 9.
                boolean first = false;
                if (player != null) {
                    first = player.isFirst();
                }
                if ((dirtyFlags & 0x40408L) != 0) {
                    if (first) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                firstVisibility = first ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x41008L) != 0) {
                // Concatenating with an empty string formats the float, so a null player gives
                // "0.0".
                avgDppgText = "" + (player != null ? player.getAvgDppg() : 0.0F);
            }
            if ((dirtyFlags & 0x40088L) != 0) {
                boolean hasSelected = false;
                if (player != null) {
                    hasSelected = player.isHasSelected();
                }
                if ((dirtyFlags & 0x40088L) != 0) {
                    if (hasSelected) {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x8000000L;
                    }
                }
                // The two visibilities are always opposites. A selected player hides the icon and
                // the badge and shows both labels; an unselected player gets the reverse.
                selectedIconVisibility = hasSelected ? View.GONE : View.VISIBLE;
                selectedLabelVisibility = hasSelected ? View.VISIBLE : View.GONE;
            }
        }
        // These bits are set only by the position branch earlier in this pass. No setter or
        // callback puts 0x80000 or 0x100000 into mDirtyFlags.
        if ((dirtyFlags & 0x180000L) != 0) {
            if ((dirtyFlags & 0x80000L) != 0) {
                float avgKill = 0.0F;
                float avgDeath = 0.0F;
                float avgAssist = 0.0F;
                if (player != null) {
                    avgKill = player.getAvgKill();
                    avgDeath = player.getAvgDeath();
                    avgAssist = player.getAvgAssist();
                }
                // Example: averages of 1.5, 0.0 and 2.0 give "1.5/0.0/2.0".
                killDeathAssistText = avgKill + "/" + avgDeath + "/" + avgAssist;
            }
            if ((dirtyFlags & 0x100000L) != 0) {
                // The average minutes are followed by the minute string resource, which is read
                // through view 34's own resources.
                avgMinutesText = (player != null ? player.getAvgMins() : null) + mboundView34.getResources().getString(R.string.minute);
            }
        }
        // position 1 shows average minutes, any other position kills/deaths/assists
        java.lang.String statText = (dirtyFlags & 0x7c018L) != 0 ? (positionIsOne ? avgMinutesText : killDeathAssistText) : null;
        // fixed view sizes, applied on a full rebind only
        if ((dirtyFlags & 0x40000L) != 0) {
            // The sizes given to the two image views, 40x54 and 44x64, are the same width and
            // height pairs passed to the image loader below.
            ScaleBindingAdapters.setScaledLayoutHeight(this.positionIcon, 54);
            ScaleBindingAdapters.setScaledLayoutWidth(this.positionIcon, 40);
            ScaleBindingAdapters.setScaledLayoutHeight(this.avatarImage, 64);
            ScaleBindingAdapters.setScaledLayoutWidth(this.avatarImage, 44);
            ScaleBindingAdapters.setScaledLayoutHeight(this.selectedIcon, 30);
            ScaleBindingAdapters.setScaledLayoutWidth(this.selectedIcon, 30);
            ScaleBindingAdapters.setScaledPaddingLeft(this.playerContainer, 24);
            ScaleBindingAdapters.setScaledPaddingRight(this.playerContainer, 24);
            ScaleBindingAdapters.setScaledMarginLeft(this.ratingText, 50);
            ScaleBindingAdapters.setScaledTextSize(this.ratingText, 11);
            ScaleBindingAdapters.setScaledMarginLeft(this.avgScoreText, 115);
            ScaleBindingAdapters.setScaledTextSize(this.avgScoreText, 11);
            ScaleBindingAdapters.setScaledPaddingLeft(this.mboundView1, 24);
            ScaleBindingAdapters.setScaledLayoutHeight(this.mboundView1, 66);
            ScaleBindingAdapters.setScaledMarginTop(this.mboundView10, 6);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView11, 13);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView13, 11);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView15, 11);
            ScaleBindingAdapters.setScaledPaddingLeft(this.mboundView16, 24);
            ScaleBindingAdapters.setScaledLayoutHeight(this.mboundView16, 82);
            ScaleBindingAdapters.setScaledTextSize(this.selectedLabel, 10);
            ScaleBindingAdapters.setScaledLayoutHeight(this.selectedLabel, 30);
            ScaleBindingAdapters.setScaledLayoutWidth((View) this.selectedLabel, 30);
            ScaleBindingAdapters.setScaledMarginLeft(this.mboundView21, 14);
            ScaleBindingAdapters.setScaledMarginBottom(this.mboundView22, 6);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView23, 13);
            ScaleBindingAdapters.setScaledMarginLeft(this.mboundView24, 34);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView24, 13);
            ScaleBindingAdapters.setScaledMarginLeft(this.mboundView25, 140);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView25, 11);
            ScaleBindingAdapters.setScaledMarginTop(this.mboundView26, 6);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView27, 11);
            ScaleBindingAdapters.setScaledMarginLeft(this.mboundView28, 2);
            ScaleBindingAdapters.setScaledMarginRight(this.mboundView28, 2);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView28, 11);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView29, 11);
            ScaleBindingAdapters.setScaledMarginLeft(this.mboundView30, 109);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView31, 11);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView32, 11);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView33, 11);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView34, 11);
            ScaleBindingAdapters.setScaledMarginLeft(this.mboundView35, 109);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView36, 11);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView37, 11);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView4, 10);
            ScaleBindingAdapters.setScaledLayoutHeight(this.mboundView4, 30);
            ScaleBindingAdapters.setScaledLayoutWidth((View) this.mboundView4, 30);
            ScaleBindingAdapters.setScaledMarginLeft(this.mboundView6, 14);
            ScaleBindingAdapters.setScaledMarginBottom(this.mboundView7, 6);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView8, 13);
            ScaleBindingAdapters.setScaledMarginLeft(this.mboundView9, 136);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView9, 11);
            ScaleBindingAdapters.setScaledLayoutHeight(this.avatarBadge, 30);
            ScaleBindingAdapters.setScaledLayoutWidth(this.avatarBadge, 30);
            ScaleBindingAdapters.setScaledPaddingLeft(this.footerContainer, 24);
            ScaleBindingAdapters.setScaledPaddingRight(this.footerContainer, 24);
        }
        if ((dirtyFlags & 0x40108L) != 0) {
            // Both image views load the same avatar URL, each with its own size. Mask 0x40108
            // reloads them only when the player, its avatar URL or the full-rebind bit is dirty.
            ViewBindingAdapters.loadImageWithFallback(this.positionIcon, playerAvatarUrl, 0, (String) null, 40, 54);
            ViewBindingAdapters.loadImageWithFallback(this.avatarImage, playerAvatarUrl, 0, (String) null, 44, 64);
        }
        if ((dirtyFlags & 0x40088L) != 0) {
            this.selectedIcon.setVisibility(selectedIconVisibility);
            this.selectedLabel.setVisibility(selectedLabelVisibility);
            // View 4 shares the selected-label visibility, and the badge shares the selected-icon
            // visibility.
            this.mboundView4.setVisibility(selectedLabelVisibility);
            this.avatarBadge.setVisibility(selectedIconVisibility);
        }
        if ((dirtyFlags & 0x40008L) != 0) {
            // These adapters receive the whole player, so they rerun only when the player
            // reference itself or a full rebind is dirty, not on a single property change.
            ViewBindingAdapters.setPlayerSelectIcon(this.selectedIcon, player);
            ViewBindingAdapters.setPlayerChooseRateText(this.mboundView15, player, 1);
            ViewBindingAdapters.setPlayerChooseRateText(this.mboundView37, player, 3);
        }
        if ((dirtyFlags & 0x40010L) != 0) {
            this.mboundView1.setVisibility(mboundView1Visibility);
            this.mboundView16.setVisibility(mboundView16Visibility);
        }
        if ((dirtyFlags & 0x40808L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, playerSalary);
            TextViewBindingAdapter.setText(this.mboundView25, playerSalary);
        }
        if ((dirtyFlags & 0x41008L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, avgDppgText);
            TextViewBindingAdapter.setText(this.mboundView32, avgDppgText);
        }
        if ((dirtyFlags & 0x42008L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView23, positionName);
        }
        if ((dirtyFlags & 0x40018L) != 0) {
            // Called after the plain text is set on the same view. Unlike that text, it also
            // reruns when only the position changes, because its mask includes 0x10.
            ViewBindingAdapters.setPositionTypeNameText(this.mboundView23, player, positionValue);
        }
        if ((dirtyFlags & 0x40208L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView24, playerName);
            TextViewBindingAdapter.setText(this.mboundView8, playerName);
        }
        if ((dirtyFlags & 0x4004dL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView27, hostTeamName);
        }
        if ((dirtyFlags & 0x4000dL) != 0) {
            // The color adapter receives the player and the host team. Its mask omits the
            // host-name bit, so a name-only change leaves this call out.
            ViewBindingAdapters.setTeamColorText(this.mboundView27, player, hostTeam);
        }
        if ((dirtyFlags & 0x4002bL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView29, guestTeamName);
        }
        if ((dirtyFlags & 0x4000bL) != 0) {
            // This is the guest counterpart of the host color call. Its mask 0x4000b omits the
            // guest-name bit 0x20.
            ViewBindingAdapters.setTeamColorText(this.mboundView29, player, guestTeam);
        }
        if ((dirtyFlags & 0x7c018L) != 0) {
            // statText is null only when its mask is clear, and then this write is skipped as
            // well.
            TextViewBindingAdapter.setText(this.mboundView34, statText);
        }
        if ((dirtyFlags & 0x40408L) != 0) {
            // Follows the player's first flag, which is computed under the same mask 0x40408.
            this.mboundView9.setVisibility(firstVisibility);
        }
    }
    /**
     * Rejects any view whose tag is not this layout's tag string, throwing a RuntimeException that
     * shows the tag it found. A view from another layout therefore cannot be bound as this row.
     */
    @NonNull
    public static LineupFootballSettingItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_lineup_football_setting_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LineupFootballSettingItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): player.match
        flag 1 (0x2L): match.guestTeam
        flag 2 (0x4L): match.hostTeam
        flag 3 (0x8L): player
        flag 4 (0x10L): position
        flag 5 (0x20L): guestTeam.teamName
        flag 6 (0x40L): hostTeam.teamName
        flag 7 (0x80L): player.hasSelected
        flag 8 (0x100L): player.playerAvatarUrl
        flag 9 (0x200L): player.playerName
        flag 10 (0x400L): player.first
        flag 11 (0x800L): player.salary
        flag 12 (0x1000L): player.avgDppg
        flag 13 (0x2000L): player.positionName
        flags 14-17 (0x4000L-0x20000L): player average stats
        flag 18 (0x40000L): full rebind
        flag 19 (0x80000L): position != 1
        flag 20 (0x100000L): position == 1
    flag mapping end*/
}
