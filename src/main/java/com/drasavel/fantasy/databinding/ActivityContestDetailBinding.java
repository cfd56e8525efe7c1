/*
 * Forwards one BackListener into the included title on the contest detail layout and exposes the
 * status bar view. Setting the listener, or a change in the title, marks bits in dirtyFlags under
 * the instance lock. executeBindings takes and clears those bits and forwards the listener only on
 * bit 0x2 or the full-rebind bit 0x4. The title's own bindings run at the end of every pass.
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
import com.drasavel.fantasy.viewmodel.BackListener;

/**
 * Binds the contest detail screen. The fragments go into frame_layout, which is not
 * mapped. Its one variable is passed on to the title binding. Dirty bits: 0x1 title, 0x2
 * viewModel, 0x4 full rebind.
 */
public class ActivityContestDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three slots: 0 the root, 1 the title include and 2 the status bar.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] { "title" }, new int[] { 1 }, new int[] { R.layout.title });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 2);
    }

    @Nullable
    public final TitleBinding titleBinding;
    @NonNull
    public final View statusBar;
    /**
     * Every bit starts set, and the constructor's invalidateAll replaces that with 0x4.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private BackListener viewModel;

    public ActivityContestDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0, for the included title binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBinding = (TitleBinding) bindings[1];
        // Makes the title's rebind requests go through this binding, so both bind in one pass.
        setContainedBinding(this.titleBinding);
        this.statusBar = (View) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // The include is invalidated with its parent, so a full rebind also redraws the title.
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are read under the lock; the title is asked only after the lock is released.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An unknown id returns false and leaves state alone; a non-BackListener value under 353
        // throws ClassCastException.
        boolean variableSet = true;
        // 353 is the BackListener id that TitleBinding and the other generated classes use.
        if (353 == variableId) {
            setViewModel((BackListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BackListener viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Observers of property 353 hear of the change at once, while the views wait for the
        // scheduled rebind.
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    @Nullable
    public BackListener getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleBindingChange((TitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onTitleBindingChange(TitleBinding binding, int fieldId) {
        // Only field id 0 marks the include dirty. Other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and clear happen under the lock, so a setter running during this pass
            // leaves its bits for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BackListener viewModel = this.viewModel;
        // The view model goes on to the title on a change or a full rebind.
        if ((dirtyFlags & 0x6L) != 0) {
            // 0x6 is 0x2 | 0x4; a title change alone leaves 0x1, and 0x1 & 0x6 = 0 skips this
            // call.
            this.titleBinding.setViewModel(viewModel);
        }
        executeBindingsOn(titleBinding);
    }

    @NonNull
    public static ActivityContestDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag on the root, or none, throws instead of binding the wrong layout.
        if (!"layout/activity_contest_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityContestDetailBinding(bindingComponent, view);
    }
}
