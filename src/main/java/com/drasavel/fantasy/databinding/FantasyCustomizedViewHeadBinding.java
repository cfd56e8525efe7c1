/*
 * Binds one player's header card: name, salary, avatar, team logo, jersey number, a team label,
 * and the visibility of the number, the logo and an info row, all read from the Player passed to
 * setPlayer. setPlayer registers the player as observed slot 0, so its property changes return
 * through onFieldChange and onChangePlayer, which set one dirty bit per property id.
 * executeBindings takes the bits, derives values only for the masks that match and then writes the
 * views. High bits in its local copy of the flags record which sport branch was taken. The first
 * pass also applies fixed scaled sizes.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.model.entity.Player;
import com.drasavel.fantasy.model.myenum.SportId;

public class FantasyCustomizedViewHeadBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; the three rings are found by id and placed at indexes 12
        // to 14, so they keep their tags and are never written in executeBindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.drasavel.fantasy.R.id.ring1, 12);
        sViewsWithIds.put(com.drasavel.fantasy.R.id.ring2, 13);
        sViewsWithIds.put(com.drasavel.fantasy.R.id.ring3, 14);
    }
    // views
    @NonNull
    public final com.drasavel.fantasy.widget.ScoreRing ring1;
    @NonNull
    public final com.drasavel.fantasy.widget.ScoreRing ring2;
    @NonNull
    public final com.drasavel.fantasy.widget.ScoreRing ring3;
    @NonNull
    public final android.widget.LinearLayout infoLayout;
    @NonNull
    private final android.widget.RelativeLayout ringLayout;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView salaryText;
    @NonNull
    private final android.widget.TextView positionText;
    @NonNull
    public final android.widget.TextView teamText;
    @NonNull
    private final com.drasavel.fantasy.widget.AthleteNum athleteNum;
    @NonNull
    private final android.widget.ImageView teamLogoView;
    /**
     * The observed player; it may be null, and every read in executeBindings then falls back to 0
     * or null.
     */
    @Nullable
    private com.drasavel.fantasy.model.entity.Player mPlayer;
    @NonNull
    private final android.widget.LinearLayout headerLayout;
    @NonNull
    private final android.widget.LinearLayout avatarLayout;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.ImageView avatarView;
    // bits 0x1-0x100 track player property changes, 0x200 requests the initial scaling pass
    private long mDirtyFlags = -1L;

    public FantasyCustomizedViewHeadBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field slot is reserved; setPlayer uses it for the player.
        super(bindingComponent, root, 1);
        // Fifteen slots: 0 to 11 are found through binding tags and have those tags cleared below,
        // while 12 to 14 come from the id map.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ring1 = (com.drasavel.fantasy.widget.ScoreRing) bindings[12];
        this.ring2 = (com.drasavel.fantasy.widget.ScoreRing) bindings[13];
        this.ring3 = (com.drasavel.fantasy.widget.ScoreRing) bindings[14];
        this.infoLayout = (android.widget.LinearLayout) bindings[8];
        this.infoLayout.setTag(null);
        this.ringLayout = (android.widget.RelativeLayout) bindings[4];
        this.ringLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[5];
        this.nameText.setTag(null);
        this.salaryText = (android.widget.TextView) bindings[6];
        this.salaryText.setTag(null);
        this.positionText = (android.widget.TextView) bindings[10];
        this.positionText.setTag(null);
        this.teamText = (android.widget.TextView) bindings[7];
        this.teamText.setTag(null);
        this.athleteNum = (com.drasavel.fantasy.widget.AthleteNum) bindings[9];
        this.athleteNum.setTag(null);
        this.teamLogoView = (android.widget.ImageView) bindings[11];
        this.teamLogoView.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.avatarLayout = (android.widget.LinearLayout) bindings[2];
        this.avatarLayout.setTag(null);
        this.avatarView = (android.widget.ImageView) bindings[3];
        this.avatarView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FantasyCustomizedViewHeadBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_fantasy_customized_view_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FantasyCustomizedViewHeadBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 alone is enough for a full refresh, because every mask tested in
                // executeBindings includes it.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 272 is known; the cast throws ClassCastException for a value that is not a
        // Player, and any other id returns false.
        if (272 == variableId) {
            setPlayer((com.drasavel.fantasy.model.entity.Player) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPlayer(@Nullable com.drasavel.fantasy.model.entity.Player Player) {
        // Registers the new player in slot 0, replacing any earlier registration there, so its
        // later property changes reach onFieldChange; bit 0x1 is part of every per-view mask, so a
        // new player refreshes all player-driven views.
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
        // Slot 0 is the only slot registered, and setPlayer registers it.
        switch (localFieldId) {
            case 0 :
                return onChangePlayer((com.drasavel.fantasy.model.entity.Player) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each reported property id to one dirty bit. The masks in executeBindings decide what
     * each bit refreshes: 0x2 the avatar, 0x4 the name, 0x8 the salary, 0x10 the sport-based
     * visibilities and the team label, 0x20 and 0x40 the team label, 0x80 the jersey number and
     * 0x100 the team logo. An unknown id sets nothing and returns false.
     */
    private boolean onChangePlayer(com.drasavel.fantasy.model.entity.Player Player, int fieldId) {
        // field id 0 stands for a change of all properties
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
        else if (fieldId == 278) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 319) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 334) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 348) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 105) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 210) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 347) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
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
        String avatarUrl = null;
        String teamLogoUrl = null;
        String salary = null;
        String jerseyNumber = null;
        String playerName = null;
        Player player = mPlayer;
        int sportId;
        boolean isKog;
        boolean isFootball;
        // 0x3ff covers every bit stored in mDirtyFlags; when none is set, the sport flags stay
        // false and 0 and no values are derived.
        if ((dirtyFlags & 0x3ffL) != 0) {
            if ((dirtyFlags & 0x281L) != 0) {
                // With no player the number falls back to 0, so the text becomes "0".
                jerseyNumber = String.valueOf(player != null ? player.getJerseyNumber() : 0);
            }
            if ((dirtyFlags & 0x209L) != 0) {
                int salaryValue = player != null ? player.getSalary() : 0;
                // The text is the dollar_sign resource, a space, then the number; a salary of 5000
                // gives that resource followed by " 5000", and a missing player gives " 0" after
                // it.
                salary = this.salaryText.getResources().getString(R.string.dollar_sign) + " " + salaryValue;
            }
            // URLs and the name stay null without a player, and the image loader and setText then
            // receive null.
            if ((dirtyFlags & 0x203L) != 0 && player != null) {
                avatarUrl = player.getPlayerAvatarUrl();
            }
            if ((dirtyFlags & 0x301L) != 0 && player != null) {
                teamLogoUrl = player.getTeamLogoUrl();
            }
            if ((dirtyFlags & 0x205L) != 0 && player != null) {
                playerName = player.getPlayerName();
            }
            // 0x271 (new player, sport, either team-label bit, or first pass) needs the sport id;
            // the inner 0x211 test skips the football check when only a label bit changed.
            if ((dirtyFlags & 0x271L) != 0) {
                if (player != null) {
                    sportId = player.getSportId();
                } else {
                    sportId = 0;
                }
                if ((dirtyFlags & 0x211L) != 0) {
                    isFootball = sportId == SportId.FOOTBALL.ordinal();
                    if ((dirtyFlags & 0x211L) != 0) {
                        if (isFootball) {
                            // The branch taken is recorded only in the local copy: 0x200000 for
                            // football and 0x100000 for any other sport; later lines test these
                            // bits instead of comparing the sport again.
                            dirtyFlags |= 0x200000L;
                        } else {
                            dirtyFlags |= 0x100000L;
                        }
                    }
                } else {
                    isFootball = false;
                }
                isKog = sportId == SportId.KOG.ordinal();
                if ((dirtyFlags & 0x271L) != 0) {
                    if (isKog) {
                        // 0x80000 marks KOG and 0x40000 every other sport, so 0xc0000 below
                        // matches whenever this block ran.
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
            } else {
                isFootball = false;
                sportId = 0;
                isKog = false;
            }
        } else {
            isFootball = false;
            sportId = 0;
            isKog = false;
        }
        // becomes true for football or basketball players
        boolean showsInfo = (dirtyFlags & 0x100000L) != 0 && sportId == SportId.BASKETBALL.ordinal();
        // The default position is read only for sports other than KOG, since only their label
        // includes it.
        String defaultPosition = (dirtyFlags & 0x40000L) != 0 && player != null ? player.getDefaultPosition() : null;
        String teamName;
        String teamAndPosition;
        if ((dirtyFlags & 0xc0000L) != 0) {
            if (player != null) {
                teamName = player.getTeamName();
            } else {
                teamName = null;
            }
            if ((dirtyFlags & 0x40000L) != 0) {
                // Example: team name X and default position PG give the label "X - PG", while a
                // KOG player shows just X.
                teamAndPosition = teamName + " - " + defaultPosition;
            } else {
                teamAndPosition = null;
            }
        } else {
            teamName = null;
            teamAndPosition = null;
        }
        // KOG players show only the team name
        String teamLabel = (dirtyFlags & 0x271L) != 0 ? (isKog ? teamName : teamAndPosition) : null;
        int infoVisibility;
        // Football forces showsInfo to true here; the pair 0x800 and 0x20000 or the pair 0x400 and
        // 0x10000 records the outcome, and 0x10000 (info hidden) gates the baseball check below.
        if ((dirtyFlags & 0x211L) != 0) {
            if (isFootball) {
                showsInfo = true;
            }
            if ((dirtyFlags & 0x211L) != 0) {
                if (showsInfo) {
                    dirtyFlags |= 0x800L | 0x20000L;
                } else {
                    dirtyFlags |= 0x400L | 0x10000L;
                }
            }
            infoVisibility = showsInfo ? View.VISIBLE : View.GONE;
        } else {
            showsInfo = false;
            // These zero values are never applied, because the visibility writes need the same
            // 0x211 mask.
            infoVisibility = 0;
        }
        // becomes true for football, basketball or baseball players
        boolean showsJerseyNumber = (dirtyFlags & 0x10000L) != 0 && sportId == SportId.BASEBALL.ordinal();
        int jerseyNumberVisibility;
        int teamLogoVisibility;
        // The jersey number and the team logo always get opposite visibilities. Example: a
        // baseball player leaves showsInfo false, so 0x10000 is set and the baseball check passes;
        // the number is shown while the logo and the info row are hidden.
        if ((dirtyFlags & 0x211L) != 0) {
            if (showsInfo) {
                showsJerseyNumber = true;
            }
            if ((dirtyFlags & 0x211L) != 0) {
                if (showsJerseyNumber) {
                    dirtyFlags |= 0x2000L | 0x8000L;
                } else {
                    dirtyFlags |= 0x1000L | 0x4000L;
                }
            }
            jerseyNumberVisibility = showsJerseyNumber ? View.VISIBLE : View.GONE;
            teamLogoVisibility = showsJerseyNumber ? View.GONE : View.VISIBLE;
        } else {
            teamLogoVisibility = 0;
            jerseyNumberVisibility = 0;
        }
        // First pass only: fixed base sizes for paddings, margins, text sizes and view dimensions
        // go through the scaling adapters.
        if ((dirtyFlags & 0x200L) != 0) {

            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingLeft(this.headerLayout, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingRight(this.headerLayout, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingTop(this.headerLayout, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.positionText, 10);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.positionText, 80);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.teamLogoView, 30);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.teamLogoView, 10);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.teamLogoView, 72);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.teamLogoView, 52);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.avatarLayout, 64);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.avatarView, 44);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.ringLayout, 10);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.athleteNum, 110);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.athleteNum, 150);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.nameText, 15);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.salaryText, 10);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.salaryText, 15);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.infoLayout, 30);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.infoLayout, 100);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.teamText, 13);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            // positionText receives the jersey number string built above.
            TextViewBindingAdapter.setText(this.positionText, jerseyNumber);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            this.positionText.setVisibility(jerseyNumberVisibility);
            this.teamLogoView.setVisibility(teamLogoVisibility);
            this.infoLayout.setVisibility(infoVisibility);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // The 52 and 72 passed to the loader equal the width and height the first pass gives
            // teamLogoView.
            com.drasavel.fantasy.util.ViewBindingAdapters.loadImage(this.teamLogoView, teamLogoUrl, 52, 72);
        }
        if ((dirtyFlags & 0x203L) != 0) {
            com.drasavel.fantasy.util.ViewBindingAdapters.loadImage(this.avatarView, avatarUrl, 0, 0);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, playerName);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            TextViewBindingAdapter.setText(this.salaryText, salary);
        }
        if ((dirtyFlags & 0x271L) != 0) {
            TextViewBindingAdapter.setText(this.teamText, teamLabel);
        }
    }
}
