/*
 * Binds a layout with a LinearLayout root holding a status bar view, a FrameLayout at layout_frame
 * and an included title layout, and forwards one BackListener model to the title binding.
 * mapBindings fills a four-slot array from the static tables, and the constructor casts each slot
 * to its field; the root stays private while the other views are public. Setters and the include's
 * change callback only set bits in mDirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits under the lock and decides whether the include needs the model again.
 */
package com.drasavel.fantasy.databinding;

import android.view.View;

import com.drasavel.fantasy.BR;

public class ActivityKnockoutRankingBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIdMap;
    static {
        // Slot 1 is the title include, placed under the root at slot 0; slots 2 and 3 come from
        // the id map below.
        includedLayouts = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0, 
            new String[] {"title"},
            new int[] {1},
            new int[] {com.drasavel.fantasy.R.layout.title});
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(com.drasavel.fantasy.R.id.status_bar, 2);
        viewIdMap.put(com.drasavel.fantasy.R.id.layout_frame, 3);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout layoutFrame;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @android.support.annotation.NonNull
    public final android.view.View statusBar;
    @android.support.annotation.Nullable
    public final com.drasavel.fantasy.databinding.TitleBinding titleInclude;
    // variables
    @android.support.annotation.Nullable
    private com.drasavel.fantasy.viewmodel.BackListener mModel;

    public ActivityKnockoutRankingBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // One observed local field: id 0, the title include.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap);
        this.layoutFrame = (android.widget.FrameLayout) bindings[3];
        this.titleInclude = (com.drasavel.fantasy.databinding.TitleBinding) bindings[1];
        // Registered so the include's changes arrive through onFieldChange and its bindings run
        // from this binding.
        setContainedBinding(this.titleInclude);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag checked by bind; setRootTag then records this binding on the root.
        this.rootLayout.setTag(null);
        this.statusBar = (android.view.View) bindings[2];
        setRootTag(root);
        // Sets bit 0x4, so the first pass gives the include the model, still unset here, and
        // refreshes the include.
        invalidateAll();
    }

    @android.support.annotation.NonNull
    public static ActivityKnockoutRankingBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view without exactly this layout's tag, null included, makes bind throw rather than
        // cast the wrong views.
        if (!"layout/activity_knockout_ranking_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityKnockoutRankingBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every earlier bit with 0x4, the full-rebind bit.
                mDirtyFlags = 0x4L;
        }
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
        // Pending work inside the include keeps this binding pending too.
        if (titleInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 353 sets the model; other ids return false without touching any state.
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
            // Bit 0x2 records the new model and is cleared at the next executeBindings.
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
                        // Bit 0x1 records any include change; returning true tells the caller the
                        // change was handled.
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
            // Takes a snapshot of the flags and clears them under the lock, so bits set during
            // this pass survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.drasavel.fantasy.viewmodel.BackListener model = mModel;
        // Passes the model when it changed (0x2) or on a full rebind (0x4). A change reported only
        // by the include (0x1) skips this and just re-runs the include below.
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
