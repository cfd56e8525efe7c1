/*
 * Binds the activity list screen and passes a single BackListener on to the included title
 * binding. mapBindings builds the include from sIncludes, and the constructor registers it as a
 * contained binding. From then on, invalidateAll and hasPendingBindings both reach into it, and
 * executeBindings hands it the view model before running its pending work. A change the include
 * reports with field id 0 sets bit 0x1, which executeBindings does not test, so only 0x2 and 0x4
 * push the view model down.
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
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

/**
 * Binds the activity list screen. It includes the title layout, and its one variable is
 * passed on to that title binding. Dirty bits: 0x1 title, 0x2 viewModel, 0x4 full rebind.
 */
public class ActivityListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits under slot 0, the root, and fills slot 1 with a binding inflated from
        // R.layout.title under the name "title".
        sIncludes.setIncludes(0, new String[] { "title" }, new int[] { 1 }, new int[] { R.layout.title });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 2);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    @Nullable
    public final TitleBinding titleLayout;
    @NonNull
    public final View statusBar;
    @NonNull
    public final SHSwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Starts with every bit set, so the binding reports pending work until the first pass clears
     * it.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private BackListener viewModel;

    public ActivityListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0, for the included title binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleLayout = (TitleBinding) bindings[1];
        // Registers this binding as the title binding's parent, so rebind requests from the title
        // go through this binding.
        setContainedBinding(this.titleLayout);
        this.statusBar = (View) bindings[2];
        this.swipeRefreshLayout = (SHSwipeRefreshLayout) bindings[3];
        this.recyclerView = (RecyclerView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full rebind also reruns the title's own expressions.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this binding or the title binding still has dirty bits.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
                // Local field 0 is the title include, the only observed field set up by the
                // constructor.
                return onTitleLayoutChange((TitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onTitleLayoutChange(TitleBinding binding, int fieldId) {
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BackListener viewModel = this.viewModel;
        // The view model goes on to the title on a change or a full rebind.
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: setViewModel sets 0x2, and 0x2 & 0x6 is nonzero, so the listener is
            // forwarded; a change reported by the include sets only 0x1 and forwards nothing.
            this.titleLayout.setViewModel(viewModel);
        }
        // Runs the title's pass on every call, even when nothing was forwarded, so the title's own
        // pending bits are served.
        executeBindingsOn(titleLayout);
    }

    @NonNull
    public static ActivityListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this exact layout is accepted; any other tag throws.
        if (!"layout/activity_activity_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityListBinding(bindingComponent, view);
    }
}
