/*
 * Binds a layout whose root LinearLayout holds an included title layout, a status bar view and a
 * container, and passes one BackListener view model down to the title binding. setViewModel and
 * change notices from the title each set a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and forwards the model when
 * needed. The title binding is re-run on every pass, so its pending work is flushed along with
 * this one's.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.viewmodel.BackListener;

public class WebViewBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 the included title, 2 the status bar and 3 the container;
        // the title include sits under slot 0.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"title"},
            new int[] {1},
            new int[] {R.layout.title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 2);
        sViewsWithIds.put(R.id.container, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout container;
    @Nullable
    public final com.drasavel.fantasy.databinding.TitleBinding title;
    @NonNull
    public final android.view.View statusBar;
    // variables
    @Nullable
    private BackListener mViewModel;
    // bit 0: title changed, bit 1: view model changed, bit 2: full rebind
    private long mDirtyFlags = -1;

    @NonNull
    private final android.widget.LinearLayout root;

    public WebViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Slot numbers must match the indices in sIncludes and sViewsWithIds, or the casts below
        // fail or read the wrong view.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.container = ((android.widget.LinearLayout) bindings[3]);
        this.title = (com.drasavel.fantasy.databinding.TitleBinding) bindings[1];
        setContainedBinding(this.title);
        this.root = ((android.widget.LinearLayout) bindings[0]);
        this.root.setTag(null);
        this.statusBar = ((android.view.View) bindings[2]);
        setRootTag(root);
        // The first pass runs with only the full-rebind bit, so the view model, even if null,
        // reaches the title once on creation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops pending title or model bits; bit 2 alone already
                // satisfies the 0x6 check in executeBindings.
                mDirtyFlags = 0x4L;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any local bit is set or the included title still has its own work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title binding, the single field counted in the super call.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((com.drasavel.fantasy.databinding.TitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.drasavel.fantasy.databinding.TitleBinding TitleBinding, int fieldId) {
        // Only field id 0 from the title marks bit 0; other ids return false and request nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 353 is accepted; any other id returns false, so the caller knows the
            // variable is not part of this layout.
            if (353 == variableId) {
                setViewModel((BackListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable BackListener ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The model is stored before its flag is set, so a bind triggered by this request reads
        // the new value.
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means changes arriving during the bind set
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        BackListener viewModel = mViewModel;
        // 0x6 is bit 1 or bit 2, a new model or a full rebind; a title-only change leaves 0x1, and
        // 0x1 & 0x6 is 0, so the setter is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                title.setViewModel(viewModel);
        }
        executeBindingsOn(title);
    }

    @NonNull
    public static WebViewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a view tagged for this layout is accepted; an untagged view or any other tag
        // throws.
        if (!"layout/activity_web_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WebViewBinding(component, view);
    }
}
