/*
 * Drives a StatusSeekBar from two settable observables, an EntryDetail and a Contest, by handing
 * both to ViewBindingAdapters.setStepSeekBar whenever either changes. setDetail and setContest,
 * reached through setVariable with ids 120 and 85, register their objects in observed slots 0 and
 * 1, set bits 0 and 1 and request a rebind. onFieldChange sets the same bits when a registered
 * object reports property id 0. executeBindings reads both fields and calls the adapter once per
 * pass if any of bits 0 to 2 is set.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.EntryDetail;
import com.drasavel.fantasy.util.ViewBindingAdapters;
import com.drasavel.fantasy.widget.StatusSeekBar;

public class StatusSeekBarBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @Nullable
    private EntryDetail detail;
    @Nullable
    private Contest contest;
    // Bit 0: detail, bit 1: contest, bit 2: initial binding
    private long dirtyFlags;
    @NonNull
    private final StatusSeekBar seekBar;

    @NonNull
    public static StatusSeekBarBinding bind(@NonNull final View view, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/dtl_module_1_0".equals(view.getTag())) {
            return new StatusSeekBarBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * This returns true only for property id 0, the case that marks the contest dirty.
     */
    private boolean onChangeContest(final Contest contest, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDetail(final EntryDetail entryDetail, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    static {
        includes = null;
        viewIdMap = null;
    }

    public StatusSeekBarBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // Two observed slots, 0 for detail and 1 for contest, matching the updateRegistration
        // calls in the setters.
        super(dataBindingComponent, view, 2);
        this.dirtyFlags = -1L;
        // The seek bar is the single mapped view, slot 0 of a one-entry array, and also the root,
        // so its tag is cleared before setRootTag.
        this.seekBar = (StatusSeekBar)ViewDataBinding.mapBindings(dataBindingComponent, view, 1, StatusSeekBarBinding.includes, StatusSeekBarBinding.viewIdMap)[0];
        this.seekBar.setTag(null);
        this.setRootTag(view);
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
        final Contest contest = this.contest;
        // Mask 0x7 covers all three bits, so a change to either object redoes the whole seek bar.
        // For example, setContest alone leaves flags 2, and 2 & 7 = 2, so the adapter gets the new
        // contest together with the current detail, which may still be null.
        if ((dirtyFlags & 0x7L) != 0x0L) {
            ViewBindingAdapters.setStepSeekBar(this.seekBar, contest, detail);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks the full pass. On that pass the adapter runs with whatever detail and
            // contest are set, null for any that is not.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeDetail((EntryDetail)o, n2);
            }
            case 1: {
                return this.onChangeContest((Contest)o, n2);
            }
        }
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Ids are checked in the order 120, then 85. Any other id returns false without touching
        // either field.
        if (120 == n) {
            this.setDetail((EntryDetail)o);
            return true;
        }
        if (85 == n) {
            this.setContest((Contest)o);
            return true;
        }
        return false;
    }

    public void setDetail(@Nullable final EntryDetail detail) {
        // The listener in slot 0 moves from the previous detail to this one, so only the current
        // detail's notifications reach onChangeDetail.
        this.updateRegistration(0, detail);
        this.detail = detail;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(120);
        super.requestRebind();
    }

    public void setContest(@Nullable final Contest contest) {
        // Slot 1 here must match case 1 in onFieldChange, which routes contest notifications to
        // onChangeContest.
        this.updateRegistration(1, contest);
        this.contest = contest;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(85);
        super.requestRebind();
    }
}
