/*
 * Binds a contest-detail layout of two included common sections above a nested RecyclerView,
 * passing a settable EntryDetail into the first section. The detail enters through setDetail, or
 * setVariable with id 119, is registered in observed slot 1 and sets dirty bit 1. onFieldChange
 * maps slots 0, 1 and 2 to bits 0, 1 and 2. On each pass executeBindings applies the root's scaled
 * top margin when bit 3 is set, forwards the detail when bit 1 or 3 is set, and runs both section
 * bindings. The recycler view is exposed as a public field; no data is bound to it here.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.model.entity.EntryDetail;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class ContestDetailRecyclerBinding extends ViewDataBinding {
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
    private final LinearLayout root;
    @NonNull
    public final RecyclerView nestedRecyclerView;
    @Nullable
    public final CompetitionCommon1Binding common1Binding;

    @NonNull
    public static ContestDetailRecyclerBinding bind(@NonNull final View view, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/dtl_module_16_0".equals(view.getTag())) {
            return new ContestDetailRecyclerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * A notification with any property id other than 0 is ignored and reported as unhandled by
     * returning false.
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
     * Bit 1 set here triggers forwarding again, so a change inside the same EntryDetail object
     * reaches common1Binding on the next pass.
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
        (viewIdMap = new SparseIntArray()).put(R.id.nested_recycler_view, 3);
    }

    public ContestDetailRecyclerBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // The 3 is the number of observed slots this binding can register, one each for
        // common2Binding, detail and common1Binding.
        super(dataBindingComponent, view, 3);
        this.dirtyFlags = -1L;
        // Array order: 0 the root, 1 common1Binding and 2 common2Binding from the static includes,
        // and 3 the nested recycler view located by id. The recycler's tag is therefore not
        // cleared, unlike the root's.
        final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 4, ContestDetailRecyclerBinding.includes, ContestDetailRecyclerBinding.viewIdMap);
        this.common2Binding = (CompetitionCommon2Binding)mapBindings[2];
        this.setContainedBinding(this.common2Binding);
        this.root = (LinearLayout)mapBindings[0];
        this.root.setTag(null);
        this.nestedRecyclerView = (RecyclerView)mapBindings[3];
        this.common1Binding = (CompetitionCommon1Binding)mapBindings[1];
        this.setContainedBinding(this.common1Binding);
        this.setRootTag(view);
        // This must come after the included bindings are assigned, since invalidateAll calls
        // invalidateAll on both of them.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock before binding means a setDetail racing with this pass
            // leaves bit 1 set for the next pass rather than being swallowed.
            this.dirtyFlags = 0L;
        }
        final EntryDetail detail = this.detail;
        if ((0x8L & dirtyFlags) != 0x0L) {
            ScaleBindingAdapters.setScaledMarginTop(this.root, 10);
        }
        // Example: flags 8 on the first pass give 8 & 0xa = 8, so the detail is forwarded, null if
        // setDetail was never called. Flags 1 from a common2 change give 1 & 0xa = 0, so nothing
        // is forwarded.
        if ((dirtyFlags & 0xaL) != 0x0L) {
            this.common1Binding.setDetail(detail);
        }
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
        // Own flags are checked under the lock; the two sections are asked afterwards, and the
        // second only if the first reports nothing.
        return this.common1Binding.hasPendingBindings() || this.common2Binding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 rather than OR-ing discards earlier bits. Bit 3 alone is enough to
            // rescale the margin and forward the detail again.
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
        if (119 == n) {
            this.setDetail((EntryDetail)o);
            return true;
        }
        return false;
    }

    public void setDetail(@Nullable final EntryDetail detail) {
        // Registration in slot 1 replaces any listener on the previous detail, so only the current
        // object can set bit 1 through onChangeDetail.
        this.updateRegistration(1, detail);
        this.detail = detail;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(119);
        super.requestRebind();
    }
}
