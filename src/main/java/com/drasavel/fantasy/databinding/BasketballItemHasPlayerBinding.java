/*
 * Binds one basketball lineup slot's views to four inputs: a Player, a LineupModulePosition, a
 * sport id and a fight-mode flag. Setters and observable callbacks OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes a snapshot of those bits under the instance lock
 * and clears them. It derives each display value only when a bit that feeds it is set, then pushes
 * values to views under matching masks. invalidateAll sets the full-rebind bit 0x200, which every
 * mask includes, so the fixed scaled sizes and all data are reapplied together.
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
import com.drasavel.fantasy.model.entity.LineupModulePosition;
import com.drasavel.fantasy.model.entity.Player;
import com.drasavel.fantasy.model.myenum.SportId;
import com.drasavel.fantasy.util.NumberUtil;
import com.drasavel.fantasy.util.ViewBindingAdapters;
import com.jp.promptdialog.util.ScaleBindingAdapters;
import com.jp.promptdialog.widget.ImageViewRectangle;

/**
 * The public view fields are for callers. The private ones are only written inside
 * executeBindings.
 */
public class BasketballItemHasPlayerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * These four inputs are read only in executeBindings and may each be null. A null Player shows
     * the empty-slot state, and a null sportId or fightMode unboxes to 0 or false.
     */
    @Nullable
    private Player player;
    @Nullable
    private Integer sportId;
    @Nullable
    private LineupModulePosition lineupModulePosition;
    @Nullable
    private Boolean fightMode;
    // bits: 0x1 position, 0x2 player, 0x4 sport id, 0x8 fight mode, 0x200 full rebind
    private long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final FrameLayout avatarFrame;
    @NonNull
    public final TextView dppgText;
    @NonNull
    public final TextView nameText;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView12;
    @NonNull
    private final RelativeLayout mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final RelativeLayout mboundView15;
    @NonNull
    private final ImageViewRectangle mboundView16;
    @NonNull
    private final TextView mboundView17;
    @NonNull
    private final TextView mboundView18;
    @NonNull
    private final TextView mboundView19;
    @NonNull
    private final ImageView badgeImage;
    @NonNull
    private final TextView mboundView20;
    @NonNull
    private final TextView pointsText;
    @NonNull
    private final RelativeLayout mboundView4;
    @NonNull
    private final TextView ratingText;
    @NonNull
    private final TextView ratingLabel;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView actionText;

    public BasketballItemHasPlayerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots. Slot 0 holds the LineupModulePosition and slot
        // 1 the Player, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2);
        // No id map is given, so all 21 views are located from their binding tags. Each tag is
        // then cleared with setTag(null) once the view is stored.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.containerLayout = (LinearLayout) bindings[5];
        this.containerLayout.setTag(null);
        this.avatarFrame = (FrameLayout) bindings[0];
        this.avatarFrame.setTag(null);
        this.dppgText = (TextView) bindings[11];
        this.dppgText.setTag(null);
        this.nameText = (TextView) bindings[8];
        this.nameText.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (RelativeLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (RelativeLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (ImageViewRectangle) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.badgeImage = (ImageView) bindings[2];
        this.badgeImage.setTag(null);
        this.mboundView20 = (TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.pointsText = (TextView) bindings[3];
        this.pointsText.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.ratingText = (TextView) bindings[6];
        this.ratingText.setTag(null);
        this.ratingLabel = (TextView) bindings[7];
        this.ratingLabel.setTag(null);
        this.avatarImage = (ImageView) bindings[9];
        this.avatarImage.setTag(null);
        this.actionText = (TextView) bindings[10];
        this.actionText.setTag(null);
        // setRootTag links this binding to the root view. invalidateAll then marks a full rebind,
        // so the first executeBindings fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static BasketballItemHasPlayerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's key is accepted. Any other tag, including null,
        // throws a RuntimeException instead of binding a mismatched view tree.
        if (!"layout/basketball_item_has_player_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BasketballItemHasPlayerBinding(bindingComponent, view);
    }

    /**
     * Only fieldId 0, a whole-object change, marks the position dirty (0x1). Any other property id
     * returns false, because executeBindings only ever passes the position on as a whole object.
     */
    private boolean onChangeLineupModulePosition(LineupModulePosition lineupModulePosition, int fieldId) {
        boolean changed;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        } else {
            changed = false;
        }
        return changed;
    }

    /**
     * Each watched Player property id gets its own dirty bit, so only dependent views refresh. Id
     * 0 sets 0x2, and 319 sets 0x10 for the salary text (mask 0x212). Id 278 sets 0x20 for the
     * names (0x222), and 273 sets 0x40 for the avatars (0x242). Ids 33 and 108 set 0x80 and 0x100,
     * which reach the dppg and select texts through mask 0x38a. Any unlisted id returns false.
     */
    private boolean onChangePlayer(Player player, int fieldId) {
        boolean changed = true;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
        } else if (fieldId == 319) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
        } else if (fieldId == 278) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
        } else if (fieldId == 273) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
        } else if (fieldId == 33) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
        } else if (fieldId == 108) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
        } else {
            changed = false;
        }
        return changed;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x200 alone is included in every mask in
                // executeBindings, so it forces every value and view to refresh.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including 0x200 from invalidateAll, means a bind pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        // localFieldId is the registration slot the setters pass to updateRegistration: 0 for
        // position, 1 for player.
        switch (localFieldId) {
            case 0:
                changed = onChangeLineupModulePosition((LineupModulePosition) object, fieldId);
                break;
            case 1:
                changed = onChangePlayer((Player) object, fieldId);
                break;
            default:
                changed = false;
                break;
        }
        return changed;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 334, 215, 198 and 272 match the ids each setter passes to notifyPropertyChanged. Any
        // other id stores nothing and returns false.
        if (334 == variableId) {
            // A value of the wrong type throws ClassCastException from these casts. A null value
            // passes through.
            setSportId((Integer) variable);
        }
        else if (215 == variableId) {
            setLineupModulePosition((LineupModulePosition) variable);
        }
        else if (198 == variableId) {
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

    public void setSportId(@Nullable Integer sportId) {
        // The sport id is not observable, so this setter is the only place that marks bit 0x4.
        this.sportId = sportId;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(334);
        super.requestRebind();
    }
    public void setLineupModulePosition(@Nullable LineupModulePosition lineupModulePosition) {
        // Re-registering slot 0 moves observation to the new object, so later property changes on
        // it reach onChangeLineupModulePosition.
        updateRegistration(0, lineupModulePosition);
        this.lineupModulePosition = lineupModulePosition;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }
    public void setPlayer(@Nullable Player player) {
        // Slot 1 now observes the new Player, so its property changes arrive in onChangePlayer
        // with the ids mapped there.
        updateRegistration(1, player);
        this.player = player;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(272);
        super.requestRebind();
    }
    public void setFightMode(@Nullable Boolean fightMode) {
        // Like the sport id, fight mode is a plain Boolean, and only this setter marks its bit
        // (0x8).
        this.fightMode = fightMode;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are read and cleared in one locked step. A setter that runs during binding
            // leaves its bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Integer sportId = this.sportId;
        LineupModulePosition lineupModulePosition = this.lineupModulePosition;
        Boolean fightMode = this.fightMode;
        // View.VISIBLE is 0, so a visibility local left at its default means visible.
        int emptyVisibility = 0;
        int baseballVisibility = 0;
        int isBaseball = 0;
        Player player = this.player;
        int sportIdValue;
        // Mask 0x207 covers position, player, sport and full rebind. safeUnbox turns a null
        // sportId into 0, so it is treated as whichever sport has ordinal 0.
        if ((dirtyFlags & 0x207L) != 0L) {
            sportIdValue = safeUnbox(sportId);
            if ((dirtyFlags & 0x206L) != 0L) {
                // Baseball is detected by comparing the raw id with the enum ordinal, so the sport
                // id has to be given as a SportId ordinal.
                if (sportIdValue == SportId.BASEBALL.ordinal()) {
                    isBaseball = 1;
                } else {
                    isBaseball = 0;
                }
                if ((dirtyFlags & 0x206L) != 0L) {
                    if (isBaseball != 0) {
                        dirtyFlags = dirtyFlags | 0x2000L | 0x80000L;
                    } else {
                        // For other sports the two layouts follow the player-driven visibilities.
                        // Marking 0x1000 and 0x40000 makes the block at 0xc041000 recompute
                        // emptyVisibility and playerVisibility, even when only the sport changed.
                        dirtyFlags = dirtyFlags | 0x1000L | 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x204L) != 0L) {
                    if (isBaseball != 0) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0x204L) != 0L) {
                    // Only baseball shows mboundView12; every other sport hides it with GONE.
                    baseballVisibility = isBaseball != 0 ? View.VISIBLE : View.GONE;
                }
            }
        } else {
            sportIdValue = 0;
        }
        boolean fightModeValue;
        String actionString;
        // Mask 0x38a is player, fight mode, the Player property bits 0x80 and 0x100, and full
        // rebind. A null fightMode unboxes to false.
        if ((dirtyFlags & 0x38aL) != 0L) {
            fightModeValue = safeUnbox(fightMode);
            if ((dirtyFlags & 0x208L) != 0L) {
                if (fightModeValue) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            // 0x8000000 requests the average dppg and 0x4000000 the plain dppg. Only the number
            // that will actually be shown gets formatted below.
            if ((dirtyFlags & 0x1038aL) != 0L) {
                if (fightModeValue) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            if ((dirtyFlags & 0x208L) != 0L) {
                // The label comes from string resources and is reloaded only when fight mode or a
                // full rebind is dirty (0x208).
                actionString = fightModeValue ? actionText.getResources().getString(R.string.fight_value)
                        : actionText.getResources().getString(R.string.performance_value_colon_2);
            } else {
                actionString = null;
            }
        } else {
            fightModeValue = false;
            actionString = null;
        }
        int playerInfoVisibility;
        String playerName;
        String playerAvatarUrl;
        String salaryText;
        int playerIsNull;
        int playerVisibility;
        // Mask 0x3fa is any player-related bit plus fight mode and full rebind. Inside it, each
        // value is derived under its own narrower mask.
        if ((dirtyFlags & 0x3faL) != 0L) {
            if ((dirtyFlags & 0x38aL) != 0L) {
                if (player == null) {
                    playerIsNull = 1;
                } else {
                    playerIsNull = 0;
                }
                if ((dirtyFlags & 0x40202L) != 0L) {
                    if (playerIsNull != 0) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x38aL) != 0L) {
                    if (playerIsNull != 0) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x202L) != 0L) {
                    if (playerIsNull != 0) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x1202L) != 0L) {
                    if (playerIsNull != 0) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0x202L) != 0L) {
                    // With a null player: empty VISIBLE, info INVISIBLE, player GONE. With a
                    // player the three become GONE, VISIBLE, VISIBLE. INVISIBLE hides the name and
                    // salary views but keeps their space.
                    emptyVisibility = playerIsNull != 0 ? View.VISIBLE : View.GONE;
                    playerInfoVisibility = playerIsNull != 0 ? View.INVISIBLE : View.VISIBLE;
                    playerVisibility = playerIsNull != 0 ? View.GONE : View.VISIBLE;
                } else {
                    playerInfoVisibility = 0;
                    playerVisibility = 0;
                }
            } else {
                playerVisibility = 0;
                playerInfoVisibility = 0;
                playerIsNull = 0;
            }
            if ((dirtyFlags & 0x212L) != 0L) {
                // A null player still produces text here, because the salary falls back to the
                // literal 0 after the "$ " prefix.
                salaryText = "$ " + (player != null ? player.getSalary() : 0);
            } else {
                salaryText = null;
            }
            // Without a player the URL stays null, and that null is still handed to both image
            // loaders under 0x242.
            if ((dirtyFlags & 0x242L) != 0L && player != null) {
                playerAvatarUrl = player.getPlayerAvatarUrl();
            } else {
                playerAvatarUrl = null;
            }
            if ((dirtyFlags & 0x222L) != 0L && player != null) {
                playerName = player.getPlayerName();
            } else {
                playerName = null;
            }
        } else {
            playerAvatarUrl = null;
            salaryText = null;
            playerInfoVisibility = 0;
            playerIsNull = 0;
            playerName = null;
            playerVisibility = 0;
        }
        String dppgString;
        String avgDppgString;
        if ((dirtyFlags & 0xc041000L) != 0L) {
            // The plain dppg is formatted only outside fight mode (0x4000000). A null player
            // formats 0.0F instead.
            dppgString = (dirtyFlags & 0x4000000L) != 0L ? NumberUtil.formatFloat(player != null ? player.getDppg() : 0.0F, 1)
                    : null;
            if ((dirtyFlags & 0x41000L) != 0L) {
                if (player == null) {
                    playerIsNull = 1;
                } else {
                    playerIsNull = 0;
                }
                if ((dirtyFlags & 0x40202L) != 0L) {
                    if (playerIsNull != 0) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x38aL) != 0L) {
                    if (playerIsNull != 0) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x202L) != 0L) {
                    if (playerIsNull != 0) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x1202L) != 0L) {
                    if (playerIsNull != 0) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0x40000L) != 0L) {
                    playerVisibility = playerIsNull != 0 ? View.GONE : View.VISIBLE;
                }
                if ((dirtyFlags & 0x1000L) != 0L) {
                    emptyVisibility = playerIsNull != 0 ? View.VISIBLE : View.GONE;
                }
            }
            if ((dirtyFlags & 0x8000000L) != 0L) {
                // In fight mode the average dppg is formatted the same way, with 0.0F for a null
                // player.
                avgDppgString = NumberUtil.formatFloat(player != null ? player.getAvgDppg() : 0.0F, 1);
            } else {
                avgDppgString = null;
            }
        } else {
            dppgString = null;
            avgDppgString = null;
        }
        int emptyLayoutVisibility;
        int playerLayoutVisibility;
        if ((dirtyFlags & 0x206L) != 0L) {
            // Baseball hides both layouts regardless of player. Otherwise they follow the player
            // state; for example, basketball with no player shows mboundView1 and hides
            // mboundView4.
            emptyLayoutVisibility = isBaseball != 0 ? View.GONE : emptyVisibility;
            playerLayoutVisibility = isBaseball != 0 ? View.GONE : playerVisibility;
        } else {
            playerLayoutVisibility = 0;
            emptyLayoutVisibility = 0;
        }
        String dppgDisplayText;
        if ((dirtyFlags & 0x38aL) != 0L) {
            // Fight mode shows the average dppg, otherwise the plain dppg. The string for the mode
            // not in use is null and never read here.
            dppgDisplayText = fightModeValue ? avgDppgString : dppgString;
        } else {
            dppgDisplayText = null;
        }
        // An empty slot shows the select_athlete prompt in mboundView19. Otherwise it shows the
        // same dppg text as dppgText.
        String selectText = (dirtyFlags & 0x38aL) != 0L ? playerIsNull != 0 ? mboundView19.getResources().getString(R.string.select_athlete) : dppgDisplayText : null;
        // The sizes are constants, so they are applied only on a full rebind (0x200), never on
        // ordinary data changes. Each number is passed as it stands to ScaleBindingAdapters.
        if ((dirtyFlags & 0x200L) != 0L) {
            ScaleBindingAdapters.setScaledLayoutWidth(this.containerLayout, 82);
            ScaleBindingAdapters.setScaledTextSize(this.dppgText, 11);
            ScaleBindingAdapters.setScaledTextSize(this.nameText, 11);
            ScaleBindingAdapters.setScaledLayoutWidth((View) this.nameText, 82);
            ScaleBindingAdapters.setScaledLayoutHeight(this.mboundView1, 93);
            ScaleBindingAdapters.setScaledLayoutHeight(this.mboundView12, 128);
            ScaleBindingAdapters.setScaledLayoutWidth(this.mboundView12, 60);
            ScaleBindingAdapters.setScaledMarginTop(this.mboundView13, 15);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView14, 15);
            ScaleBindingAdapters.setScaledLayoutHeight(this.mboundView14, 56);
            ScaleBindingAdapters.setScaledLayoutWidth((View) this.mboundView14, 42);
            ScaleBindingAdapters.setScaledLayoutHeight(this.mboundView15, 56);
            ScaleBindingAdapters.setScaledLayoutWidth(this.mboundView15, 42);
            ScaleBindingAdapters.setScaledLayoutHeight(this.mboundView16, 56);
            ScaleBindingAdapters.setScaledLayoutWidth(this.mboundView16, 42);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView17, 11);
            ScaleBindingAdapters.setScaledLayoutHeight(this.mboundView17, 18);
            ScaleBindingAdapters.setScaledLayoutWidth((View) this.mboundView17, 30);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView18, 13);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView19, 11);
            ScaleBindingAdapters.setScaledLayoutHeight(this.badgeImage, 93);
            ScaleBindingAdapters.setScaledLayoutWidth(this.badgeImage, 82);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView20, 11);
            ScaleBindingAdapters.setScaledMarginBottom(this.pointsText, 8);
            ScaleBindingAdapters.setScaledTextSize(this.pointsText, 11);
            ScaleBindingAdapters.setScaledLayoutHeight(this.mboundView4, 93);
            ScaleBindingAdapters.setScaledLayoutWidth(this.mboundView4, 82);
            ScaleBindingAdapters.setScaledTextSize(this.ratingText, 11);
            ScaleBindingAdapters.setScaledMarginLeft(this.ratingLabel, 5);
            ScaleBindingAdapters.setScaledTextSize(this.ratingLabel, 11);
            ScaleBindingAdapters.setScaledLayoutWidth(this.avatarImage, 40);
            ScaleBindingAdapters.setScaledMarginTop(this.actionText, 10);
            ScaleBindingAdapters.setScaledTextSize(this.actionText, 11);
        }
        // Each view update below uses the same mask as the value it shows, so a view is touched
        // only when one of its inputs changed.
        if ((dirtyFlags & 0x38aL) != 0L) {
            TextViewBindingAdapter.setText(this.dppgText, dppgDisplayText);
            TextViewBindingAdapter.setText(this.mboundView19, selectText);
        }
        if ((dirtyFlags & 0x222L) != 0L) {
            // The player name is shown in two views, and both get null for an empty slot.
            TextViewBindingAdapter.setText(this.nameText, playerName);
            TextViewBindingAdapter.setText(this.mboundView18, playerName);
        }
        if ((dirtyFlags & 0x206L) != 0L) {
            this.mboundView1.setVisibility(emptyLayoutVisibility);
            this.mboundView4.setVisibility(playerLayoutVisibility);
        }
        if ((dirtyFlags & 0x204L) != 0L) {
            this.mboundView12.setVisibility(baseballVisibility);
        }
        if ((dirtyFlags & 0x202L) != 0L) {
            // These four views follow the empty, player and info visibilities computed under
            // 0x202.
            this.mboundView14.setVisibility(emptyVisibility);
            this.mboundView15.setVisibility(playerVisibility);
            this.mboundView18.setVisibility(playerInfoVisibility);
            this.mboundView20.setVisibility(playerInfoVisibility);
        }
        if ((dirtyFlags & 0x205L) != 0L) {
            // Position and sport together decide the type label, so these four views refresh when
            // either one changes (0x205).
            ViewBindingAdapters.setBasketballPlayerTypeName(this.mboundView14, lineupModulePosition, sportIdValue);
            ViewBindingAdapters.setBasketballPlayerTypeName(this.mboundView17, lineupModulePosition, sportIdValue);
            ViewBindingAdapters.setBasketballPlayerTypeName(this.pointsText, lineupModulePosition, sportIdValue);
            ViewBindingAdapters.setBasketballPlayerTypeName(this.ratingText, lineupModulePosition, sportIdValue);
        }
        if ((dirtyFlags & 0x242L) != 0L) {
            // The same avatar URL goes to both image views.
            ViewBindingAdapters.loadImageWithFallback(this.mboundView16, playerAvatarUrl, 0, (String) null, 0, 0);
            ViewBindingAdapters.loadImageWithFallback(this.avatarImage, playerAvatarUrl, 0, (String) null, 0, 0);
        }
        if ((dirtyFlags & 0x212L) != 0L) {
            // The salary text is shown in two views.
            TextViewBindingAdapter.setText(this.mboundView20, salaryText);
            TextViewBindingAdapter.setText(this.ratingLabel, salaryText);
        }
        if ((dirtyFlags & 0x208L) != 0L) {
            // The action label changes only with fight mode or a full rebind.
            TextViewBindingAdapter.setText(this.actionText, actionString);
        }
    }
}
