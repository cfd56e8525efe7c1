/*
 * Binds the activity_callback layout. It finds an EditText, a Button, a status bar view and an
 * included title layout in the inflated tree. On a full refresh it applies fixed scaled sizes to
 * the EditText and the Button, and it passes a BackListener view model down to the title binding.
 * Setters and change callbacks only record bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits under the instance lock, runs only the blocks
 * whose masks match, and then runs the title binding's own pending work.
 */
package com.drasavel.fantasy.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.drasavel.fantasy.R;

public class ActivityCallbackBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots are used: the root LinearLayout at 0, the EditText at 1, the Button
        // at 2, the included title binding at 3 and the status bar at 4. The include is registered
        // under slot 0, its parent.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"title"},
            new int[] {3},
            new int[] {com.drasavel.fantasy.R.layout.title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 4);
    }
    // views
    @NonNull
    public final android.widget.EditText editText;
    @Nullable
    public final com.drasavel.fantasy.databinding.TitleBinding titleBinding;
    @NonNull
    private final android.widget.LinearLayout linearRoot;
    @NonNull
    private final android.widget.Button button;
    @NonNull
    public final android.view.View rootView;
    // variables
    @Nullable
    private com.drasavel.fantasy.viewmodel.BackListener viewModel;
    // dirty flags, see the flag mapping at the end
    private long mDirtyFlags = -1L;

    public ActivityCallbackBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observed local field ids; onFieldChange handles only
        // id 0, the title.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.editText = (android.widget.EditText) bindings[1];
        // The tags used to locate views while mapping are cleared once the views are held in
        // fields.
        this.editText.setTag(null);
        this.titleBinding = (com.drasavel.fantasy.databinding.TitleBinding) bindings[3];
        setContainedBinding(this.titleBinding);
        this.linearRoot = (android.widget.LinearLayout) bindings[0];
        this.linearRoot.setTag(null);
        this.button = (android.widget.Button) bindings[2];
        this.button.setTag(null);
        this.rootView = (android.view.View) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityCallbackBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying the expected layout tag is accepted. Any other tag, including null,
        // throws, so a view from another layout cannot be bound here.
        if (!"layout/activity_callback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCallbackBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in both masks in executeBindings, so a full invalidation reapplies
                // every scaled size and also resends the view model.
                mDirtyFlags = 0x4L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed. Otherwise the answer depends on whether the
            // title binding is itself pending.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((com.drasavel.fantasy.databinding.TitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(com.drasavel.fantasy.databinding.TitleBinding Title, int fieldId) {
        // Only field id 0 marks the title dirty. Other ids return false and cause no rebind.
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
        // The bits are read and cleared in one locked step, so a setter that runs during the pass
        // leaves fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.drasavel.fantasy.viewmodel.BackListener viewModel = this.viewModel;

        // Example: after only setViewModel, dirtyFlags is 0x2. 0x2 & 0x4 is zero, so the sizes are
        // skipped. 0x2 & 0x6 is nonzero, so the title binding receives the new listener.
        if ((dirtyFlags & 0x4L) != 0) {
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.editText, 32);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPadding((View) this.editText, 10);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.editText, 204);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth((View) this.editText, 327);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.button, 32);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.button, 17);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.button, 44);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth((View) this.button, 279);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleBinding.setViewModel(viewModel);
        }
        // This runs after the view model is handed down, so the title binding's pass uses the
        // value just set.
        executeBindingsOn(this.titleBinding);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 353 belongs to this layout. Any other id returns false so the
            // caller knows nothing was applied, and a value of the wrong type fails with
            // ClassCastException at the cast.
            if (353 == variableId) {
                setViewModel((com.drasavel.fantasy.viewmodel.BackListener) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable com.drasavel.fantasy.viewmodel.BackListener viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 reaches only the 0x6 block, so changing the listener never reapplies the
            // scaled sizes.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
