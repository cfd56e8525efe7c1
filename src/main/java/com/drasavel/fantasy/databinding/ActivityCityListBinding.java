/*
 * Binds a city list screen whose only data is a presenter, handed to the included title layout as
 * its view model. setPresenter and invalidateAll set bits in mDirtyFlags and request a rebind, and
 * executeBindings consumes those bits. The title binding is flushed at the end of every pass, and
 * the recycler view and status bar are exposed as plain fields.
 */
package com.drasavel.fantasy.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.viewmodel.BackListener;

public class ActivityCityListBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIdMap;
    static {
        // The root slot 0 includes the "title" layout at slot 1, and the untagged status_bar and
        // recycler_view go to slots 2 and 3 of the 4 slots.
        includedLayouts = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0, 
            new String[] {"title"},
            new int[] {1},
            new int[] {com.drasavel.fantasy.R.layout.title});
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.status_bar, 2);
        viewIdMap.put(R.id.recycler_view, 3);
    }
    @Nullable
    public final TitleBinding titleBinding;
    @Nullable
    private BackListener presenter;
    /**
     * Dirty bits: 0x1 title binding changed, 0x2 presenter, 0x4 full rebind. The -1 start value is
     * replaced by 0x4 in the constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView cityList;
    @NonNull
    public final android.view.View statusBarView;

    public ActivityCityListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, slot 0, which onFieldChange uses for the title binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cityList = (android.support.v7.widget.RecyclerView) bindings[3];
        this.statusBarView = (android.view.View) bindings[2];
        this.titleBinding = (TitleBinding) bindings[1];
        setContainedBinding(this.titleBinding);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only the full-rebind bit and invalidates the included title so both are rebound in the
     * next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only the presenter id is accepted. Any other id returns false without storing anything.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 353: presenter
        if (353 == variableId) {
            setPresenter((BackListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 falls inside mask 0x6, so the next pass forwards this presenter to the title layout.
     */
    public void setPresenter(@Nullable BackListener presenter) {
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleBinding((TitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitleBinding(TitleBinding TitleBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.drasavel.fantasy.viewmodel.BackListener presenter = this.presenter;

        // Mask 0x6 hands the presenter on when it changed or on a full rebind. The title bit 0x1
        // alone does not resend it.
        if ((dirtyFlags & 0x6L) != 0) {
                this.titleBinding.setViewModel(presenter);
        }
        // Flushes the included title's own pending changes in every pass, whichever bits were set.
        executeBindingsOn(titleBinding);
    }
    /**
     * Binds only a root tagged for this layout. Any other tag throws a RuntimeException that names
     * the tag.
     */
    public static ActivityCityListBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_city_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCityListBinding(bindingComponent, view);
    }
}
