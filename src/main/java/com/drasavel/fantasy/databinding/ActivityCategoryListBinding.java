/*
 * Binds a layout made of a root linear layout, a recycler view, a status bar view and an included
 * title layout, and passes a BackListener view model on to the title binding. Setters and change
 * callbacks record work as bits in mDirtyFlags and request a rebind. executeBindings later takes
 * those bits, applies only the updates whose bits are set, then runs the title binding's own
 * pending work. Because the constructor ends with invalidateAll, the first pass applies both the
 * view model and the scaled paddings.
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
import com.drasavel.fantasy.viewmodel.BackListener;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class ActivityCategoryListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final TitleBinding titleBinding;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View statusBarView;
    // Bit set of pending binding updates
    private long mDirtyFlags = -1L;
    @Nullable
    private BackListener viewModel;
    @NonNull
    private final LinearLayout container;

    static {
        // Four views are mapped; slot 0, the root layout, includes the title layout, whose binding
        // is placed in slot 2.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"title"}, new int[]{2}, new int[]{R.layout.title});
        (sViewsWithIds = new SparseIntArray()).put(R.id.status_bar, 3);
    }

    public ActivityCategoryListBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 1 is the count of observed local fields, matching the single case 0 that
        // onFieldChange handles.
        super(bindingComponent, root, 1);
        // Returns one object per view index 0 to 3; index 3, the status bar, is found through the
        // id registered in sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.titleBinding = (TitleBinding)bindings[2];
        // Registers the title binding as a child of this binding, so its rebinds are driven from
        // this binding's passes.
        this.setContainedBinding((ViewDataBinding)this.titleBinding);
        this.container = (LinearLayout)bindings[0];
        this.container.setTag((Object)null);
        this.recyclerView = (RecyclerView)bindings[1];
        this.recyclerView.setTag((Object)null);
        this.statusBarView = (View)bindings[3];
        this.setRootTag(root);
        // Replaces the initial -1 flag value with only the full-refresh bit 0x4 and schedules the
        // first pass.
        this.invalidateAll();
    }

    @NonNull
    public static ActivityCategoryListBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Any other tag, null included, fails with a RuntimeException that names the tag found.
        if (!"layout/activity_category_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCategoryListBinding(dataBindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        // Copy and clear under the lock: a setter that runs during this pass sets its bit again
        // for the next pass, so its change is not lost.
        long mDirtyFlags = 0L;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final BackListener viewModel = this.viewModel;
        // 0x6 is the view model bit 0x2 or the full-refresh bit 0x4; a change reported by the
        // title binding (bit 0x1) does not resend the view model.
        if ((0x6L & mDirtyFlags) != 0x0L) {
            this.titleBinding.setViewModel(viewModel);
        }
        if ((0x4L & mDirtyFlags) != 0x0L) {
            // A fixed padding of 24 on each side, applied only on a full refresh because it
            // depends on no variable.
            ScaleBindingAdapters.setScaledPaddingLeft(this.recyclerView, 24);
            ScaleBindingAdapters.setScaledPaddingRight(this.recyclerView, 24);
        }
        // Runs after the title binding has received the view model, so it shows the new value in
        // this same pass.
        this.executeBindingsOn(this.titleBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: the full-refresh bit covers every update that bits 0x1 and
            // 0x2 would cause, so dropping them loses nothing.
            mDirtyFlags = 4L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 353 is the same id that setViewModel reports; any other id returns false so the caller
        // knows this binding did not take it.
        if (353 == variableId) {
            setViewModel((BackListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private boolean onChangeTitleBinding(TitleBinding TitleBinding, int fieldId) {
        // Only field id 0, a change of the whole object, marks bit 0x1; every other id returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeTitleBinding((TitleBinding)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Stores the value, sets bit 0x2 and reports id 353; the title binding gets the value on the
     * next executeBindings, not here.
     */
    public void setViewModel(@Nullable final BackListener viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(353);
        super.requestRebind();
    }
}
