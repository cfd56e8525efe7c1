/*
 * Ties seven included detail sections for a basketball player into one binding with no variables
 * of its own. mapBindings builds each include from sIncludes, and the constructor registers each
 * one as a contained binding. invalidateAll, hasPendingBindings and executeBindings all reach the
 * seven in the same fixed order. Each include is observed as a local field, and a change it
 * reports with field id 0 sets its own bit, 0x1 up to 0x40, while 0x80 marks a full rebind.
 * executeBindings copies and clears these bits but runs every child no matter which are set.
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

/**
 * Binding for "layout/fragment_basketball_player_detail_0": a scroll root holding seven
 * included bindings and no variables of its own.
 */
public class BasketballPlayerDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 9 is the total slot count, so the array covers slots 0 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Nine slots: 0 scroll root, 1 container, 2 to 8 the includes, all placed inside slot 1.
        sIncludes.setIncludes(1, new String[] { "activity_fantasy_customized_view_head", "activity_fantasy_customized_view_history", "activity_fantasy_customized_view_status", "activity_fantasy_customized_view_radar", "activity_fantasy_customized_view_data", "activity_fantasy_customized_view_info_basketball", "activity_fantasy_customized_view_table_basketball" }, new int[] { 2, 3, 4, 5, 6, 7, 8 }, new int[] { R.layout.activity_fantasy_customized_view_head, R.layout.activity_fantasy_customized_view_history, R.layout.activity_fantasy_customized_view_status, R.layout.activity_fantasy_customized_view_radar, R.layout.activity_fantasy_customized_view_data, R.layout.activity_fantasy_customized_view_info_basketball, R.layout.activity_fantasy_customized_view_table_basketball });
        // No view is located by id; every reference kept here is the root, the container or an
        // include.
        sViewsWithIds = null;
    }

    @Nullable
    public final FantasyCustomizedViewHeadBinding customizedViewHead;
    @Nullable
    public final FantasyCustomizedViewHistoryBinding customizedViewHistory;
    @Nullable
    public final ActivityStatusViewBinding customizedViewStatus;
    @Nullable
    public final ActivityRadarViewBinding customizedViewRadar;
    @Nullable
    public final FantasyCustomizedViewDataBinding customizedViewData;
    @Nullable
    public final ActivityBasketballInfoBinding customizedViewInfoBasketball;
    @Nullable
    public final CustomizedTableBasketballBinding customizedViewTableBasketball;
    /**
     * Starts with every bit set, so the binding reports pending work until the first pass clears
     * it.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ScrollView scrollRoot;
    @NonNull
    private final LinearLayout contentContainer;

    public BasketballPlayerDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field per include, ids 0 to 6 in slot order.
        super(bindingComponent, root, 7);
        // The count of 9 must match the slot count given to IncludedLayouts above.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.contentContainer = (LinearLayout) bindings[1];
        // Tags are cleared on the two bound views once mapBindings has used them to place these
        // views in their slots.
        this.contentContainer.setTag(null);
        this.customizedViewHead = (FantasyCustomizedViewHeadBinding) bindings[2];
        // Each include is registered with this binding as its parent, so rebind requests from a
        // section go through this binding.
        setContainedBinding(this.customizedViewHead);
        this.customizedViewHistory = (FantasyCustomizedViewHistoryBinding) bindings[3];
        setContainedBinding(this.customizedViewHistory);
        this.customizedViewStatus = (ActivityStatusViewBinding) bindings[4];
        setContainedBinding(this.customizedViewStatus);
        this.customizedViewRadar = (ActivityRadarViewBinding) bindings[5];
        setContainedBinding(this.customizedViewRadar);
        this.customizedViewData = (FantasyCustomizedViewDataBinding) bindings[6];
        setContainedBinding(this.customizedViewData);
        this.customizedViewInfoBasketball = (ActivityBasketballInfoBinding) bindings[7];
        setContainedBinding(this.customizedViewInfoBasketball);
        this.customizedViewTableBasketball = (CustomizedTableBasketballBinding) bindings[8];
        setContainedBinding(this.customizedViewTableBasketball);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is the bit just above the seven include bits 0x1 to 0x40, so a full rebind
            // never collides with an include change.
            dirtyFlags = 0x80L;
        }
        // Every child is invalidated too, so a full rebind reruns each section's own expressions.
        customizedViewHead.invalidateAll();
        customizedViewHistory.invalidateAll();
        customizedViewStatus.invalidateAll();
        customizedViewRadar.invalidateAll();
        customizedViewData.invalidateAll();
        customizedViewInfoBasketball.invalidateAll();
        customizedViewTableBasketball.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Children are asked in layout order, and the first one with work ends the check.
        if (customizedViewHead.hasPendingBindings()) {
            return true;
        }
        if (customizedViewHistory.hasPendingBindings()) {
            return true;
        }
        if (customizedViewStatus.hasPendingBindings()) {
            return true;
        }
        if (customizedViewRadar.hasPendingBindings()) {
            return true;
        }
        if (customizedViewData.hasPendingBindings()) {
            return true;
        }
        if (customizedViewInfoBasketball.hasPendingBindings()) {
            return true;
        }
        if (customizedViewTableBasketball.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so any id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow slot order offset by two; for example, id 3 is the radar include in
        // slot 5, whose handler sets bit 0x8.
        switch (localFieldId) {
            case 0 :
                return onCustomizedViewHeadChange((FantasyCustomizedViewHeadBinding) object, fieldId);
            case 1 :
                return onCustomizedViewHistoryChange((FantasyCustomizedViewHistoryBinding) object, fieldId);
            case 2 :
                return onCustomizedViewStatusChange((ActivityStatusViewBinding) object, fieldId);
            case 3 :
                return onCustomizedViewRadarChange((ActivityRadarViewBinding) object, fieldId);
            case 4 :
                return onCustomizedViewDataChange((FantasyCustomizedViewDataBinding) object, fieldId);
            case 5 :
                return onCustomizedViewInfoBasketballChange((ActivityBasketballInfoBinding) object, fieldId);
            case 6 :
                return onCustomizedViewTableBasketballChange((CustomizedTableBasketballBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler sets bit 1 << localFieldId: head (0) sets 0x1, history (1) 0x2, and so on up to
     * the table (6) with 0x40.
     */
    private boolean onCustomizedViewHeadChange(FantasyCustomizedViewHeadBinding binding, int fieldId) {
        // Only field id 0 marks the include dirty. Other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onCustomizedViewHistoryChange(FantasyCustomizedViewHistoryBinding binding, int fieldId) {
        // Only field id 0 marks the include dirty. Other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onCustomizedViewStatusChange(ActivityStatusViewBinding binding, int fieldId) {
        // Only field id 0 marks the include dirty. Other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onCustomizedViewRadarChange(ActivityRadarViewBinding binding, int fieldId) {
        // Only field id 0 marks the include dirty. Other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onCustomizedViewDataChange(FantasyCustomizedViewDataBinding binding, int fieldId) {
        // Only field id 0 marks the include dirty. Other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onCustomizedViewInfoBasketballChange(ActivityBasketballInfoBinding binding, int fieldId) {
        // Only field id 0 marks the include dirty. Other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onCustomizedViewTableBasketballChange(CustomizedTableBasketballBinding binding, int fieldId) {
        // Only field id 0 marks the include dirty. Other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                // 0x40 is 1 << 6, the last include bit, just below the 0x80 full-rebind bit.
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing in one locked step means a change reported after this point
            // sets its bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each child runs its own pending bindings in layout order, head first and table last.
        executeBindingsOn(customizedViewHead);
        executeBindingsOn(customizedViewHistory);
        executeBindingsOn(customizedViewStatus);
        executeBindingsOn(customizedViewRadar);
        executeBindingsOn(customizedViewData);
        executeBindingsOn(customizedViewInfoBasketball);
        executeBindingsOn(customizedViewTableBasketball);
    }

    @NonNull
    public static BasketballPlayerDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this exact layout is accepted; any other tag throws.
        if (!"layout/fragment_basketball_player_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BasketballPlayerDetailBinding(bindingComponent, view);
    }
}
