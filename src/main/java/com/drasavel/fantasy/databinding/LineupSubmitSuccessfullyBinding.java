/*
 * Binds a screen root that includes a title layout and holds two view stubs, and forwards one
 * BackListener model to the included title binding. Setting the model flags bit 0x2.
 * executeBindings hands the model to the title binding when that bit or the full-rebind bit is
 * set, then runs the pending bindings of the title and of each stub that has been inflated.
 * invalidateAll and hasPendingBindings both reach into the title binding, so the included layout
 * is refreshed and reported together with this one.
 */
package com.drasavel.fantasy.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.drasavel.fantasy.R;

public class LineupSubmitSuccessfullyBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Index 0, the root, includes the title layout at binding index 1. sViewsWithIds gives the
        // three views that are found by id the indexes 2 to 4 in the same bindings array.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"title"},
            new int[] {1},
            new int[] {com.drasavel.fantasy.R.layout.title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 2);
        sViewsWithIds.put(R.id.baseball, 3);
        sViewsWithIds.put(R.id.layout_default, 4);
    }
    // views
    @NonNull
    public final android.databinding.ViewStubProxy firstStub;
    @NonNull
    public final android.databinding.ViewStubProxy secondStub;
    @NonNull
    public final View statusBar;
    // variables
    @Nullable
    private com.drasavel.fantasy.viewmodel.BackListener model;
    private long mDirtyFlags = -1L;
    @Nullable
    public final TitleBinding titleBinding;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LineupSubmitSuccessfullyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Declares one observed field, the title binding, matching the single case in
        // onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Each stub is wrapped in a proxy tied to this binding, so its binding can be reached
        // through getBinding once the stub is inflated.
        this.firstStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[3]);
        this.firstStub.setContainingBinding(this);
        this.secondStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[4]);
        this.secondStub.setContainingBinding(this);
        this.titleBinding = (TitleBinding) bindings[1];
        // Registers the included title as a child binding of this one.
        setContainedBinding(this.titleBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusBar = (View) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-rebind bit directly and then invalidates the child too, so both
                // the title and this binding rebind together.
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
        // A child with pending work also makes this binding report as pending.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 353 is accepted. Any other id returns false and leaves the model unchanged.
        boolean variableSet = true;
        if (353 == variableId) {
            setModel((com.drasavel.fantasy.viewmodel.BackListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.drasavel.fantasy.viewmodel.BackListener model) {
        this.model = model;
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
                return onChangeTitleBinding((TitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBinding(TitleBinding TitleBinding, int fieldId) {
        // Only a whole-object change of the title binding sets bit 0x1. No block in
        // executeBindings tests that bit on its own.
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
        // bindings
        com.drasavel.fantasy.viewmodel.BackListener model = this.model;
        // The model is pushed only on a model change or a full rebind, but the child's own pending
        // work still runs on every pass through executeBindingsOn.
        if ((dirtyFlags & 0x6L) != 0) {
            titleBinding.setViewModel(model);
        }
        executeBindingsOn(titleBinding);
        // A stub's binding is null until the stub is inflated, so each stub is checked on every
        // pass.
        if (this.firstStub.getBinding() != null) {
            executeBindingsOn(this.firstStub.getBinding());
        }
        if (this.secondStub.getBinding() != null) {
            executeBindingsOn(this.secondStub.getBinding());
        }
    }

    @NonNull
    public static LineupSubmitSuccessfullyBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the found tag when the view does not carry this
        // layout's tag string.
        if (!"layout/activity_lineup_submit_successfully_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LineupSubmitSuccessfullyBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleBinding
        flag 1 (0x2L): model
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
