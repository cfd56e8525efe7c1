/*
 * Binds the player detail fragment layout: a scroll view holding eight view stubs, each wrapped in
 * a ViewStubProxy so its layout can be inflated later. There are no variables and no sizing steps,
 * so the binding's work is to forward rebinds to whichever stubs have been inflated. The
 * constructor wraps the stubs and calls invalidateAll. executeBindings then clears the flag and
 * runs the binding of each inflated stub.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ScrollView;

import com.drasavel.fantasy.R;

public class FragmentEgPlayerDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Stub ids map to slots 1 to 8 in the order listed: layout6 is at slot 4 and the two base
        // stubs are at 7 and 8. Slot 0 is the root scroll view.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.layout1, 1);
        viewIds.put(R.id.layout2, 2);
        viewIds.put(R.id.layout3, 3);
        viewIds.put(R.id.layout6, 4);
        viewIds.put(R.id.layout7, 5);
        viewIds.put(R.id.layout8, 6);
        viewIds.put(R.id.layout_base_d, 7);
        viewIds.put(R.id.layout_base_p, 8);
    }

    @NonNull
    public final ViewStubProxy layout1Stub;
    @NonNull
    public final ViewStubProxy layout2Stub;
    @NonNull
    public final ViewStubProxy layout3Stub;
    @NonNull
    public final ViewStubProxy layout6Stub;
    @NonNull
    public final ViewStubProxy layout7Stub;
    @NonNull
    public final ViewStubProxy layout8Stub;
    @NonNull
    public final ViewStubProxy layoutBaseDStub;
    @NonNull
    public final ViewStubProxy layoutBasePStub;
    @NonNull
    private final ScrollView rootScrollView;
    /**
     * It holds -1 until the constructor's invalidateAll sets it to 0x1.
     */
    private long dirtyFlags = -1L;

    public FragmentEgPlayerDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewIds);
        this.layout1Stub = new ViewStubProxy((ViewStub) bindings[1]);
        // Linking the proxy to this binding lets the layout inflated from the stub be bound as a
        // child of this one.
        this.layout1Stub.setContainingBinding(this);

        this.layout2Stub = new ViewStubProxy((ViewStub) bindings[2]);
        this.layout2Stub.setContainingBinding(this);

        this.layout3Stub = new ViewStubProxy((ViewStub) bindings[3]);
        this.layout3Stub.setContainingBinding(this);

        this.layout6Stub = new ViewStubProxy((ViewStub) bindings[4]);
        this.layout6Stub.setContainingBinding(this);

        this.layout7Stub = new ViewStubProxy((ViewStub) bindings[5]);
        this.layout7Stub.setContainingBinding(this);

        this.layout8Stub = new ViewStubProxy((ViewStub) bindings[6]);
        this.layout8Stub.setContainingBinding(this);

        this.layoutBaseDStub = new ViewStubProxy((ViewStub) bindings[7]);
        this.layoutBaseDStub.setContainingBinding(this);

        this.layoutBasePStub = new ViewStubProxy((ViewStub) bindings[8]);
        this.layoutBasePStub.setContainingBinding(this);

        // Only the scroll view has its tag cleared, because the stubs were located by id.
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used; any invalidation leads to one pass over the stubs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flag under the lock makes hasPendingBindings return false until the
            // next invalidateAll.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // getBinding stays null until the stub is inflated, so stubs not yet inflated are skipped.
        // On every pass each inflated stub's binding runs in the fixed order below.
        if (this.layout1Stub.getBinding() != null) {
            executeBindingsOn(layout1Stub.getBinding());
        }
        if (this.layout2Stub.getBinding() != null) {
            executeBindingsOn(layout2Stub.getBinding());
        }
        if (this.layout3Stub.getBinding() != null) {
            executeBindingsOn(layout3Stub.getBinding());
        }
        if (this.layout6Stub.getBinding() != null) {
            executeBindingsOn(layout6Stub.getBinding());
        }
        if (this.layout7Stub.getBinding() != null) {
            executeBindingsOn(layout7Stub.getBinding());
        }
        if (this.layout8Stub.getBinding() != null) {
            executeBindingsOn(layout8Stub.getBinding());
        }
        if (this.layoutBaseDStub.getBinding() != null) {
            executeBindingsOn(layoutBaseDStub.getBinding());
        }
        if (this.layoutBasePStub.getBinding() != null) {
            executeBindingsOn(layoutBasePStub.getBinding());
        }
    }

    @NonNull
    public static FragmentEgPlayerDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's inflation tag makes bind throw, and the message
        // reports the tag it found.
        if (!"layout/fragment_eg_player_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEgPlayerDetailBinding(bindingComponent, view);
    }
}
