/*
 * Binds the basketball lineup preview through three included bindings. A BackListener is forwarded
 * to the title and an EntryDetail to the header, while the footer receives no variable and only
 * runs its own bindings. The status bar and the court view are exposed for the activity. Each
 * include is watched as a local field (0 title, 1 header, 2 footer), and a change in one sets its
 * own bit, while the setters set 0x8 or 0x10. executeBindings clears all bits under the instance
 * lock, forwards each variable only when its bit or the full-rebind bit 0x20 is set, and then runs
 * the includes in the order title, header, footer.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.drasavel.fantasy.BR;
import com.drasavel.fantasy.R;
import com.drasavel.fantasy.model.entity.EntryDetail;
import com.drasavel.fantasy.viewmodel.BackListener;
import com.drasavel.fantasy.widget.LineupBasketball;

/**
 * Binds the basketball lineup preview: title, header and footer includes, the court and
 * the status bar. The back listener goes to the title and the entry to the header. Dirty
 * bits: 0x1 title, 0x2 header, 0x4 footer, 0x8 backListener, 0x10 entryDetail, 0x20 full
 * rebind.
 */
public class ActivityLineupBasketballPreviewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: 0 the root, 1 to 3 the includes in the order of the name array, 4 the status
        // bar and 5 the court view; these slot numbers must line up with the casts in the
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] { "title", "activity_lineup_football_preview_header", "activity_lineup_football_preview_footer" }, new int[] { 1, 2, 3 }, new int[] { R.layout.title, R.layout.activity_lineup_football_preview_header, R.layout.activity_lineup_football_preview_footer });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 4);
        sViewsWithIds.put(R.id.lineup_basketball, 5);
    }

    @Nullable
    public final TitleBinding title;
    @Nullable
    public final LineupFootballPreviewHeaderBinding header;
    @Nullable
    public final LineupFootballPreviewFooterBinding footer;
    @NonNull
    public final View statusBar;
    @NonNull
    public final LineupBasketball lineupBasketball;
    /**
     * -1 marks everything dirty until the constructor's invalidateAll narrows it to 0x20.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private BackListener backListener;
    @Nullable
    private EntryDetail entryDetail;

    public ActivityLineupBasketballPreviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field per include, ids 0 to 2 in slot order.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title = (TitleBinding) bindings[1];
        // Each setContainedBinding makes that include's rebind requests go through this binding.
        setContainedBinding(this.title);
        this.header = (LineupFootballPreviewHeaderBinding) bindings[2];
        setContainedBinding(this.header);
        this.footer = (LineupFootballPreviewFooterBinding) bindings[3];
        setContainedBinding(this.footer);
        this.statusBar = (View) bindings[4];
        this.lineupBasketball = (LineupBasketball) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned, so bit 0x20 alone stands for a full rebind of this binding.
            dirtyFlags = 0x20L;
        }
        // All three includes are invalidated too, so a full rebind redraws them as well.
        title.invalidateAll();
        header.invalidateAll();
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Own bits are checked first under the lock, then each include in turn, and the first one
        // with pending work returns true.
        if (title.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An id other than these two returns false; a value of the wrong type under a matched id
        // throws ClassCastException.
        boolean variableSet = true;
        // 353 is the BackListener id that TitleBinding and the other generated classes use.
        if (353 == variableId) {
            setBackListener((BackListener) variable);
        } else if (BR.entryDetail == variableId) {
            setEntryDetail((EntryDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBackListener(@Nullable BackListener backListener) {
        this.backListener = backListener;
        synchronized (this) {
            // Only bit 0x8 is set, so the header is not touched when just the listener changes.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    @Nullable
    public BackListener getBackListener() {
        return backListener;
    }

    public void setEntryDetail(@Nullable EntryDetail entryDetail) {
        this.entryDetail = entryDetail;
        synchronized (this) {
            // Bit 0x10 sends the entry to the header on the next pass, and the title keeps its
            // listener.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.entryDetail);
        super.requestRebind();
    }

    @Nullable
    public EntryDetail getEntryDetail() {
        return entryDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the include order; a footer change only sets bit 0x4 and forwards
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onTitleChange((TitleBinding) object, fieldId);
            case 1 :
                return onHeaderChange((LineupFootballPreviewHeaderBinding) object, fieldId);
            case 2 :
                return onFooterChange((LineupFootballPreviewFooterBinding) object, fieldId);
        }
        return false;
    }

    private boolean onTitleChange(TitleBinding binding, int fieldId) {
        // Only field id 0 marks the include dirty. Other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onHeaderChange(LineupFootballPreviewHeaderBinding binding, int fieldId) {
        // Only field id 0 marks the include dirty. Other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onFooterChange(LineupFootballPreviewFooterBinding binding, int fieldId) {
        // Only field id 0 marks the include dirty. Other ids are ignored.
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
            // The snapshot and clear happen under the lock, so a setter running during this pass
            // sets fresh bits for a later pass instead of being lost.
            this.dirtyFlags = 0;
        }
        BackListener backListener = this.backListener;
        EntryDetail entryDetail = this.entryDetail;
        // 0x28 is 0x8 | 0x20. Example: setEntryDetail alone leaves 0x10, and 0x10 & 0x28 = 0, so
        // the title is skipped.
        if ((dirtyFlags & 0x28L) != 0) {
            this.title.setViewModel(backListener);
        }
        // The header shows the entry, so it gets the same EntryDetail.
        if ((dirtyFlags & 0x30L) != 0) {
            // 0x30 is 0x10 | 0x20; with flags of 0x18, both this call and the title update run.
            this.header.setEntryDetail(entryDetail);
        }
        // All three includes run on every pass in this order, even when this binding set no bit,
        // and a footer change is bound only here.
        executeBindingsOn(title);
        executeBindingsOn(header);
        executeBindingsOn(footer);
    }

    @NonNull
    public static ActivityLineupBasketballPreviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, or none, throws.
        if (!"layout/activity_lineup_basketball_preview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLineupBasketballPreviewBinding(bindingComponent, view);
    }
}
