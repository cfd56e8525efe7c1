/*
 * Holds a scrolling contest-detail screen made of 26 ViewStub placeholders, each wrapped in a
 * ViewStubProxy so its module layout is inflated only when needed. A static id map assigns each
 * stub id a slot, and the constructor builds the proxies from those slots and ties them to this
 * binding. executeBindings forwards a pass to every module whose stub has been inflated with a
 * binding. This binding has no variables of its own, and the scroll view root is the only view
 * found by tag.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import com.drasavel.fantasy.R;

public class ContestDetailBinding2 extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.dtl_module_1, 1);
        VIEW_IDS.put(R.id.dtl_module_2, 2);
        VIEW_IDS.put(R.id.dtl_module_3, 3);
        VIEW_IDS.put(R.id.dtl_module_3_1, 4);
        VIEW_IDS.put(R.id.dtl_module_4, 5);
        VIEW_IDS.put(R.id.dtl_module_5, 6);
        VIEW_IDS.put(R.id.dtl_module_6, 7);
        VIEW_IDS.put(R.id.dtl_module_7, 8);
        VIEW_IDS.put(R.id.dtl_module_8, 9);
        VIEW_IDS.put(R.id.dtl_module_9, 10);
        VIEW_IDS.put(R.id.dtl_module_10, 11);
        VIEW_IDS.put(R.id.dtl_module_11, 12);
        VIEW_IDS.put(R.id.dtl_module_12, 13);
        VIEW_IDS.put(R.id.dtl_module_13, 14);
        VIEW_IDS.put(R.id.dtl_module_14, 15);
        VIEW_IDS.put(R.id.dtl_module_15, 16);
        VIEW_IDS.put(R.id.dtl_module_16, 17);
        // After the extra 3_1 slot, module n sits at slot n+1 up to dtl_module_16. The three
        // lineup entries here push dtl_module_17 to 19 to slot n+4, and dtl_module_19_1 pushes 20
        // and 21 to slot n+5.
        VIEW_IDS.put(R.id.dtl_module_lineup_kog, 18);
        VIEW_IDS.put(R.id.dtl_module_lineup_baseball, 19);
        VIEW_IDS.put(R.id.dtl_module_start_lineup_btn, 20);
        VIEW_IDS.put(R.id.dtl_module_17, 21);
        VIEW_IDS.put(R.id.dtl_module_18, 22);
        VIEW_IDS.put(R.id.dtl_module_19, 23);
        VIEW_IDS.put(R.id.dtl_module_19_1, 24);
        VIEW_IDS.put(R.id.dtl_module_20, 25);
        VIEW_IDS.put(R.id.dtl_module_21, 26);
    }
    /**
     * Each proxy is non-null from construction, but its inflated view and binding stay null until
     * the stub is inflated.
     */
    @NonNull
    public final ViewStubProxy dtlModule1;
    @NonNull
    public final ViewStubProxy dtlModule10;
    @NonNull
    public final ViewStubProxy dtlModule11;
    @NonNull
    public final ViewStubProxy dtlModule12;
    @NonNull
    public final ViewStubProxy dtlModule13;
    @NonNull
    public final ViewStubProxy dtlModule14;
    @NonNull
    public final ViewStubProxy dtlModule15;
    @NonNull
    public final ViewStubProxy dtlModule16;
    @NonNull
    public final ViewStubProxy dtlModule17;
    @NonNull
    public final ViewStubProxy dtlModule18;
    @NonNull
    public final ViewStubProxy dtlModule19;
    @NonNull
    public final ViewStubProxy dtlModule19_1;
    @NonNull
    public final ViewStubProxy dtlModule2;
    @NonNull
    public final ViewStubProxy dtlModule20;
    @NonNull
    public final ViewStubProxy dtlModule21;
    @NonNull
    public final ViewStubProxy dtlModule3;
    @NonNull
    public final ViewStubProxy dtlModule3_1;
    @NonNull
    public final ViewStubProxy dtlModule4;
    @NonNull
    public final ViewStubProxy dtlModule5;
    @NonNull
    public final ViewStubProxy dtlModule6;
    @NonNull
    public final ViewStubProxy dtlModule7;
    @NonNull
    public final ViewStubProxy dtlModule8;
    @NonNull
    public final ViewStubProxy dtlModule9;
    @NonNull
    public final ViewStubProxy dtlModuleLineupBaseball;
    @NonNull
    public final ViewStubProxy dtlModuleLineupKog;
    @NonNull
    public final ViewStubProxy dtlModuleStartLineupBtn;
    /**
     * The root view in slot 0, located through its tag rather than through the id map.
     */
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * Only bit 0x1 is used, and only invalidateAll sets it.
     */
    private long dirtyFlags = -1;

    public ContestDetailBinding2(@NonNull DataBindingComponent bindingComponent,@NonNull View root) {
        // Zero observed-field slots: nothing in this binding is watched for changes.
        super(bindingComponent, root, 0);
        // Twenty-seven slots cover the root at 0 and the stubs at 1 to 26. Any new entry in
        // VIEW_IDS needs an index below this count to fit in the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, INCLUDES, VIEW_IDS);
        // The array holds the raw ViewStub; the proxy wraps it so the layout it later inflates can
        // be reached and bound.
        this.dtlModule1 = new ViewStubProxy((ViewStub) bindings[1]);
        // Links the proxy to this parent binding, so an inflated module's binding is tied into
        // this one.
        this.dtlModule1.setContainingBinding(this);
        // Proxies are built in field order, not slot order. dtlModule10 reads slot 11 because
        // dtl_module_3_1 takes slot 4 and shifts every later module by one.
        this.dtlModule10 = new ViewStubProxy((ViewStub) bindings[11]);
        this.dtlModule10.setContainingBinding(this);
        this.dtlModule11 = new ViewStubProxy((ViewStub) bindings[12]);
        this.dtlModule11.setContainingBinding(this);
        this.dtlModule12 = new ViewStubProxy((ViewStub) bindings[13]);
        this.dtlModule12.setContainingBinding(this);
        this.dtlModule13 = new ViewStubProxy((ViewStub) bindings[14]);
        this.dtlModule13.setContainingBinding(this);
        this.dtlModule14 = new ViewStubProxy((ViewStub) bindings[15]);
        this.dtlModule14.setContainingBinding(this);
        this.dtlModule15 = new ViewStubProxy((ViewStub) bindings[16]);
        this.dtlModule15.setContainingBinding(this);
        this.dtlModule16 = new ViewStubProxy((ViewStub) bindings[17]);
        this.dtlModule16.setContainingBinding(this);
        // dtlModule17 reads slot 21, after the three lineup stubs in slots 18 to 20.
        this.dtlModule17 = new ViewStubProxy((ViewStub) bindings[21]);
        this.dtlModule17.setContainingBinding(this);
        this.dtlModule18 = new ViewStubProxy((ViewStub) bindings[22]);
        this.dtlModule18.setContainingBinding(this);
        this.dtlModule19 = new ViewStubProxy((ViewStub) bindings[23]);
        this.dtlModule19.setContainingBinding(this);
        this.dtlModule19_1 = new ViewStubProxy((ViewStub) bindings[24]);
        this.dtlModule19_1.setContainingBinding(this);
        this.dtlModule2 = new ViewStubProxy((ViewStub) bindings[2]);
        this.dtlModule2.setContainingBinding(this);
        this.dtlModule20 = new ViewStubProxy((ViewStub) bindings[25]);
        this.dtlModule20.setContainingBinding(this);
        this.dtlModule21 = new ViewStubProxy((ViewStub) bindings[26]);
        this.dtlModule21.setContainingBinding(this);
        this.dtlModule3 = new ViewStubProxy((ViewStub) bindings[3]);
        this.dtlModule3.setContainingBinding(this);
        this.dtlModule3_1 = new ViewStubProxy((ViewStub) bindings[4]);
        this.dtlModule3_1.setContainingBinding(this);
        this.dtlModule4 = new ViewStubProxy((ViewStub) bindings[5]);
        this.dtlModule4.setContainingBinding(this);
        this.dtlModule5 = new ViewStubProxy((ViewStub) bindings[6]);
        this.dtlModule5.setContainingBinding(this);
        this.dtlModule6 = new ViewStubProxy((ViewStub) bindings[7]);
        this.dtlModule6.setContainingBinding(this);
        this.dtlModule7 = new ViewStubProxy((ViewStub) bindings[8]);
        this.dtlModule7.setContainingBinding(this);
        this.dtlModule8 = new ViewStubProxy((ViewStub) bindings[9]);
        this.dtlModule8.setContainingBinding(this);
        this.dtlModule9 = new ViewStubProxy((ViewStub) bindings[10]);
        this.dtlModule9.setContainingBinding(this);
        // dtlModuleLineupBaseball reads slot 19, while dtlModuleLineupKog, set next, reads 18.
        // Both slots hold ViewStubs, so swapping these indexes would wrap the wrong stub in each
        // proxy without any cast error.
        this.dtlModuleLineupBaseball = new ViewStubProxy((ViewStub) bindings[19]);
        this.dtlModuleLineupBaseball.setContainingBinding(this);
        this.dtlModuleLineupKog = new ViewStubProxy((ViewStub) bindings[18]);
        this.dtlModuleLineupKog.setContainingBinding(this);
        this.dtlModuleStartLineupBtn = new ViewStubProxy((ViewStub) bindings[20]);
        this.dtlModuleStartLineupBtn.setContainingBinding(this);
        this.scrollView = (NestedScrollView) bindings[0];
        // Clears the root's tag after lookup; setRootTag below then stores this binding on it.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so every notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and cleared under the lock, so an invalidateAll arriving mid-pass schedules another
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // getBinding stays null until the stub is inflated and its layout produces a binding, so
        // modules that were never shown are skipped.
        if (this.dtlModule1.getBinding() != null) {
            // executeBindingsOn runs the child binding's pending updates now, inside this parent's
            // pass, instead of leaving them for the child's own scheduled rebind.
            executeBindingsOn(dtlModule1.getBinding());
        }
        if (this.dtlModule10.getBinding() != null) {
            executeBindingsOn(dtlModule10.getBinding());
        }
        if (this.dtlModule11.getBinding() != null) {
            executeBindingsOn(dtlModule11.getBinding());
        }
        if (this.dtlModule12.getBinding() != null) {
            executeBindingsOn(dtlModule12.getBinding());
        }
        if (this.dtlModule13.getBinding() != null) {
            executeBindingsOn(dtlModule13.getBinding());
        }
        if (this.dtlModule14.getBinding() != null) {
            executeBindingsOn(dtlModule14.getBinding());
        }
        if (this.dtlModule15.getBinding() != null) {
            executeBindingsOn(dtlModule15.getBinding());
        }
        if (this.dtlModule16.getBinding() != null) {
            executeBindingsOn(dtlModule16.getBinding());
        }
        if (this.dtlModule17.getBinding() != null) {
            executeBindingsOn(dtlModule17.getBinding());
        }
        if (this.dtlModule18.getBinding() != null) {
            executeBindingsOn(dtlModule18.getBinding());
        }
        if (this.dtlModule19.getBinding() != null) {
            executeBindingsOn(dtlModule19.getBinding());
        }
        if (this.dtlModule19_1.getBinding() != null) {
            executeBindingsOn(dtlModule19_1.getBinding());
        }
        if (this.dtlModule2.getBinding() != null) {
            executeBindingsOn(dtlModule2.getBinding());
        }
        if (this.dtlModule20.getBinding() != null) {
            executeBindingsOn(dtlModule20.getBinding());
        }
        if (this.dtlModule21.getBinding() != null) {
            executeBindingsOn(dtlModule21.getBinding());
        }
        if (this.dtlModule3.getBinding() != null) {
            executeBindingsOn(dtlModule3.getBinding());
        }
        if (this.dtlModule3_1.getBinding() != null) {
            executeBindingsOn(dtlModule3_1.getBinding());
        }
        if (this.dtlModule4.getBinding() != null) {
            executeBindingsOn(dtlModule4.getBinding());
        }
        if (this.dtlModule5.getBinding() != null) {
            executeBindingsOn(dtlModule5.getBinding());
        }
        if (this.dtlModule6.getBinding() != null) {
            executeBindingsOn(dtlModule6.getBinding());
        }
        if (this.dtlModule7.getBinding() != null) {
            executeBindingsOn(dtlModule7.getBinding());
        }
        if (this.dtlModule8.getBinding() != null) {
            executeBindingsOn(dtlModule8.getBinding());
        }
        if (this.dtlModule9.getBinding() != null) {
            executeBindingsOn(dtlModule9.getBinding());
        }
        // The lineup and start-lineup proxies come last. The order of these checks only decides
        // which module's pending updates run first within one pass.
        if (this.dtlModuleLineupBaseball.getBinding() != null) {
            executeBindingsOn(dtlModuleLineupBaseball.getBinding());
        }
        if (this.dtlModuleLineupKog.getBinding() != null) {
            executeBindingsOn(dtlModuleLineupKog.getBinding());
        }
        if (this.dtlModuleStartLineupBtn.getBinding() != null) {
            executeBindingsOn(dtlModuleStartLineupBtn.getBinding());
        }
    }

    @NonNull
    public static ContestDetailBinding2 bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying exactly this tag is accepted; any other view throws, and the
        // message shows the tag it had.
        if ("layout/fragment_contest_detail_competition_0".equals(view.getTag())) {
            return new ContestDetailBinding2(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
