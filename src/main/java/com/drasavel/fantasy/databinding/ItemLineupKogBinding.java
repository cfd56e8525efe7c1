/*
 * Binds one lineup slot row. The row shows either an empty placeholder or a player's avatar, name,
 * position, salary and a score, with the score's label and source picked by contest status and the
 * position shown only for baseball. The entry detail, contest and player setters register their
 * objects as observables, set bits in mDirtyFlags and request a rebind. Property changes on those
 * objects come back through onFieldChange, which turns each field id into a bit. executeBindings
 * takes and clears the bits, recomputes only the values whose masks overlap them and writes those
 * values to the views.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.EntryDetail;
import com.drasavel.fantasy.model.entity.LineupPosition;
import com.drasavel.fantasy.model.entity.Player;
import com.drasavel.fantasy.model.myenum.BaseballPosType;
import com.drasavel.fantasy.model.myenum.ContestStatusRearEnd;
import com.drasavel.fantasy.model.myenum.SportId;
import com.drasavel.fantasy.util.ViewBindingAdapters;
import com.jp.promptdialog.util.ScaleBindingAdapters;

/**
 * Each view-writing mask in executeBindings includes bit 4096. invalidateAll sets that bit, so a
 * full pass refreshes every view.
 */
public class ItemLineupKogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView playerAvatar;
    @NonNull
    public final TextView textPosition;
    @NonNull
    public final ImageView ivStatus;
    @Nullable
    private LineupPosition lineupPosition;
    @Nullable
    private EntryDetail entryDetail;
    @NonNull
    private final FrameLayout frameRoot;
    @NonNull
    private final RelativeLayout layoutEmpty;
    @Nullable
    private Contest contest;
    @NonNull
    private final TextView textTop;
    @NonNull
    private final TextView textSubtitle;
    @NonNull
    private final LinearLayout layoutStats;
    @NonNull
    private final TextView textSalary;
    @NonNull
    private final TextView textFightLabel;
    @NonNull
    private final TextView textValue;
    @Nullable
    private Player player;
    @NonNull
    private final ImageView ivBadge;
    @NonNull
    private final RelativeLayout layoutPlayer;
    @NonNull
    private final TextView textName;
    @NonNull
    private final LinearLayout layoutPerformance;
    @NonNull
    private final TextView textRank;
    /**
     * Bit map: 1 lineup position, 2 entry detail, 4 contest, 8 player, 16 sport id, 32 contest
     * status, 64 avatar url, 128 position type, 256 name, 512 salary, 1024 and 2048 player score
     * fields, 4096 full invalidation; higher bits are branch results added during a pass. The -1
     * start is replaced by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemLineupKogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 tells the base class how many observable slots to keep; these are the local field
        // ids 0 to 3 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 4);
        // mapBindings walks the inflated hierarchy and returns the 16 tagged views in an array
        // indexed by their layout order, with the root frame at index 0.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.playerAvatar = (ImageView) bindings[5];
        // Clears the marker tag used to locate this view once the reference is captured; the same
        // step repeats for each bound view.
        this.playerAvatar.setTag(null);
        this.frameRoot = (FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.layoutEmpty = (RelativeLayout) bindings[1];
        this.layoutEmpty.setTag(null);
        this.textTop = (TextView) bindings[10];
        this.textTop.setTag(null);
        this.textSubtitle = (TextView) bindings[11];
        this.textSubtitle.setTag(null);
        this.layoutStats = (LinearLayout) bindings[12];
        this.layoutStats.setTag(null);
        this.textSalary = (TextView) bindings[13];
        this.textSalary.setTag(null);
        this.textFightLabel = (TextView) bindings[14];
        this.textFightLabel.setTag(null);
        this.textValue = (TextView) bindings[15];
        this.textValue.setTag(null);
        this.ivBadge = (ImageView) bindings[2];
        this.ivBadge.setTag(null);
        this.layoutPlayer = (RelativeLayout) bindings[4];
        this.layoutPlayer.setTag(null);
        this.textName = (TextView) bindings[7];
        this.textName.setTag(null);
        this.layoutPerformance = (LinearLayout) bindings[8];
        this.layoutPerformance.setTag(null);
        this.textRank = (TextView) bindings[9];
        this.textRank.setTag(null);
        this.textPosition = (TextView) bindings[6];
        this.textPosition.setTag(null);
        this.ivStatus = (ImageView) bindings[3];
        this.ivStatus.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        this.setRootTag(root);
        // Sets bit 4096 and schedules the first executeBindings, so no view is shown with unbound
        // values.
        this.invalidateAll();
    }

    @NonNull
    public static ItemLineupKogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindable) {
        // Only a view inflated from this layout carries this tag; a null or different tag throws
        // before any field casts run.
        if (!"layout/item_lineup_kog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLineupKogBinding(bindable, view);
    }

    private boolean onChangeContest(Contest object, int fieldId) {
        // Field id 0 reports that the whole object changed, so only the broad contest bit is set.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
                return true;
            }
        }
        // contest status
        if (fieldId == 339) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeEntryDetail(EntryDetail object, int fieldId) {
        // Bit 2 for a whole-object change falls in mask 4114, so the sport id is re-read just as
        // for a specific sport id change.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
                return true;
            }
        }
        // entry sport id
        if (fieldId == 334) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLineupPosition(LineupPosition object, int fieldId) {
        // Setting this bit reaches none of the masks checked in executeBindings.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    private boolean onChangePlayer(Player object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
                return true;
            }
        }
        // player avatar url
        if (fieldId == 273) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
                return true;
            }
        }
        // player position type
        if (fieldId == 291) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
                return true;
            }
        }
        // player name
        if (fieldId == 278) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
                return true;
            }
        }
        // player salary
        if (fieldId == 319) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
                return true;
            }
        }
        // player dppg values
        if (fieldId == 33) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
                return true;
            }
        }
        // Bit 2048, like bit 1024, falls only in mask 7212, so it refreshes the score text and
        // nothing else.
        if (fieldId == 108) {
            synchronized (this) {
                this.mDirtyFlags |= 2048;
                return true;
            }
        }
        return false;
    }

    public void setLineupPosition(@Nullable LineupPosition LineupPosition) {
        this.lineupPosition = LineupPosition;
    }

    public void setEntryDetail(@Nullable EntryDetail EntryDetail) {
        // Slot 1 is listened to from here on, so later property changes reach onChangeEntryDetail;
        // passing null drops the listener.
        this.updateRegistration(1, EntryDetail);
        this.entryDetail = EntryDetail;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // The same id 119 selects this setter in setVariable.
        this.notifyPropertyChanged(119);
        // This only schedules executeBindings; the views do not change until that pass runs.
        super.requestRebind();
    }

    public void setContest(@Nullable Contest Contest) {
        this.updateRegistration(2, Contest);
        this.contest = Contest;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        this.notifyPropertyChanged(85);
        super.requestRebind();
    }

    public void setPlayer(@Nullable Player Player) {
        this.updateRegistration(3, Player);
        this.player = Player;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        this.notifyPropertyChanged(272);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Taking and clearing the flags under the lock keeps any bit set during this pass for
            // the next pass instead of losing it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        EntryDetail entryDetail = this.entryDetail;
        int obtainSportId = 0;
        int obtainContestStatus = 0;
        boolean baseballOrNot = false;
        boolean beforeProcessingOrNot = false;
        Contest contest = this.contest;
        String stringFightLabel = null;
        String obtainPlayerAvatarUrl = null;
        String playerSalary = null;
        String obtainPlayerName = null;
        String obtainPositionType = null;
        String dataValue = null;
        Player player = this.player;
        String playerDppg = null;
        String playerAvgDppg = null;
        int baseballVisibility = 0;
        int layoutEmptyVisibility = 0;
        int layoutPlayerVisibility = 0;
        boolean playerNullOrNot = false;

        // 4114 = 4096 | 16 | 2: a full pass, a new entry detail, or a sport id change.
        if ((dirtyFlags & 4114) != 0) {
            if (entryDetail != null) {
                // read entryDetail.sportId
                obtainSportId = entryDetail.getSportId();
            }
            // A null entry detail leaves the id at 0, and 0 is compared with the ordinal like any
            // other id. The comparison depends on SportId's constant order matching the ids the
            // entity returns.
            baseballOrNot = obtainSportId == SportId.BASEBALL.ordinal();
            if ((dirtyFlags & 4114) != 0) {
                if (baseballOrNot) {
                    dirtyFlags |= 262144;
                } else {
                    dirtyFlags |= 131072;
                }
            }
            // the position is only shown for baseball
            baseballVisibility = baseballOrNot ? 0 : 8;
        }

        // 7212 = 4096 | 2048 | 1024 | 32 | 8 | 4: the status, a new contest or player, or either
        // score field can change which score is shown.
        if ((dirtyFlags & 7212) != 0) {
            if (contest != null) {
                // read contest.status
                obtainContestStatus = contest.getStatus();
            }
            // The status int is compared with an enum ordinal, so the order of
            // ContestStatusRearEnd's constants defines "before processing". A null contest leaves
            // the status at 0.
            beforeProcessingOrNot = obtainContestStatus < ContestStatusRearEnd.PROCESSING.ordinal();
            if ((dirtyFlags & 4132) != 0) {
                if (beforeProcessingOrNot) {
                    dirtyFlags |= 16384;
                } else {
                    dirtyFlags |= 8192;
                }
            }
            // The branch bit set here decides below which of the two score strings is formatted;
            // the other stays null.
            if ((dirtyFlags & 7212) != 0) {
                if (beforeProcessingOrNot) {
                    dirtyFlags |= 4194304;
                } else {
                    dirtyFlags |= 2097152;
                }
            }
            if ((dirtyFlags & 4132) != 0) {
                // The label resource is fetched only when a status or contest change (mask 4132)
                // can alter it.
                stringFightLabel = beforeProcessingOrNot ? this.textFightLabel.getResources().getString(R.string.fight_value_colon) : this.textFightLabel.getResources().getString(R.string.performance_value_colon_2);
            }
        }

        if ((dirtyFlags & 5068) != 0) {
            // 4104 = 4096 | 8: visibility depends only on whether a player object is set, not on
            // its fields.
            if ((dirtyFlags & 4104) != 0) {
                playerNullOrNot = player == null;
                if ((dirtyFlags & 4104) != 0) {
                    if (playerNullOrNot) {
                        dirtyFlags |= 65536;
                        dirtyFlags |= 1048576;
                    } else {
                        dirtyFlags |= 32768;
                        dirtyFlags |= 524288;
                    }
                }
                // Exactly one of the player layout and the empty placeholder is visible: a null
                // player gives 8 and 0, a set player gives 0 and 8.
                layoutPlayerVisibility = playerNullOrNot ? 8 : 0;
                layoutEmptyVisibility = playerNullOrNot ? 0 : 8;
            }
            if ((dirtyFlags & 4616) != 0) {
                // read player.salary
                playerSalary = "" + (player != null ? player.getSalary() : 0);
            }
            if ((dirtyFlags & 4168) != 0) {
                if (player != null) {
                    // read player.playerAvatarUrl
                    obtainPlayerAvatarUrl = player.getPlayerAvatarUrl();
                }
            }
            if ((dirtyFlags & 4360) != 0) {
                if (player != null) {
                    // read player.playerName
                    obtainPlayerName = player.getPlayerName();
                }
            }
            if ((dirtyFlags & 4232) != 0) {
                // A null player passes a null key, and the lookup's result is shown as the
                // position text.
                obtainPositionType = BaseballPosType.getValueByKey(player != null ? player.getPositionType() : null);
            }
        }

        // Example: after setPlayer only bit 8 is set; 8 & 7212 is nonzero, so the status is
        // re-read. If the status is below PROCESSING, bit 4194304 is added and avgDppg is
        // formatted, so 12.5F becomes "12.5".
        if ((dirtyFlags & 6291456) != 0) {
            if ((dirtyFlags & 2097152) != 0) {
                // read player.dppg
                playerDppg = "" + (player != null ? player.getDppg() : 0.0F);
            }
            if ((dirtyFlags & 4194304) != 0) {
                // read player.avgDppg
                playerAvgDppg = "" + (player != null ? player.getAvgDppg() : 0.0F);
            }
        }

        if ((dirtyFlags & 7212) != 0) {
            // Only the string chosen here was computed above; the other branch is still null.
            dataValue = beforeProcessingOrNot ? playerAvgDppg : playerDppg;
        }

        // Sizes, margins and text sizes depend on no bound data, so they are applied only on a
        // full pass and not on every data change.
        if ((dirtyFlags & 4096) != 0) {
            ScaleBindingAdapters.setScaledMarginLeft(this.playerAvatar, 24);
            ScaleBindingAdapters.setScaledLayoutHeight(this.playerAvatar, 50);
            ScaleBindingAdapters.setScaledLayoutWidth(this.playerAvatar, 50);
            ScaleBindingAdapters.setScaledLayoutHeight(this.frameRoot, 70);
            ScaleBindingAdapters.setScaledMarginLeft(this.textTop, 4);
            ScaleBindingAdapters.setScaledMarginRight(this.textTop, 4);
            ScaleBindingAdapters.setScaledTextSize(this.textTop, 11);
            ScaleBindingAdapters.setScaledTextSize(this.textSubtitle, 11);
            ScaleBindingAdapters.setScaledMarginRight(this.layoutStats, 24);
            ScaleBindingAdapters.setScaledMarginLeft(this.ivBadge, 24);
            ScaleBindingAdapters.setScaledLayoutHeight(this.ivBadge, 50);
            ScaleBindingAdapters.setScaledLayoutWidth(this.ivBadge, 50);
            ScaleBindingAdapters.setScaledMarginLeft(this.textName, 24);
            ScaleBindingAdapters.setScaledMarginTop(this.textName, 10);
            ScaleBindingAdapters.setScaledTextSize(this.textName, 13);
            ScaleBindingAdapters.setScaledMarginBottom(this.layoutPerformance, 10);
            ScaleBindingAdapters.setScaledMarginLeft(this.layoutPerformance, 24);
            ScaleBindingAdapters.setScaledTextSize(this.textRank, 11);
            ScaleBindingAdapters.setScaledMarginLeft(this.textPosition, 24);
            ScaleBindingAdapters.setScaledMarginTop(this.textPosition, 10);
            ScaleBindingAdapters.setScaledTextSize(this.textPosition, 13);
            ScaleBindingAdapters.setScaledMarginRight(this.ivStatus, 24);
            ScaleBindingAdapters.setScaledLayoutHeight(this.ivStatus, 20);
            ScaleBindingAdapters.setScaledLayoutWidth(this.ivStatus, 20);
        }

        if ((dirtyFlags & 4168) != 0) {
            // The image is requested at 50 by 50, the same numbers given to the avatar's scaled
            // height and width above.
            ViewBindingAdapters.loadImageWithFallback(this.playerAvatar, obtainPlayerAvatarUrl, 0, (String) null, 50, 50);
        }

        if ((dirtyFlags & 4104) != 0) {
            this.layoutEmpty.setVisibility(layoutEmptyVisibility);
            this.layoutPlayer.setVisibility(layoutPlayerVisibility);
        }

        if ((dirtyFlags & 4108) != 0) {
            // The same helper fills two views: false for the subtitle and true for the rank. It
            // runs when the contest or player object is replaced (4108 = 4096 | 8 | 4), but not on
            // a status change alone.
            ViewBindingAdapters.setPlayerMatchInfoText(this.textSubtitle, false, contest, player);
            ViewBindingAdapters.setPlayerMatchInfoText(this.textRank, true, contest, player);
        }

        if ((dirtyFlags & 4616) != 0) {
            TextViewBindingAdapter.setText(this.textSalary, playerSalary);
        }

        if ((dirtyFlags & 4132) != 0) {
            // On a full pass with a null contest the label still takes one of the two resources,
            // chosen by the zero status.
            TextViewBindingAdapter.setText(this.textFightLabel, stringFightLabel);
        }

        if ((dirtyFlags & 7212) != 0) {
            // Runs on any change in mask 7212, so a switch of status swaps the shown score even
            // when the player's values stay the same.
            TextViewBindingAdapter.setText(this.textValue, dataValue);
        }

        if ((dirtyFlags & 4360) != 0) {
            TextViewBindingAdapter.setText(this.textName, obtainPlayerName);
        }

        if ((dirtyFlags & 4232) != 0) {
            TextViewBindingAdapter.setText(this.textPosition, obtainPositionType);
        }

        if ((dirtyFlags & 4114) != 0) {
            // Example: with sport id equal to the BASEBALL ordinal, baseballVisibility is 0 and
            // the position is shown; any other id gives 8 and removes it from the layout.
            this.textPosition.setVisibility(baseballVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the -1 start value, counts as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The assignment replaces earlier bits rather than adding to them; this is safe
            // because every view-writing mask contains 4096.
            this.mDirtyFlags = 4096;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateRegistration: 1 entry detail, 2 contest, 3
        // player. A true return makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeLineupPosition((LineupPosition) object, fieldId);
            case 1:
                return onChangeEntryDetail((EntryDetail) object, fieldId);
            case 2:
                return onChangeContest((Contest) object, fieldId);
            case 3:
                return onChangePlayer((Player) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each recognised id casts the value to its setter's type, so a value of the wrong type
        // throws ClassCastException. An unknown id returns false and changes nothing.
        if (216 == variableId) {
            setLineupPosition((LineupPosition) variable);
        } else if (119 == variableId) {
            setEntryDetail((EntryDetail) variable);
        } else if (85 == variableId) {
            setContest((Contest) variable);
        } else if (272 == variableId) {
            setPlayer((Player) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
