/*
 * Binds one contest-detail row: an entries line over up to three top players, each with a name, a
 * team and a choose-rate bar, and it passes the item on to an included parent layout binding.
 * setItem and the observers on the item, its expanded contest and the three players set bits in
 * dirtyFlags. executeBindings later takes and clears those bits, reads the model and writes only
 * the views whose masks match. Five observer slots are used: 0 for the contest, 1 for the item,
 * and 2 to 4 for list entries, which are re-registered on every pass. A full invalidation also
 * applies fixed scaled sizes, margins, paddings and text sizes.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.model.entity.ContestExpanded;
import com.drasavel.fantasy.model.entity.ItemMain;
import com.drasavel.fantasy.model.entity.Player;
import com.drasavel.fantasy.util.ViewBindingAdapters;
import com.drasavel.fantasy.widget.PercentBar;
import com.jp.promptdialog.util.ScaleBindingAdapters;

import java.util.List;

public class ItemMainChildContestDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView arrowOne;
    @NonNull
    public final ImageView arrowThree;
    @NonNull
    public final ImageView arrowTwo;
    @NonNull
    public final ImageView avatarFirst;
    @NonNull
    public final ImageView avatarSecond;
    @NonNull
    public final ImageView avatarThird;
    @NonNull
    public final ImageView badgeOne;
    @NonNull
    public final ImageView badgeThree;
    @NonNull
    public final ImageView badgeTwo;
    @NonNull
    private final LinearLayout cardLayout;
    @NonNull
    private final LinearLayout contentRow;
    /**
     * Pending-change bits, always changed under synchronized(this). 0x1 to 0x10 mark whole-object
     * changes, 0x20 and 0x40 the two entry figures, 0x80 the top-player list, 0x100 to 0x10000
     * each player's name, team or rate, and 0x20000 a full invalidation. Bits from 0x40000 up
     * exist only in executeBindings' local copy.
     */
    private long dirtyFlags;
    @NonNull
    private final LinearLayout entriesRow;
    @NonNull
    private final RelativeLayout firstPlayerInfo;
    @NonNull
    private final TextView firstPlayerLabel;
    @NonNull
    private final TextView firstPlayerName;
    @NonNull
    private final TextView firstTeamName;
    @NonNull
    private final LinearLayout footerRow;
    /**
     * Found by view id at slot 34 rather than by a binding tag, so no tag is cleared for it, and
     * no binding writes to it.
     */
    @NonNull
    public final LinearLayout host;
    /**
     * When null, the contest stays null, so the entries read 0/0 and all three player rows are
     * blanked.
     */
    @Nullable
    private ItemMain item;
    /**
     * Binding of the included parent layout at slot 33. It receives the same item and is executed
     * at the end of every pass.
     */
    @Nullable
    private final ItemMainParentBinding parentBinding;
    /**
     * Choose-rate bar of the first row, fed from list index 0.
     */
    @NonNull
    private final PercentBar percentBarSectionOnePercent;
    /**
     * Choose-rate bar of the second row, fed from list index 1.
     */
    @NonNull
    private final PercentBar percentBarSectionOnePercent1;
    /**
     * Choose-rate bar of the third row, fed from list index 2.
     */
    @NonNull
    private final PercentBar percentBarSectionThreePercent;
    /**
     * Found through its id at slot 35 and never written by this class.
     */
    @NonNull
    public final PercentBar percentBarWhole;
    @NonNull
    private final LinearLayout playersLayout;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView secondPlayerLabel;
    @NonNull
    private final TextView secondPlayerName;
    @NonNull
    private final LinearLayout secondPlayerRow;
    @NonNull
    private final TextView secondTeamName;
    @NonNull
    private final LinearLayout sectionOne;
    @NonNull
    private final RelativeLayout sectionThree;
    @NonNull
    private final TextView sectionThreeName;
    @NonNull
    private final TextView sectionThreePoints;
    @NonNull
    private final TextView sectionThreeTeam;
    @NonNull
    private final RelativeLayout sectionTwo;
    @NonNull
    private final TextView titleText;

    static {
        // 36 slots cover the tagged views 0 to 32, the included parent at 33 and the two id-only
        // views at 34 and 35.
        IncludedLayouts includedLayouts = new IncludedLayouts(36);
        sIncludes = includedLayouts;
        // The root at index 0 includes the parent item layout, and that layout's binding is stored
        // in slot 33.
        includedLayouts.setIncludes(0, new String[]{"item_main_fragment_parent"}, new int[]{33}, new int[]{R.layout.item_main_fragment_parent});
        // Views located by resource id instead of a binding tag, mapped to their slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.host, 34);
        sViewsWithIds.put(R.id.percent_bar_whole, 35);
    }

    public ItemMainChildContestDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves five observable slots, 0 to 4. These are filled by updateRegistration and
        // routed back through onFieldChange.
        super(bindingComponent, root, 5);
        // This value is replaced by invalidateAll at the end of the constructor.
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds);
        this.avatarFirst = (ImageView) bindings[7];
        // Each tagged view has its binding tag cleared once it is mapped, so the tag is left free
        // for other uses.
        this.avatarFirst.setTag(null);
        this.avatarSecond = (ImageView) bindings[8];
        this.avatarSecond.setTag(null);
        this.avatarThird = (ImageView) bindings[9];
        this.avatarThird.setTag(null);
        this.host = (LinearLayout) bindings[34];
        this.badgeOne = (ImageView) bindings[3];
        this.badgeOne.setTag(null);
        this.badgeTwo = (ImageView) bindings[4];
        this.badgeTwo.setTag(null);
        this.badgeThree = (ImageView) bindings[5];
        this.badgeThree.setTag(null);
        this.parentBinding = (ItemMainParentBinding) bindings[33];
        // Makes this binding the container of the included one, so rebind requests coming from it
        // are routed through here.
        setContainedBinding(this.parentBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardLayout = (LinearLayout) bindings[1];
        this.cardLayout.setTag(null);
        this.entriesRow = (LinearLayout) bindings[10];
        this.entriesRow.setTag(null);
        this.titleText = (TextView) bindings[11];
        this.titleText.setTag(null);
        this.contentRow = (LinearLayout) bindings[12];
        this.contentRow.setTag(null);
        this.firstPlayerInfo = (RelativeLayout) bindings[14];
        this.firstPlayerInfo.setTag(null);
        this.firstPlayerName = (TextView) bindings[15];
        this.firstPlayerName.setTag(null);
        this.firstTeamName = (TextView) bindings[16];
        this.firstTeamName.setTag(null);
        this.firstPlayerLabel = (TextView) bindings[17];
        this.firstPlayerLabel.setTag(null);
        this.percentBarSectionOnePercent = (PercentBar) bindings[18];
        this.percentBarSectionOnePercent.setTag(null);
        this.sectionOne = (LinearLayout) bindings[19];
        this.sectionOne.setTag(null);
        this.playersLayout = (LinearLayout) bindings[2];
        this.playersLayout.setTag(null);
        this.sectionTwo = (RelativeLayout) bindings[21];
        this.sectionTwo.setTag(null);
        this.secondPlayerName = (TextView) bindings[22];
        this.secondPlayerName.setTag(null);
        this.secondTeamName = (TextView) bindings[23];
        this.secondTeamName.setTag(null);
        this.secondPlayerLabel = (TextView) bindings[24];
        this.secondPlayerLabel.setTag(null);
        this.percentBarSectionOnePercent1 = (PercentBar) bindings[25];
        this.percentBarSectionOnePercent1.setTag(null);
        this.secondPlayerRow = (LinearLayout) bindings[26];
        this.secondPlayerRow.setTag(null);
        this.sectionThree = (RelativeLayout) bindings[28];
        this.sectionThree.setTag(null);
        this.sectionThreeName = (TextView) bindings[29];
        this.sectionThreeName.setTag(null);
        this.sectionThreeTeam = (TextView) bindings[30];
        this.sectionThreeTeam.setTag(null);
        this.sectionThreePoints = (TextView) bindings[31];
        this.sectionThreePoints.setTag(null);
        this.percentBarSectionThreePercent = (PercentBar) bindings[32];
        this.percentBarSectionThreePercent.setTag(null);
        this.footerRow = (LinearLayout) bindings[6];
        this.footerRow.setTag(null);
        this.percentBarWhole = (PercentBar) bindings[35];
        this.arrowOne = (ImageView) bindings[13];
        this.arrowOne.setTag(null);
        this.arrowTwo = (ImageView) bindings[20];
        this.arrowTwo.setTag(null);
        this.arrowThree = (ImageView) bindings[27];
        this.arrowThree.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, which includes the scaling block.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any local bit counts as pending. Otherwise the included binding decides.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.parentBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the layout scaling pass is pending after a full invalidation
            this.dirtyFlags = 0x20000L;
        }
        // Every mask in executeBindings contains 0x20000, so this single bit reruns every branch.
        // The included binding is invalidated too.
        this.parentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 208 is the item's variable id. Any other id leaves the binding unchanged and returns
        // false.
        if (208 == variableId) {
            setItem((ItemMain) variable);
            return true;
        }
        return false;
    }

    public void setItem(@Nullable ItemMain Item) {
        // Moves slot 1's observer from the old item to the new one. Passing null only unregisters
        // it.
        updateRegistration(1, Item);
        this.item = Item;
        synchronized (this) {
            // Bit 2 also belongs to every mask that re-reads the contest, so a new item refreshes
            // the title and all player rows.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the updateRegistration slot: 0 contest, 1 item, 2 list index 0, 3 list
        // index 2, 4 list index 1. Returning true requests a rebind, and false ignores the change.
        switch (localFieldId) {
            case 0:
                return onChangeExpanded((ContestExpanded) object, fieldId);
            case 1:
                return onChangeItem((ItemMain) object, fieldId);
            case 2:
                return onChangeFirstPlayer((Player) object, fieldId);
            case 3:
                return onChangeSecondPlayer((Player) object, fieldId);
            case 4:
                return onChangeThirdPlayer((Player) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeExpanded(ContestExpanded expanded, int fieldId) {
        // fieldId 0 means the whole observed object reported a change. Bit 1 is in every player
        // and title mask.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 117) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 118) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (fieldId != 356) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        }
    }

    private boolean onChangeItem(ItemMain Item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 127) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
    }

    /**
     * Slot 2 holds list index 0. In its bits, 278 dirties the name text, 348 the team text and 274
     * the choose-rate bar.
     */
    private boolean onChangeFirstPlayer(Player FirstPlayer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 278) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == 348) {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            return true;
        } else if (fieldId != 274) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
            return true;
        }
    }

    /**
     * Called for slot 3, which executeBindings fills with list index 2. Its bits therefore drive
     * the third row: 0x800 name, 0x1000 team, 0x2000 bar.
     */
    private boolean onChangeSecondPlayer(Player SecondPlayer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 278) {
            synchronized (this) {
                this.dirtyFlags |= 2048;
            }
            return true;
        } else if (fieldId == 348) {
            synchronized (this) {
                this.dirtyFlags |= 4096;
            }
            return true;
        } else if (fieldId != 274) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 8192;
            }
            return true;
        }
    }

    /**
     * Called for slot 4, which is filled with list index 1. Its bits drive the second row: 0x4000
     * name, 0x8000 team, 0x10000 the percentBarSectionOnePercent1 bar.
     */
    private boolean onChangeThirdPlayer(Player ThirdPlayer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 278) {
            synchronized (this) {
                this.dirtyFlags |= 16384;
            }
            return true;
        } else if (fieldId == 348) {
            synchronized (this) {
                this.dirtyFlags |= 32768;
            }
            return true;
        } else if (fieldId != 274) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 65536;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Bits are taken and cleared under the lock, so a change arriving during the pass sets
        // fresh bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean hasFirstPlayer = false;
        boolean hasSecondPlayer = false;
        boolean hasThirdPlayer = false;
        int entriesCount = 0;
        int entriesLimit = 0;
        float firstChooseRate = 0.0f;
        float secondChooseRate = 0.0f;
        float thirdChooseRate = 0.0f;
        String entriesText = null;
        String firstNameText = null;
        String thirdTeamText = null;
        List<Player> topChooseRatePlayers = null;
        ContestExpanded expandedContest = null;
        ItemMain itemMain = this.item;
        Player firstPlayer = null;
        Player secondPlayer = null;
        Player thirdPlayer = null;
        // 0x3ffff covers every bit an observer or invalidation can set. The derived bits from
        // 0x40000 up are added only inside this block.
        if ((dirtyFlags & 0x3ffffL) != 0) {
            if (itemMain != null) {
                expandedContest = itemMain.getExpandedContest();
            }
            // Re-registering slot 0 on each pass moves the observer when the item's contest was
            // replaced. A null contest only unregisters.
            updateRegistration(0, expandedContest);
            if ((dirtyFlags & 0x20063L) != 0) {
                if (expandedContest != null) {
                    entriesCount = expandedContest.getEntriesCount();
                    entriesLimit = expandedContest.getEntriesLimit();
                }
                // With no contest, both numbers stay 0 and the text ends in 0/0. For example, 12
                // entries against a limit of 50 gives the fixed prefix, a space and 12/50.
                entriesText = "\u53c2\u4e0e\u4eba\u6570 " + entriesCount + "/" + entriesLimit;
            }
            // 0x3ff9f is every base bit except the two entry figures, so it covers whatever can
            // affect a player row.
            if ((dirtyFlags & 0x3ff9fL) != 0) {
                if (expandedContest != null) {
                    topChooseRatePlayers = expandedContest.getTopChooseRatePlayers();
                }
                // The list size is needed only when a name or team text may change. The rate-only
                // bits 0x400, 0x2000 and 0x10000 are left out of 0x2db9f.
                if ((dirtyFlags & 0x2db9fL) != 0) {
                    // A null list counts as size 0, so all three rows get blank texts.
                    int size = topChooseRatePlayers != null ? topChooseRatePlayers.size() : 0;
                    if ((dirtyFlags & 0x20387L) != 0) {
                        hasFirstPlayer = size >= 1;
                        if ((dirtyFlags & 0x20187L) != 0) {
                            // Derived bits record the outcome. 0x200000 means the first name is
                            // fetched below, and 0x100000 means it is blanked. The team uses
                            // 0x800000 and 0x400000 in the same way.
                            dirtyFlags |= hasFirstPlayer ? 0x200000L : 0x100000L;
                        }
                        if ((dirtyFlags & 0x20287L) != 0) {
                            dirtyFlags |= hasFirstPlayer ? 0x800000L : 0x400000L;
                        }
                    }
                    if ((dirtyFlags & 0x2188bL) != 0) {
                        // For example, a list of two players gives size 2, so this is false while
                        // the first two checks are true. The third name and team then become empty
                        // strings.
                        hasThirdPlayer = size >= 3;
                        if ((dirtyFlags & 0x2108bL) != 0) {
                            dirtyFlags |= hasThirdPlayer ? 0x80000L : 0x40000L;
                        }
                        if ((dirtyFlags & 0x2088bL) != 0) {
                            dirtyFlags |= hasThirdPlayer ? 0x8000000L : 0x4000000L;
                        }
                    }
                    if ((dirtyFlags & 0x2c093L) != 0) {
                        hasSecondPlayer = size >= 2;
                        if ((dirtyFlags & 0x24093L) != 0) {
                            dirtyFlags |= hasSecondPlayer ? 0x2000000L : 0x1000000L;
                        }
                        if ((dirtyFlags & 0x28093L) != 0) {
                            dirtyFlags |= hasSecondPlayer ? 0x20000000L : 0x10000000L;
                        }
                    }
                }
                if ((dirtyFlags & 0x20487L) != 0) {
                    // getFromList returns null for a null list or an index past the end. A missing
                    // player therefore leaves its rate at 0.
                    firstPlayer = topChooseRatePlayers != null ? getFromList(topChooseRatePlayers, 0) : null;
                    // Slot 2 follows whatever object now sits at index 0, so a reordered list
                    // moves the observer too.
                    updateRegistration(2, firstPlayer);
                    if (firstPlayer != null) {
                        firstChooseRate = firstPlayer.getPlayerChooseRate();
                    }
                }
                if ((dirtyFlags & 0x2208bL) != 0) {
                    thirdPlayer = topChooseRatePlayers != null ? getFromList(topChooseRatePlayers, 2) : null;
                    updateRegistration(3, thirdPlayer);
                    thirdChooseRate = thirdPlayer != null ? thirdPlayer.getPlayerChooseRate() : 0.0f;
                }
                if ((dirtyFlags & 0x30093L) != 0) {
                    secondPlayer = topChooseRatePlayers != null ? getFromList(topChooseRatePlayers, 1) : null;
                    updateRegistration(4, secondPlayer);
                    if (secondPlayer != null) {
                        secondChooseRate = secondPlayer.getPlayerChooseRate();
                    }
                }
            }
        }
        String firstName = null;
        String firstTeam = null;
        // Index 0 is read again here because the fetch above runs only under the rate mask
        // 0x20487. The name and team need the player whenever their true bits are set, for example
        // after a change to 0x100 alone.
        if ((dirtyFlags & 0xa00000L) != 0) {
            if (topChooseRatePlayers != null) {
                firstPlayer = getFromList(topChooseRatePlayers, 0);
            }
            updateRegistration(2, firstPlayer);
            if ((dirtyFlags & 0x200000L) != 0 && firstPlayer != null) {
                firstName = firstPlayer.getPlayerName();
            }
            if ((dirtyFlags & 0x800000L) != 0 && firstPlayer != null) {
                firstTeam = firstPlayer.getTeamName();
            }
        }
        String thirdTeam = null;
        String thirdName = null;
        // Same re-read for index 2, which feeds the third row's team and name when their true bits
        // were set above.
        if ((dirtyFlags & 0x8080000L) != 0) {
            if (topChooseRatePlayers != null) {
                thirdPlayer = getFromList(topChooseRatePlayers, 2);
            }
            updateRegistration(3, thirdPlayer);
            if ((dirtyFlags & 0x80000L) != 0 && thirdPlayer != null) {
                thirdTeam = thirdPlayer.getTeamName();
            }
            if ((dirtyFlags & 0x8000000L) != 0 && thirdPlayer != null) {
                thirdName = thirdPlayer.getPlayerName();
            }
        }
        String secondTeam = null;
        String secondName = null;
        // Same re-read for index 1, which feeds the second row.
        if ((dirtyFlags & 0x22000000L) != 0) {
            if (topChooseRatePlayers != null) {
                secondPlayer = getFromList(topChooseRatePlayers, 1);
            }
            updateRegistration(4, secondPlayer);
            if ((dirtyFlags & 0x20000000L) != 0 && secondPlayer != null) {
                secondTeam = secondPlayer.getTeamName();
            }
            if ((dirtyFlags & 0x2000000L) != 0 && secondPlayer != null) {
                secondName = secondPlayer.getPlayerName();
            }
        }
        // A false has-flag writes an empty string, so a row left over from a longer list is
        // cleared. A null result on the lines below means that view is not touched in this pass.
        if ((dirtyFlags & 0x2108bL) != 0) {
            thirdTeamText = hasThirdPlayer ? thirdTeam : "";
        }
        if ((dirtyFlags & 0x20187L) != 0) {
            firstNameText = hasFirstPlayer ? firstName : "";
        }
        String firstTeamText = (dirtyFlags & 0x20287L) != 0 ? (hasFirstPlayer ? firstTeam : "") : null;
        String secondNameText = (dirtyFlags & 0x24093L) != 0 ? (hasSecondPlayer ? secondName : "") : null;
        String thirdNameText = (dirtyFlags & 0x2088bL) != 0 ? (hasThirdPlayer ? thirdName : "") : null;
        String secondTeamText = (dirtyFlags & 0x28093L) != 0 ? (hasSecondPlayer ? secondTeam : "") : null;
        // Fixed design figures applied only on full invalidation. Each figure is passed to the
        // scaling adapters, which resize or restyle that view from it. Item changes never rerun
        // this block.
        if ((dirtyFlags & 0x20000L) != 0) {
            ScaleBindingAdapters.setScaledLayoutHeight(this.avatarFirst, 32);
            ScaleBindingAdapters.setScaledLayoutHeight(this.avatarSecond, 32);
            ScaleBindingAdapters.setScaledLayoutHeight(this.avatarThird, 32);
            ScaleBindingAdapters.setScaledLayoutHeight(this.badgeOne, 32);
            ScaleBindingAdapters.setScaledLayoutHeight(this.badgeTwo, 32);
            ScaleBindingAdapters.setScaledLayoutHeight(this.badgeThree, 32);
            ScaleBindingAdapters.setScaledMarginTop(this.rootLayout, 20);
            ScaleBindingAdapters.setScaledMarginTop(this.cardLayout, 10);
            ScaleBindingAdapters.setScaledPaddingBottom(this.cardLayout, 10);
            ScaleBindingAdapters.setScaledPaddingLeft(this.cardLayout, 10);
            ScaleBindingAdapters.setScaledPaddingRight(this.cardLayout, 10);
            ScaleBindingAdapters.setScaledPaddingTop(this.cardLayout, 10);
            ScaleBindingAdapters.setScaledMarginTop(this.entriesRow, 10);
            ScaleBindingAdapters.setScaledTextSize(this.titleText, 10);
            ScaleBindingAdapters.setScaledLayoutHeight(this.contentRow, 40);
            ScaleBindingAdapters.setScaledMarginLeft(this.firstPlayerInfo, 8);
            ScaleBindingAdapters.setScaledTextSize(this.firstPlayerName, 10);
            ScaleBindingAdapters.setScaledTextSize(this.firstTeamName, 9);
            ScaleBindingAdapters.setScaledTextSize(this.firstPlayerLabel, 9);
            ScaleBindingAdapters.setScaledMarginLeft(this.percentBarSectionOnePercent, 4);
            ScaleBindingAdapters.setScaledMarginBottom(this.sectionOne, 4);
            ScaleBindingAdapters.setScaledMarginTop(this.sectionOne, 4);
            ScaleBindingAdapters.setScaledLayoutHeight(this.sectionOne, 40);
            ScaleBindingAdapters.setScaledPaddingRight(this.playersLayout, 10);
            ScaleBindingAdapters.setScaledMarginLeft(this.sectionTwo, 8);
            ScaleBindingAdapters.setScaledTextSize(this.secondPlayerName, 10);
            ScaleBindingAdapters.setScaledTextSize(this.secondTeamName, 9);
            ScaleBindingAdapters.setScaledTextSize(this.secondPlayerLabel, 9);
            ScaleBindingAdapters.setScaledMarginLeft(this.percentBarSectionOnePercent1, 4);
            ScaleBindingAdapters.setScaledMarginTop(this.secondPlayerRow, 4);
            ScaleBindingAdapters.setScaledLayoutHeight(this.secondPlayerRow, 40);
            ScaleBindingAdapters.setScaledMarginLeft(this.sectionThree, 8);
            ScaleBindingAdapters.setScaledTextSize(this.sectionThreeName, 10);
            ScaleBindingAdapters.setScaledTextSize(this.sectionThreeTeam, 9);
            ScaleBindingAdapters.setScaledTextSize(this.sectionThreePoints, 9);
            ScaleBindingAdapters.setScaledMarginLeft(this.percentBarSectionThreePercent, 4);
            ScaleBindingAdapters.setScaledMarginTop(this.footerRow, 8);
            ScaleBindingAdapters.setScaledLayoutHeight(this.arrowOne, 40);
            ScaleBindingAdapters.setScaledLayoutWidth(this.arrowOne, 36);
            // Only arrowTwo also goes through the screen-ratio adapters, using the same 36 and 40
            // figures, with false as the final height argument.
            ViewBindingAdapters.setWidthByScreenRatio((View) this.arrowTwo, 36);
            ScaleBindingAdapters.setScaledLayoutHeight(this.arrowTwo, 40);
            ScaleBindingAdapters.setScaledLayoutWidth(this.arrowTwo, 36);
            ViewBindingAdapters.setHeightByScreenRatio(this.arrowTwo, 40, false);
            ScaleBindingAdapters.setScaledLayoutHeight(this.arrowThree, 40);
            ScaleBindingAdapters.setScaledLayoutWidth(this.arrowThree, 36);
        }
        // The included parent layout gets the same item, including null, on item changes and on
        // full invalidations.
        if ((dirtyFlags & 0x20002L) != 0) {
            this.parentBinding.setItemMain(itemMain);
        }
        if ((dirtyFlags & 0x20063L) != 0) {
            // The title view carries the entries text built above, not a contest name.
            TextViewBindingAdapter.setText(this.titleText, entriesText);
        }
        if ((dirtyFlags & 0x20187L) != 0) {
            TextViewBindingAdapter.setText(this.firstPlayerName, firstNameText);
        }
        if ((dirtyFlags & 0x20287L) != 0) {
            TextViewBindingAdapter.setText(this.firstTeamName, firstTeamText);
        }
        if ((dirtyFlags & 0x20487L) != 0) {
            // The bar receives the raw choose-rate float, which is 0 when index 0 is absent.
            this.percentBarSectionOnePercent.setPercentBarPercent(firstChooseRate);
        }
        if ((dirtyFlags & 0x24093L) != 0) {
            TextViewBindingAdapter.setText(this.secondPlayerName, secondNameText);
        }
        if ((dirtyFlags & 0x28093L) != 0) {
            TextViewBindingAdapter.setText(this.secondTeamName, secondTeamText);
        }
        if ((dirtyFlags & 0x30093L) != 0) {
            // The second-row bar is fed from list index 1, with 0 when fewer than two players
            // exist.
            this.percentBarSectionOnePercent1.setPercentBarPercent(secondChooseRate);
        }
        if ((dirtyFlags & 0x2088bL) != 0) {
            TextViewBindingAdapter.setText(this.sectionThreeName, thirdNameText);
        }
        if ((dirtyFlags & 0x2108bL) != 0) {
            TextViewBindingAdapter.setText(this.sectionThreeTeam, thirdTeamText);
        }
        if ((dirtyFlags & 0x2208bL) != 0) {
            // The third-row bar is fed from list index 2, with 0 when fewer than three players
            // exist.
            this.percentBarSectionThreePercent.setPercentBarPercent(thirdChooseRate);
        }
        // Runs the included binding's pending work after this binding's views have been written.
        executeBindingsOn(this.parentBinding);
    }

    @NonNull
    public static ItemMainChildContestDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string. Any other view is rejected with a
        // RuntimeException that shows the tag it had.
        if ("layout/item_main_fragment_child_contest_detail_0".equals(view.getTag())) {
            return new ItemMainChildContestDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
