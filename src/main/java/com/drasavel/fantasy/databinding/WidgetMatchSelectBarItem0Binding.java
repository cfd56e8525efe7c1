/*
 * Binds a match select bar item whose root frame holds two view stubs. Only the stub binding that
 * has been inflated is rebound. The root height is scaled on a full rebind, and each pass then
 * runs any pending bindings of the inflated stubs.
 */
package com.drasavel.fantasy.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.drasavel.fantasy.model.entity.Match;

public class WidgetMatchSelectBarItem0Binding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIdMap;
    static {
        // No includes. The stub view ids is_all and is_not_all are placed in slots 1 and 2, with
        // the root frame in slot 0.
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(com.drasavel.fantasy.R.id.is_all, 1);
        viewIdMap.put(com.drasavel.fantasy.R.id.is_not_all, 2);
    }
    /**
     * ViewStubProxy wrappers: getBinding stays null until the stub is inflated, which is why
     * executeBindings checks each one.
     */
    public final android.databinding.ViewStubProxy allStub;
    public final android.databinding.ViewStubProxy notAllStub;
    @Nullable
    private Match match;
    /**
     * Dirty bits: 0x1 match changed as a whole, 0x2 full rebind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout frameRoot;

    public WidgetMatchSelectBarItem0Binding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, slot 0, which onFieldChange treats as the match.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        this.allStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[1]);
        this.allStub.setContainingBinding(this);
        this.notAllStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[2]);
        this.notAllStub.setContainingBinding(this);
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-rebind bit, which triggers the scaled root height in the next
                // pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the match id is accepted. Other ids return false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 232: match
        if (232 == variableId) {
            setMatch((Match) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: it sets no dirty bit and requests no rebind, and executeBindings
     * here never reads match.
     */
    public void setMatch(@Nullable Match match) {
        this.match = match;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onMatchChanged((Match) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 (all properties changed) marks bit 0x1. Any single property is ignored.
     */
    private boolean onMatchChanged(Match Match, int fieldId) {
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
        if ((dirtyFlags & 0x2L) != 0) {
            // The 38 is applied only on a full rebind, so later data changes leave the root height
            // as it is.
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.frameRoot, 38);
        }
        // Forwards the pass to each stub's binding once it exists. A stub that was never inflated
        // is skipped.
        if (this.allStub.getBinding() != null) {
            executeBindingsOn(this.allStub.getBinding());
        }
        if (this.notAllStub.getBinding() != null) {
            executeBindingsOn(this.notAllStub.getBinding());
        }
    }
    /**
     * Binds only a root tagged for this layout, otherwise it throws a RuntimeException showing the
     * tag.
     */
    public static WidgetMatchSelectBarItem0Binding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/widget_match_select_bar_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WidgetMatchSelectBarItem0Binding(bindingComponent, view);
    }
}
