/*
 * Binds a contest-detail layout made of two included common sections and a basketball lineup
 * widget, forwarding a settable EntryDetail to the first section. setDetail, or setVariable with
 * id 119, registers the detail in observed slot 1, sets bit 1 and requests a rebind. onFieldChange
 * converts notifications from slots 0 to 2 into dirty bits. executeBindings scales the root's top
 * margin on bit 3, passes the detail to common1Binding on bit 1 or 3, and then runs both included
 * bindings. The lineup widget is only exposed as a field; no data is bound to it here.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.model.entity.EntryDetail;
import com.drasavel.fantasy.widget.LineupBasketball;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class ContestDetailBasketballBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @Nullable
    private EntryDetail detail;
    // Bit 0: common2 binding, bit 1: detail, bit 2: common1 binding, bit 3: initial scaling
    private long dirtyFlags;
    @Nullable
    public final CompetitionCommon2Binding common2Binding;
    @NonNull
    public final LineupBasketball lineupBasketball;
    @NonNull
    private final LinearLayout root;
    @Nullable
    public final CompetitionCommon1Binding common1Binding;

    @NonNull
    public static ContestDetailBasketballBinding bind(@NonNull final View view, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/dtl_module_15_0".equals(view.getTag())) {
            return new ContestDetailBasketballBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * This reacts only to property id 0. It sets bit 2, which executeBindings does not test, but
     * common1Binding's own work still runs there.
     */
    private boolean onChangeCommon1(final CompetitionCommon1Binding competitionCommon1Binding, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCommon2(final CompetitionCommon2Binding competitionCommon2Binding, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * A change inside the same EntryDetail object sets bit 1, so the next pass forwards it to
     * common1Binding again.
     */
    private boolean onChangeDetail(final EntryDetail entryDetail, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    static {
        (includes = new ViewDataBinding.IncludedLayouts(4)).setIncludes(0, new String[]{"fragment_contest_detail_competition_layout_common_1", "fragment_contest_detail_competition_layout_common_2"}, new int[]{1, 2}, new int[]{R.layout.fragment_contest_detail_competition_layout_common_1, R.layout.fragment_contest_detail_competition_layout_common_2});
        (viewIdMap = new SparseIntArray()).put(R.id.lineup_basketball, 3);
    }

    public ContestDetailBasketballBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // Three observed slots: 0 common2Binding, 1 detail, 2 common1Binding, in the order that
        // onFieldChange switches on them.
        super(dataBindingComponent, view, 3);
        this.dirtyFlags = -1L;
        // The four-entry array holds 0 the root, 1 and 2 the two included bindings from the static
        // includes, and 3 the lineup widget found by id. The lineup's tag is not cleared because
        // it is located by id.
        final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 4, ContestDetailBasketballBinding.includes, ContestDetailBasketballBinding.viewIdMap);
        this.common2Binding = (CompetitionCommon2Binding)mapBindings[2];
        this.setContainedBinding(this.common2Binding);
        this.lineupBasketball = (LineupBasketball)mapBindings[3];
        this.root = (LinearLayout)mapBindings[0];
        this.root.setTag(null);
        this.common1Binding = (CompetitionCommon1Binding)mapBindings[1];
        this.setContainedBinding(this.common1Binding);
        this.setRootTag(view);
        // This must follow the field assignments, because invalidateAll calls invalidateAll on
        // both included bindings.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final EntryDetail detail = this.detail;
        if ((0x8L & dirtyFlags) != 0x0L) {
            ScaleBindingAdapters.setScaledMarginTop(this.root, 10);
        }
        // Mask 0xa is bits 1 and 3. A first pass has flags 8, and 8 & 10 = 8, so common1Binding
        // gets the detail, which is null until setDetail runs. A later setDetail leaves flags 2,
        // and 2 & 10 = 2, so the detail is forwarded but the margin is not rescaled.
        if ((dirtyFlags & 0xaL) != 0x0L) {
            this.common1Binding.setDetail(detail);
        }
        // Both included bindings run on every pass, common1 first, so the detail just forwarded to
        // it is applied in this same pass.
        this.executeBindingsOn(this.common1Binding);
        this.executeBindingsOn(this.common2Binding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // The check short-circuits: common2Binding is not asked once this binding's own flags or
        // common1Binding report pending work.
        return this.common1Binding.hasPendingBindings() || this.common2Binding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 3 survives a full invalidation. The detail is still forwarded, because mask
            // 0xa includes bit 3.
            this.dirtyFlags = 8L;
        }
        this.common1Binding.invalidateAll();
        this.common2Binding.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeCommon2((CompetitionCommon2Binding)o, n2);
            }
            case 1: {
                return this.onChangeDetail((EntryDetail)o, n2);
            }
            case 2: {
                return this.onChangeCommon1((CompetitionCommon1Binding)o, n2);
            }
        }
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Any id other than 119 returns false and leaves the detail unchanged.
        if (119 == n) {
            this.setDetail((EntryDetail)o);
            return true;
        }
        return false;
    }

    public void setDetail(@Nullable final EntryDetail detail) {
        // Slot 1 must match the onFieldChange case that calls onChangeDetail. The listener moves
        // off the previous detail here.
        this.updateRegistration(1, detail);
        this.detail = detail;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        // This binding's own listeners are told about id 119 before the rebind is scheduled.
        this.notifyPropertyChanged(119);
        super.requestRebind();
    }
}
