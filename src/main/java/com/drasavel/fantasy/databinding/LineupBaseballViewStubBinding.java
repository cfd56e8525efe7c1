/*
 * Binds one lineup row: a player's avatar, name and salary reached through an adapter entity, its
 * lineup position and that position's player; a performance stats line from the entity; and a
 * position label that also needs a separate entry detail. Five observation slots cover the two
 * variables and the three nested objects. executeBindings re-registers the nested objects each
 * time it reads them, so observers follow whatever objects the chain currently holds. Setters and
 * callbacks only set dirty bits, and executeBindings copies and clears them, then refreshes the
 * views whose masks match. Bit 0x200 marks a full invalidation and sits in every mask.
 */
package com.drasavel.fantasy.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.drasavel.fantasy.R;

public class LineupBaseballViewStubBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the id-to-index entry for the one view that is found by id rather than by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    @NonNull
    public final com.jp.promptdialog.widget.ImageViewRectangle playerAvatar;
    @NonNull
    private final android.widget.RelativeLayout positionRoot;
    @NonNull
    public final android.widget.RelativeLayout upLayout;
    @NonNull
    private final android.widget.RelativeLayout statsContainer;
    @NonNull
    private final android.widget.TextView salaryText;
    @NonNull
    private final android.widget.TextView statsText;
    @NonNull
    public final android.widget.TextView playerNameText;
    @NonNull
    public final android.widget.TextView scoreText;
    @NonNull
    public final android.widget.TableRow statsRow;
    /**
     * Observed in slot 0; its lineup position and stats are read from it again on each pass that
     * needs them.
     */
    @Nullable
    private com.drasavel.fantasy.model.entity.PlayerScoreLOLAdapterEntity entity;
    /**
     * Observed in slot 1 and used only for the position label.
     */
    @Nullable
    private com.drasavel.fantasy.model.entity.EntryDetail entryDetail;
    // dirty flag
    private  long mDirtyFlags = -1L;

    static {
        // Places the view with id up at index 8, so mapBindings returns it there.
        sViewsWithIds.put(R.id.up, 8);
    }

    public LineupBaseballViewStubBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 the entity, 1 the entry detail, 2 the lineup position, 3 the stats and 4
        // the player.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.playerAvatar = (com.jp.promptdialog.widget.ImageViewRectangle) bindings[1];
        this.playerAvatar.setTag(null);
        this.positionRoot = (android.widget.RelativeLayout) bindings[0];
        this.positionRoot.setTag(null);
        this.statsContainer = (android.widget.RelativeLayout) bindings[2];
        this.statsContainer.setTag(null);
        this.salaryText = (android.widget.TextView) bindings[5];
        this.salaryText.setTag(null);
        this.statsText = (android.widget.TextView) bindings[6];
        this.statsText.setTag(null);
        this.playerNameText = (android.widget.TextView) bindings[4];
        this.playerNameText.setTag(null);
        this.scoreText = (android.widget.TextView) bindings[3];
        this.scoreText.setTag(null);
        this.statsRow = (android.widget.TableRow) bindings[7];
        this.statsRow.setTag(null);
        // This view was found by id, so it carries no binding tag to clear.
        this.upLayout = (android.widget.RelativeLayout) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is part of every mask in executeBindings, so this single bit redoes all
                // reads, registrations, texts and scaling.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (115 == variableId) {
            setEntity((com.drasavel.fantasy.model.entity.PlayerScoreLOLAdapterEntity) variable);
        }
        else if (119 == variableId) {
            setEntryDetail((com.drasavel.fantasy.model.entity.EntryDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEntity(@Nullable com.drasavel.fantasy.model.entity.PlayerScoreLOLAdapterEntity entity) {
        // Moving slot 0 first ensures that callbacks from the old entity no longer mark this
        // binding dirty.
        updateRegistration(0, entity);
        this.entity = entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    public void setEntryDetail(@Nullable com.drasavel.fantasy.model.entity.EntryDetail entryDetail) {
        // Uses slot 1; a null entry detail drops observation but still reaches the position label
        // as null.
        updateRegistration(1, entryDetail);
        this.entryDetail = entryDetail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.drasavel.fantasy.model.entity.PlayerScoreLOLAdapterEntity entity = this.entity;
        com.drasavel.fantasy.model.entity.EntryDetail entryDetail = this.entryDetail;
        java.lang.String playerPlayerName = null;
        com.drasavel.fantasy.model.entity.LineupPosition entityLineupPosition = null;
        java.lang.String playerSalaryText = null;
        com.drasavel.fantasy.model.entity.Player player = null;
        java.lang.String statsTextText = null;
        java.lang.String playerPlayerAvatarUrl = null;

        // Bit meanings: 0x1 entity swapped; 0x2 entry detail; 0x4 entity property 216 or any
        // lineup position change; 0x8 entity property 222 or any stats change; 0x10 any player
        // change or lineup position property 272; 0x20 stats property 108; 0x40, 0x80 and 0x100
        // player properties 273, 278 and 319; 0x200 full invalidation.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // 0x3d7 includes 0x2 because the position label needs the lineup position even when
            // only the entry detail changed.
            if ((dirtyFlags & 0x3d7L) != 0) {

                if (entity != null) {
                    // read entity.lineupPosition
                    entityLineupPosition = entity.getLineupPosition();
                }

                // Re-registers slot 2 on the position just read, or clears it on null, so a later
                // change to that object reaches onChangeEntityLineupPosition.
                updateRegistration(2, entityLineupPosition);

                // Drops 0x2, because an entry detail change on its own needs no player data.
                if ((dirtyFlags & 0x3d5L) != 0) {

                        if (entityLineupPosition != null) {
                            // read entity.lineupPosition.player
                            player = entityLineupPosition.getPlayer();
                        }

                    // Slot 4 now follows the current player. If the position's player property
                    // (272) changes, bit 0x10 makes the next pass read and register the new
                    // player.
                    updateRegistration(4, player);

                    if ((dirtyFlags & 0x315L) != 0) {
                            // A null player still produces text: the dollar_sign string followed
                            // by 0.
                            java.lang.String playerSalary = java.lang.String.valueOf(player != null ? player.getSalary() : 0);
                            playerSalaryText = salaryText.getResources().getString(R.string.dollar_sign) + playerSalary;
                    }
                    // Name and avatar stay null when there is no player, so those views are
                    // cleared.
                    if ((dirtyFlags & 0x295L) != 0 && player != null) {
                            // read entity.lineupPosition.player.playerName
                            playerPlayerName = player.getPlayerName();
                    }
                    if ((dirtyFlags & 0x255L) != 0 && player != null) {
                            // read entity.lineupPosition.player.playerAvatarUrl
                            playerPlayerAvatarUrl = player.getPlayerAvatarUrl();
                    }
                }
            }
            // Stats depend only on the entity, not on the position. 0x229 covers an entity swap, a
            // stats object change, stats property 108 or a full invalidation.
            if ((dirtyFlags & 0x229L) != 0) {
                    com.drasavel.fantasy.model.entity.LOLLineupFragmentStats entityLolLineupFragmentStats = null;
                    if (entity != null) {
                        // read entity.lolLineupFragmentStats
                        entityLolLineupFragmentStats = entity.getLolLineupFragmentStats();
                    }

                updateRegistration(3, entityLolLineupFragmentStats);

                    // The 0.0F fallback keeps the line present without stats. For example, a dppg
                    // of 12.5 gives the performance_value_colon_2 string followed by 12.5, and no
                    // stats gives it followed by 0.0.
                    java.lang.String statsDppg = java.lang.String.valueOf(entityLolLineupFragmentStats != null ? entityLolLineupFragmentStats.getDppg() : 0.0F);
                    statsTextText = statsText.getResources().getString(R.string.performance_value_colon_2) + statsDppg;
            }
        }
        // The fixed sizes, margins and text sizes are applied only on full invalidation.
        if ((dirtyFlags & 0x200L) != 0) {
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.playerAvatar, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.playerAvatar, 56);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.playerAvatar, 42);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.positionRoot, 88);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.statsContainer, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.statsContainer, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.statsContainer, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.salaryText, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.salaryText, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.statsText, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.playerNameText, 12);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.playerNameText, 15);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.scoreText, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.scoreText, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth((View) this.scoreText, 36);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.statsRow, 4);
        }
        if ((dirtyFlags & 0x255L) != 0) {
            // Passes the avatar URL, which is null when there is no player, with fixed zero and
            // null extra arguments.
            com.drasavel.fantasy.util.ViewBindingAdapters.loadImageWithFallback(this.playerAvatar, playerPlayerAvatarUrl, 0, (java.lang.String) null, 0, 0);
        }
        if ((dirtyFlags & 0x315L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.salaryText, playerSalaryText);
        }
        if ((dirtyFlags & 0x229L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statsText, statsTextText);
        }
        if ((dirtyFlags & 0x295L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.playerNameText, playerPlayerName);
        }
        if ((dirtyFlags & 0x207L) != 0) {
            // Receives both the entry detail and the lineup position, so it reruns when either
            // variable changes or the position itself changes.
            com.drasavel.fantasy.util.ViewBindingAdapters.setPositionTypeText(this.scoreText, entryDetail, entityLineupPosition);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot number used with updateRegistration, and the cast assumes
        // each slot holds the type registered there.
        switch (localFieldId) {
            case 0 :
                return onChangeEntity((com.drasavel.fantasy.model.entity.PlayerScoreLOLAdapterEntity) object, fieldId);
            case 1 :
                return onChangeEntryDetail((com.drasavel.fantasy.model.entity.EntryDetail) object, fieldId);
            case 2 :
                return onChangeEntityLineupPosition((com.drasavel.fantasy.model.entity.LineupPosition) object, fieldId);
            case 3 :
                return onChangeEntityLolLineupFragmentStats((com.drasavel.fantasy.model.entity.LOLLineupFragmentStats) object, fieldId);
            case 4 :
                return onChangeEntityLineupPositionPlayer((com.drasavel.fantasy.model.entity.Player) object, fieldId);
            default :
                return false;
        }
    }
    // in the onChange methods fieldId 0 means that every property changed
    private boolean onChangeEntity(com.drasavel.fantasy.model.entity.PlayerScoreLOLAdapterEntity Entity, int fieldId) {
        // Property 216 sets the same bit as a whole lineup position change, and 222 the same bit
        // as a whole stats change, so each makes the next pass re-read and re-register that nested
        // object.
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 216) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 222) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEntityLineupPositionPlayer(com.drasavel.fantasy.model.entity.Player LineupPositionPlayer, int fieldId) {
        // An all-properties change refreshes every player view; 273 refreshes only the avatar, 278
        // only the name and 319 only the salary.
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 273) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 278) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 319) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEntityLineupPosition(com.drasavel.fantasy.model.entity.LineupPosition LineupPosition, int fieldId) {
        // A whole-position change re-reads the position and its player. Property 272 sets the
        // player bit, which redoes the player views and registration but not the position label.
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 272) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEntityLolLineupFragmentStats(com.drasavel.fantasy.model.entity.LOLLineupFragmentStats LolLineupFragmentStats, int fieldId) {
        // Property 108 rewrites only the stats text.
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 108) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEntryDetail(com.drasavel.fantasy.model.entity.EntryDetail entryDetail, int fieldId) {
        // Only an all-properties change counts; a single entry detail property change returns
        // false and does not redraw the label.
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @NonNull
    public static LineupBaseballViewStubBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag string.
        if (!"layout/item_lineup_baseball_view_stub_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LineupBaseballViewStubBinding(bindingComponent, view);
    }
}
