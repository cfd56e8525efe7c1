/*
 * Binds a scroll-view layout whose inner LinearLayout holds five included sub-layouts, each with
 * its own binding, and hands a single Player down to the basketball info binding. Pending work is
 * tracked in mDirtyFlags, a bit set guarded by synchronized(this). setPlayer and the change
 * callbacks OR in bits, and invalidateAll replaces them with the full-rebind bit. executeBindings
 * takes and clears the flags, pushes the player if needed, then runs each child binding. Instances
 * come from bind, which checks the root view tag before constructing.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.model.entity.Player;

public class FragmentFootballPlayerDetailBinding extends ViewDataBinding {
    /**
     * Describes the five layouts included under the view at index 1; it is built in the static
     * block at the end of the class.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so mapBindings resolves no view here by id alone.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    @Nullable
    public final FantasyCustomizedViewHeadBinding viewHead;
    @Nullable
    public final FantasyCustomizedViewHistoryBinding viewHistory;
    @Nullable
    public final ActivityStatusViewBinding viewStatus;
    @Nullable
    public final ActivityBasketballInfoBinding viewInfoBasketball;
    @Nullable
    public final FantasyCustomizedViewTableFootballBinding viewTableFootball;
    /**
     * Bits of pending work: 1 status, 2 history, 4 table, 8 basketball info and 16 head (their own
     * change notifications), 32 player, 64 full rebind; read and written only inside
     * synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    private final ScrollView rootScrollView;
    @NonNull
    private final LinearLayout contentLayout;
    @Nullable
    private Player player;

    public FragmentFootballPlayerDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of observed slots, matching localFieldId 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6);
        this.mDirtyFlags = -1L;
        // 7 array slots: 0 the ScrollView, 1 the LinearLayout, 2 to 6 the included bindings in the
        // order given to sIncludes.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.viewHead = (FantasyCustomizedViewHeadBinding) bindings[2];
        // Registers each child as contained by this binding, so the child's rebinds are driven
        // from this parent.
        this.setContainedBinding(this.viewHead);
        this.viewHistory = (FantasyCustomizedViewHistoryBinding) bindings[3];
        this.setContainedBinding(this.viewHistory);
        this.viewStatus = (ActivityStatusViewBinding) bindings[4];
        this.setContainedBinding(this.viewStatus);
        this.viewInfoBasketball = (ActivityBasketballInfoBinding) bindings[5];
        this.setContainedBinding(this.viewInfoBasketball);
        this.viewTableFootball = (FantasyCustomizedViewTableFootballBinding) bindings[6];
        this.setContainedBinding(this.viewTableFootball);
        this.rootScrollView = (ScrollView) bindings[0];
        // Clears the binding tag on the two views this binding owns directly.
        this.rootScrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.setRootTag(root);
        // Sets the flags to 64, invalidates every child and schedules the first rebind, so the
        // player (null until setPlayer) is pushed at least once.
        this.invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending if this binding still has dirty bits or any of the five children reports its
        // own.
        return this.viewHead.hasPendingBindings() || this.viewHistory.hasPendingBindings() || this.viewStatus.hasPendingBindings() || this.viewInfoBasketball.hasPendingBindings() || this.viewTableFootball.hasPendingBindings();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because bit 64 alone stands for everything and
            // executeBindings tests it together with the player bit.
            this.mDirtyFlags = 64L;
        }

        this.viewHead.invalidateAll();
        this.viewHistory.invalidateAll();
        this.viewStatus.invalidateAll();
        this.viewInfoBasketball.invalidateAll();
        this.viewTableFootball.invalidateAll();
        this.requestRebind();
    }

    /**
     * Dispatches by observed slot; the numbers are those used with updateRegistration, for example
     * 5 for the player in setPlayer.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewStatus((ActivityStatusViewBinding) object, fieldId);
            case 1:
                return this.onChangeViewHistory((FantasyCustomizedViewHistoryBinding) object, fieldId);
            case 2:
                return this.onChangeViewTableFootball((FantasyCustomizedViewTableFootballBinding) object, fieldId);
            case 3:
                return this.onChangeViewInfoBasketball((ActivityBasketballInfoBinding) object, fieldId);
            case 4:
                return this.onChangeViewHead((FantasyCustomizedViewHeadBinding) object, fieldId);
            case 5:
                return this.onChangePlayer((Player) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewStatus(ActivityStatusViewBinding ViewStatus, int fieldId) {
        // Only field id 0 marks the slot dirty; any other id returns false and leaves the flags as
        // they were. The other onChange methods follow the same rule with their own bit.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewHistory(FantasyCustomizedViewHistoryBinding ViewHistory, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewTableFootball(FantasyCustomizedViewTableFootballBinding ViewTableFootball, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewInfoBasketball(ActivityBasketballInfoBinding ViewInfoBasketball, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewHead(FantasyCustomizedViewHeadBinding ViewHead, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangePlayer(Player Player, int fieldId) {
        // A change notification from the registered Player sets bit 32, the same bit setPlayer
        // sets, so the basketball info binding receives the player again on the next pass.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        } else {
            return false;
        }
    }

    public void setPlayer(@Nullable Player Player) {
        // Moves observation in slot 5 to the new player, so later notifications from it reach
        // onChangePlayer.
        this.updateRegistration(5, Player);
        this.player = Player;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }

        // 272 is the same variable id that setVariable routes to this method.
        this.notifyPropertyChanged(272);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change made during the pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        com.drasavel.fantasy.model.entity.Player player = this.player;
        // 96 is 32 | 64, so the player is pushed after setPlayer, a player notification or
        // invalidateAll. With flags 2 (history only), 2 & 96 = 0 and the child's setPlayer is
        // skipped.
        if ((dirtyFlags & 96L) != 0L) {
            this.viewInfoBasketball.setPlayer(player);
        }

        // The children run after the player is handed on, so viewInfoBasketball binds the current
        // player in this same pass.
        executeBindingsOn(this.viewHead);
        executeBindingsOn(this.viewHistory);
        executeBindingsOn(this.viewStatus);
        executeBindingsOn(this.viewInfoBasketball);
        executeBindingsOn(this.viewTableFootball);
    }

    @NonNull
    public static FragmentFootballPlayerDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; any other tag, or none, throws
        // RuntimeException.
        if (!"layout/fragment_football_player_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentFootballPlayerDetailBinding(bindingComponent, view);
        }
    }

    /**
     * Only id 272 is accepted and cast to Player, so a value of another type throws
     * ClassCastException; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 272:
                this.setPlayer((com.drasavel.fantasy.model.entity.Player) variable);
                return true;
            default:
                return false;
        }
    }

    static {
        sIncludes = new IncludedLayouts(7);
        // The five include names map in order to array slots 2 to 6 and to their layout resources,
        // all placed under the view at index 1.
        sIncludes.setIncludes(1, new String[]{"activity_fantasy_customized_view_head", "activity_fantasy_customized_view_history", "activity_fantasy_customized_view_status", "activity_fantasy_customized_view_info_basketball", "activity_fantasy_customized_view_table_football"}, new int[]{2, 3, 4, 5, 6}, new int[]{R.layout.activity_fantasy_customized_view_head, R.layout.activity_fantasy_customized_view_history, R.layout.activity_fantasy_customized_view_status, R.layout.activity_fantasy_customized_view_info_basketball, R.layout.activity_fantasy_customized_view_table_football});
        sViewsWithIds = null;
    }
}
