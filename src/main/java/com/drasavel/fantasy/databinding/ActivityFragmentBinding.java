/*
 * Binds a layout whose LinearLayout root holds a status bar view, a content FrameLayout and an
 * included title layout, and passes one BackListener model down to that title binding. The static
 * tables tell mapBindings which slots of the four-entry bindings array hold the include (slot 1)
 * and the views found by id (slots 2 and 3). Setters and change callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * object's lock, hands the model to titleInclude when needed and then runs the include's own
 * pending bindings.
 */
package com.drasavel.fantasy.databinding;

import android.view.View;

import com.drasavel.fantasy.BR;

public class ActivityFragmentBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIdMap;
    static {
        // Four slots cover the root, the include and the two id-mapped views. The include entry is
        // attached to slot 0, the root, so the title layout sits directly under it.
        includedLayouts = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0, 
            new String[] {"title"},
            new int[] {1},
            new int[] {com.drasavel.fantasy.R.layout.title});
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(com.drasavel.fantasy.R.id.status_bar, 2);
        viewIdMap.put(com.drasavel.fantasy.R.id.fragment_content, 3);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout contentLayout;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout rootLayout;
    @android.support.annotation.NonNull
    public final android.view.View statusBar;
    @android.support.annotation.Nullable
    public final com.drasavel.fantasy.databinding.TitleBinding titleInclude;
    // variables
    @android.support.annotation.Nullable
    private com.drasavel.fantasy.viewmodel.BackListener mModel;

    public ActivityFragmentBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 1 is the count of observed local fields. Local field id 0 is the title include,
        // which onFieldChange routes to onChangeTitleInclude.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap);
        this.contentLayout = (android.widget.FrameLayout) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind checked; setRootTag below then records this binding on
        // the root view.
        this.rootLayout.setTag(null);
        this.statusBar = (android.view.View) bindings[2];
        this.titleInclude = (com.drasavel.fantasy.databinding.TitleBinding) bindings[1];
        // Registering the include lets its changes reach onFieldChange under local id 0 and ties
        // its rebinding to this binding.
        setContainedBinding(this.titleInclude);
        setRootTag(root);
        // Leaves only bit 0x4 set, so the first executeBindings hands the model to the title
        // include; no model has been set yet at this point.
        invalidateAll();
    }

    @android.support.annotation.NonNull
    public static ActivityFragmentBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other tag, null included, throws instead of
        // binding the wrong view tree.
        if (!"layout/activity_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFragmentBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so earlier bits are dropped; 0x4 alone is enough to pass the
                // 0x6 test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // The include is invalidated as well, so its own views are refreshed when
        // executeBindingsOn runs it.
        titleInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, because executeBindings is what
        // drives the include.
        if (titleInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 353 is accepted. Any other id leaves the model untouched and returns
        // false, so the caller can tell it was not handled.
        if (353 == variableId) {
            setModel((com.drasavel.fantasy.viewmodel.BackListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@android.support.annotation.Nullable com.drasavel.fantasy.viewmodel.BackListener Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 marks the model as changed; together with 0x4 it forms the 0x6 mask that
            // executeBindings tests.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleInclude((com.drasavel.fantasy.databinding.TitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleInclude(com.drasavel.fantasy.databinding.TitleBinding TitleInclude, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Any change reported by the include sets bit 0x1, but executeBindings
                        // never tests that bit, so such a change only makes the include re-run
                        // through executeBindingsOn.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps flags that another thread sets during this
            // pass for the next one. Example: after invalidateAll the copy is 0x4, and 0x4 & 0x6 =
            // 0x4, which is nonzero, so the model is passed on.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.drasavel.fantasy.viewmodel.BackListener model = mModel;
        if ((dirtyFlags & 0x6L) != 0) {
                titleInclude.setViewModel(model);
        }
        executeBindingsOn(titleInclude);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleInclude
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
