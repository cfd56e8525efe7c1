/*
 * Assembles a scrolling player-detail screen from seven included layouts and passes every binding
 * lifecycle call on to them: head, history, status, radar, data, basketball info and basketball
 * table. The constructor maps nine slots, registers each include as a contained binding so its
 * changes reach onFieldChange, and then invalidates everything. Each include owns one bit of
 * mDirtyFlags and one local field id. onFieldChange routes by that id to a small handler that sets
 * the bit. executeBindings, hasPendingBindings and invalidateAll each walk the same seven
 * children, so adding or removing an include means changing all three, plus the bit and id tables.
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

public class BaseballPlayerDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout contentContainer;
    @Nullable
    public final FantasyCustomizedViewDataBinding dataInclude;
    @Nullable
    public final ActivityBasketballInfoBinding infoBasketballInclude;
    @Nullable
    public final FantasyCustomizedViewHeadBinding headInclude;
    @Nullable
    public final FantasyCustomizedViewHistoryBinding historyInclude;
    private long mDirtyFlags = -1L;
    @Nullable
    public final ActivityRadarViewBinding radarInclude;
    @NonNull
    private final ScrollView scrollRoot;
    @Nullable
    public final ActivityStatusViewBinding statusInclude;
    @Nullable
    public final CustomizedTableBasketballBinding tableBasketballInclude;

    static {
        // There are nine slots: the scroll root (0), the content LinearLayout (1) and the seven
        // includes (2 to 8). Index 1 is named as the parent the includes sit under. The three
        // arrays line up by position, so the first name, index 2 and the head layout belong
        // together.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"activity_fantasy_customized_view_head", "activity_fantasy_customized_view_history", "activity_fantasy_customized_view_status", "activity_fantasy_customized_view_radar", "activity_fantasy_customized_view_data", "activity_fantasy_customized_view_info_basketball", "activity_fantasy_customized_view_table_basketball"}, new int[]{2, 3, 4, 5, 6, 7, 8}, new int[]{R.layout.activity_fantasy_customized_view_head, R.layout.activity_fantasy_customized_view_history, R.layout.activity_fantasy_customized_view_status, R.layout.activity_fantasy_customized_view_radar, R.layout.activity_fantasy_customized_view_data, R.layout.activity_fantasy_customized_view_info_basketball, R.layout.activity_fantasy_customized_view_table_basketball});
        // No view is looked up by id, so every slot comes from binding tags or from the include
        // table.
        sViewsWithIds = null;
    }

    public BaseballPlayerDetailBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // There are seven observed local fields, one per include, and their ids are the cases 0 to
        // 6 in onFieldChange.
        super(component, root, 7);
        Object[] bindings = ViewDataBinding.mapBindings(component, root, 9, sIncludes, sViewsWithIds);
        this.headInclude = (FantasyCustomizedViewHeadBinding) bindings[2];
        // setContainedBinding links the child to this binding, so a change the child reports
        // arrives here through onFieldChange instead of staying inside the child.
        this.setContainedBinding(this.headInclude);
        this.historyInclude = (FantasyCustomizedViewHistoryBinding) bindings[3];
        this.setContainedBinding(this.historyInclude);
        this.statusInclude = (ActivityStatusViewBinding) bindings[4];
        this.setContainedBinding(this.statusInclude);
        this.radarInclude = (ActivityRadarViewBinding) bindings[5];
        this.setContainedBinding(this.radarInclude);
        this.dataInclude = (FantasyCustomizedViewDataBinding) bindings[6];
        this.setContainedBinding(this.dataInclude);


        this.infoBasketballInclude = (ActivityBasketballInfoBinding) bindings[7];
        this.setContainedBinding(this.infoBasketballInclude);
        this.tableBasketballInclude = (CustomizedTableBasketballBinding) bindings[8];
        this.setContainedBinding(this.tableBasketballInclude);
        this.scrollRoot = (ScrollView) bindings[0];
        // Clearing the tag the layout processor wrote leaves the root free for setRootTag below,
        // which stores this binding on it.
        this.scrollRoot.setTag(null);
        this.contentContainer = (LinearLayout) bindings[1];
        this.contentContainer.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Every handler has the same shape. fieldId 0 sets this include's bit and reports a change;
     * any other id is ignored and returns false. The bits in use are status 1, history 2, data 4,
     * radar 8, basketball table 16, basketball info 32 and head 64, while 128 belongs to
     * invalidateAll.
     */
    private boolean onChangeHistoryInclude(FantasyCustomizedViewHistoryBinding viewBinding, int fieldId) {
        boolean isChanged;
        switch (fieldId) {
            case 0:
                // The lock keeps this update from interleaving with the read-and-clear in
                // executeBindings and the check in hasPendingBindings.
                synchronized (this) {
                    mDirtyFlags |= 2L;
                }

                isChanged = true;
                break;
            default:
                isChanged = false;
                break;
        }
        return isChanged;
    }

    private boolean onChangeStatusInclude(ActivityStatusViewBinding viewBinding, int fieldId) {
        boolean isChanged;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }

                isChanged = true;
                break;
            default:
                isChanged = false;
                break;
        }
        return isChanged;
    }

    private boolean onChangeHeadInclude(FantasyCustomizedViewHeadBinding viewBinding, int fieldId) {
        boolean isChanged;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 64L;
                }

                isChanged = true;
                break;
            default:
                isChanged = false;
                break;
        }
        return isChanged;
    }

    private boolean onChangeRadarInclude(ActivityRadarViewBinding viewBinding, int fieldId) {
        boolean isChanged;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 8L;
                }

                isChanged = true;
                break;
            default:
                isChanged = false;
                break;
        }
        return isChanged;
    }

    private boolean onChangeDataInclude(FantasyCustomizedViewDataBinding viewBinding, int fieldId) {
        boolean isChanged;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 4L;
                }

                isChanged = true;
                break;
            default:
                isChanged = false;
                break;
        }
        return isChanged;
    }

    private boolean onChangeTableBasketballInclude(CustomizedTableBasketballBinding viewBinding, int fieldId) {
        boolean isChanged;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 16L;
                }

                isChanged = true;
                break;
            default:
                isChanged = false;
                break;
        }
        return isChanged;
    }

    private boolean onChangeInfoBasketballInclude(ActivityBasketballInfoBinding viewBinding, int fieldId) {
        boolean isChanged;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 32L;
                }

                isChanged = true;
                break;
            default:
                isChanged = false;
                break;
        }
        return isChanged;
    }

    @NonNull
    public static BaseballPlayerDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if (!"layout/fragment_baseball_player_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new BaseballPlayerDetailBinding(component, view);
        }
    }

    /**
     * Flags are read and zeroed under the lock first, so a change that arrives while the children
     * run sets a fresh bit and is handled on the next pass. This layout has no expressions of its
     * own, so the work is forcing each include's pending bindings, from head to table.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        executeBindingsOn(this.headInclude);
        executeBindingsOn(this.historyInclude);
        executeBindingsOn(this.statusInclude);
        executeBindingsOn(this.radarInclude);
        executeBindingsOn(this.dataInclude);
        executeBindingsOn(this.infoBasketballInclude);
        executeBindingsOn(this.tableBasketballInclude);
    }

    /**
     * Reports true if this binding or any include still has work. The checks stop at the first
     * child that reports pending.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.headInclude.hasPendingBindings()) {
            return true;
        } else if (this.historyInclude.hasPendingBindings()) {
            return true;
        } else if (this.statusInclude.hasPendingBindings()) {
            return true;
        } else if (this.radarInclude.hasPendingBindings()) {
            return true;
        } else if (this.dataInclude.hasPendingBindings()) {
            return true;
        } else if (this.infoBasketballInclude.hasPendingBindings()) {
            return true;
        } else if (this.tableBasketballInclude.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Assigning 128 replaces all child bits. Each include is then invalidated so its own
     * expressions re-run, and requestRebind schedules the pass that executeBindings performs.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128L;
        }

        this.headInclude.invalidateAll();
        this.historyInclude.invalidateAll();
        this.statusInclude.invalidateAll();
        this.radarInclude.invalidateAll();
        this.dataInclude.invalidateAll();
        this.infoBasketballInclude.invalidateAll();
        this.tableBasketballInclude.invalidateAll();
        this.requestRebind();
    }

    /**
     * The localFieldId order differs from the field declaration order: 0 is status, 1 history, 2
     * data, 3 radar, 4 basketball table, 5 basketball info and 6 head. Any other id returns false,
     * so no rebind is requested.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeStatusInclude((ActivityStatusViewBinding) object, fieldId);
            case 1:
                return this.onChangeHistoryInclude((FantasyCustomizedViewHistoryBinding) object, fieldId);
            case 2:
                return this.onChangeDataInclude((FantasyCustomizedViewDataBinding) object, fieldId);
            case 3:
                return this.onChangeRadarInclude((ActivityRadarViewBinding) object, fieldId);
            case 4:
                return this.onChangeTableBasketballInclude((CustomizedTableBasketballBinding) object, fieldId);
            case 5:
                return this.onChangeInfoBasketballInclude((ActivityBasketballInfoBinding) object, fieldId);
            case 6:
                return this.onChangeHeadInclude((FantasyCustomizedViewHeadBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * This layout declares no variables, so every id is reported as accepted and nothing is
     * stored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
