/*
 * Binds an entry-detail screen: a root LinearLayout holding two included competition layouts and a
 * LineupFootball widget. The included layouts have their own bindings, registered as children.
 * invalidateAll and hasPendingBindings cover them, and every executeBindings pass ends by running
 * theirs. The EntryDetail set here is observed in slot 0 and passed on to the first included
 * binding through setDetail; the second gets no variable from here. Field-0 changes reported by
 * the children in slots 1 and 2 set bits 0x2 and 0x4.
 */
package com.drasavel.fantasy.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.drasavel.fantasy.R;

public class EntryDetailBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sparseIntArray;

    static {
        // The root at index 0 includes the two layouts at binding indices 1 and 2. The view with
        // id lineup_football is found by id and stored at index 3.
        includedLayouts = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0,
                new String[]{"fragment_contest_detail_competition_layout_common_1",
                        "fragment_contest_detail_competition_layout_common_2"}, new int[]{1, 2},
                new int[]{
                        R.layout.fragment_contest_detail_competition_layout_common_1,
                        R.layout.fragment_contest_detail_competition_layout_common_2});
        sparseIntArray = new android.util.SparseIntArray();
        sparseIntArray.put(R.id.lineup_football, 3);
    }

    @Nullable
    public final com.drasavel.fantasy.databinding.CompetitionCommon2Binding competitionLayout2;
    @Nullable
    public final com.drasavel.fantasy.databinding.CompetitionCommon1Binding competitionLayout1;
    @NonNull
    private final android.widget.LinearLayout container;
    @Nullable
    private com.drasavel.fantasy.model.entity.EntryDetail entryDetail;
    @NonNull
    public final com.drasavel.fantasy.widget.LineupFootball lineupFootball;
    /**
     * Bits: 0x1 entry detail, 0x2 and 0x4 for changes in the first and second included binding,
     * 0x8 for full invalidation; the value starts at -1 until invalidateAll sets 0x8.
     */
    private long dirtyFlags = -1;

    public EntryDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
                              @NonNull View root) {
        // There are three observed slots: 0 for the entry detail, and 1 and 2 for the included
        // bindings.
        super(bindingComponent, root, 3);
        final Object[] bindings =
                mapBindings(bindingComponent, root, 4, includedLayouts, sparseIntArray);
        this.lineupFootball = (com.drasavel.fantasy.widget.LineupFootball) bindings[3];
        this.competitionLayout2 =
                (com.drasavel.fantasy.databinding.CompetitionCommon2Binding) bindings[2];
        setContainedBinding(this.competitionLayout2);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.competitionLayout1 =
                (com.drasavel.fantasy.databinding.CompetitionCommon1Binding) bindings[1];
        setContainedBinding(this.competitionLayout1);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static EntryDetailBinding bind(@NonNull View view,
                                          @Nullable android.databinding.DataBindingComponent bindingComponent) {

        // Only a view tagged with this exact layout string is accepted; any other tag throws
        // RuntimeException.
        if (!"layout/dtl_module_14_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EntryDetailBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        // The children are invalidated too, so one full rebind refreshes all three bindings.
        competitionLayout1.invalidateAll();
        competitionLayout2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child also counts as pending here, because it runs inside this
        // binding's pass.
        if (competitionLayout1.hasPendingBindings()) {
            return true;
        }
        if (competitionLayout2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (119 == variableId) {
            setEntryDetail((com.drasavel.fantasy.model.entity.EntryDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEntryDetail(@Nullable com.drasavel.fantasy.model.entity.EntryDetail entryDetail) {
        // The new detail is observed in slot 0, so a later field-0 change sets 0x1 and pushes the
        // detail to the child again.
        updateRegistration(0, entryDetail);
        this.entryDetail = entryDetail;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // In each slot only field id 0 is handled; any other field id returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0:
                return onEntryDetailChanged((com.drasavel.fantasy.model.entity.EntryDetail) object, fieldId);
            case 1:
                return onCompetitionLayout1Changed(
                        (com.drasavel.fantasy.databinding.CompetitionCommon1Binding) object,
                        fieldId);
            case 2:
                return onCompetitionLayout2Changed(
                        (com.drasavel.fantasy.databinding.CompetitionCommon2Binding) object,
                        fieldId);
        }
        return false;
    }

    private boolean onEntryDetailChanged(
            com.drasavel.fantasy.model.entity.EntryDetail EntryDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onCompetitionLayout1Changed(
            com.drasavel.fantasy.databinding.CompetitionCommon1Binding FragmentContestDetailCompetitionLayoutCommon1,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onCompetitionLayout2Changed(
            com.drasavel.fantasy.databinding.CompetitionCommon2Binding FragmentContestDetailCompetitionLayoutCommon2,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.drasavel.fantasy.model.entity.EntryDetail entryDetail = this.entryDetail;
        if ((dirtyFlags & 0x8L) != 0x0) {

            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.container, 10);
        }
        // Example: after setEntryDetail, 0x1 & 0x9 is nonzero, so the detail reaches
        // competitionLayout1 before that child's bindings run just below.
        if ((dirtyFlags & 0x9L) != 0x0) {

            this.competitionLayout1.setDetail(entryDetail);
        }
        // The children's pending bindings run in this same pass, after the detail has been handed
        // on, so the child binds with the value just given.
        executeBindingsOn(competitionLayout1);
        executeBindingsOn(competitionLayout2);
    }
}
