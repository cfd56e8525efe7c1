/*
 * Binds the about screen's layout. It finds the views, forwards a BackListener view model to an
 * included title layout, and applies fixed scaled paddings, margins and sizes. setViewModel,
 * invalidateAll and onChangeTitle only set bits in mDirtyFlags while holding this binding's lock.
 * executeBindings later takes those bits and does only the work they select, then runs the title
 * binding in the same pass. The title bit 0x1 selects none of this file's own work, so a title
 * change only leads to the final executeBindingsOn call.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.viewmodel.BackListener;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class ActivityAboutBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: indexes 0 to 3 are tagged views, 4 is the title layout included under the
        // root (group 0), and 5 is the status bar, which is found by its id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"title"},
            new int[] {4},
            new int[] {R.layout.title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.jp.promptdialog.widget.ImageViewRectangle mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @Nullable
    public final TitleBinding titleBinding;
    @NonNull
    public final android.view.View statusBar;
    // variables
    @Nullable
    private BackListener mViewModel;

    /**
     * The stored listener reaches the title binding only in executeBindings. Bit 0x2 lies inside
     * the 0x6 mask checked there.
     */
    public void setViewModel(@Nullable BackListener viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // This uses the same id that setVariable accepts, so observers of this binding hear about
        // the new model.
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    public ActivityAboutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument reserves one observed local field, slot 0, which onFieldChange routes
        // to the title binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.titleBinding = (TitleBinding) bindings[4];
        // Ties the included binding to this one so it is invalidated and executed along with it.
        setContainedBinding(this.titleBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.jp.promptdialog.widget.ImageViewRectangle) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // The status bar is looked up through sViewsWithIds rather than a tag, so no tag is
        // cleared on it.
        this.statusBar = (android.view.View) bindings[5];
        setRootTag(root);
        // Must come after every field is assigned, because invalidateAll dereferences
        // titleBinding.
        invalidateAll();
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag names another layout is rejected with an exception instead of being
        // cast into these fields.
        if (!"layout/activity_about_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAboutBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so pending bits are replaced by 0x4 alone.
                // That bit still passes both the fixed-size check (mask 0x4) and the view-model
                // check (mask 0x6).
                mDirtyFlags = 0x4L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any bit of this binding is set, or if the title binding reports
            // pending work of its own.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id stores nothing and returns false.
        if (353 == variableId) {
            setViewModel((BackListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((TitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(TitleBinding TitleBinding, int fieldId) {
        // Only fieldId 0 marks this binding dirty. Any other id from the title binding returns
        // false.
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
            // The bits are copied and cleared under the lock. A change that arrives while binding
            // runs then sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.drasavel.fantasy.viewmodel.BackListener viewModel = mViewModel;

        // Only invalidateAll sets 0x4, so these fixed sizes are applied on the first bind and
        // after each full invalidation, not on every view-model change.
        if ((dirtyFlags & 0x4L) != 0) {

                ScaleBindingAdapters.setScaledPaddingLeft(this.contentLayout, 24);
                ScaleBindingAdapters.setScaledPaddingRight(this.contentLayout, 24);
                ScaleBindingAdapters.setScaledMarginTop(this.mboundView2, 40);
                ScaleBindingAdapters.setScaledLayoutHeight(this.mboundView2, 60);
                ScaleBindingAdapters.setScaledLayoutWidth(this.mboundView2, 60);
                ScaleBindingAdapters.setScaledMarginTop(this.mboundView3, 10);
        }
        // Example: after setViewModel alone the bits are 0x2, and 0x2 & 0x6 = 0x2, which is
        // non-zero, so the title receives the model.
        if ((dirtyFlags & 0x6L) != 0) {

                this.titleBinding.setViewModel(viewModel);
        }
        // Runs after the model hand-off above, so the title binds with the current view model.
        executeBindingsOn(titleBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
