/*
 * Connects the rule formula screen: a root layout, a content layout, a status bar and an included
 * title that receives a BackListener view model. The constructor maps four slots, links the title
 * and invalidates all state. It also reserves one observed field, through which a title change
 * sets its own bit. executeBindings reads and clears the flags under the lock and applies fixed
 * scaled padding to the content layout only on the static bit. It forwards the view model to the
 * title on the view model or static bit, and then always runs the title's bindings.
 */
package com.drasavel.fantasy.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.viewmodel.BackListener;

public class RuleChildFormulaBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 root layout, 1 content layout, 2 included title, 3 status bar.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"title"},
            new int[] {2},
            new int[] {com.drasavel.fantasy.R.layout.title});
        sViewsWithIds = new android.util.SparseIntArray();
        // The status bar is found by id and stored in slot 3.
        sViewsWithIds.put(R.id.status_bar, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @Nullable
    public final com.drasavel.fantasy.databinding.TitleBinding title;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.view.View statusBar;
    // variables
    @Nullable
    private BackListener viewModel;

    public RuleChildFormulaBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field is reserved. onFieldChange receives it as id 0, which refers to
        // the title.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.title = (com.drasavel.fantasy.databinding.TitleBinding) bindings[2];
        // The title is linked as a contained binding, so its changes come back through
        // onFieldChange.
        setContainedBinding(this.title);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusBar = (android.view.View) bindings[3];
        setRootTag(root);
        // This goes last because it dereferences title. It sets the flags to 0x4, replacing the
        // all-ones start value, so the first pass pads the content and sends the view model.
        invalidateAll();
    }

    // Binds an already inflated activity_rule_child_formula layout after checking its tag.
    @NonNull
    public static RuleChildFormulaBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view without this exact layout tag is rejected before any cast.
        if (!"layout/activity_rule_child_formula_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RuleChildFormulaBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the static bit 0x4 alone, which satisfies both the padding test 0x4 and
                // the title test 0x6.
                mDirtyFlags = 0x4L;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // If no local bit is set, the title's pending state decides.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 353 sets anything. Other ids return false.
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
            // OR preserves earlier bits. For example, 0x4 pending plus this gives 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title, and any other id is reported as unchanged.
                return onChangeTitle((com.drasavel.fantasy.databinding.TitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.drasavel.fantasy.databinding.TitleBinding Title, int fieldId) {
        // 0 means every property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // The title bit 0x1 is tested by neither mask below, so it only leads to
                    // another pass, in which executeBindingsOn(title) runs.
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
            // Both the read and the reset happen under the lock, so a flag set during the pass is
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.drasavel.fantasy.viewmodel.BackListener viewModel = this.viewModel;
        // Padding of 20 top and bottom and 24 left and right is applied only under the static bit,
        // not on a view model or title change alone.
        if ((dirtyFlags & 0x4L) != 0) {
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingBottom(this.contentLayout, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingLeft(this.contentLayout, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingRight(this.contentLayout, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingTop(this.contentLayout, 20);
        }
        // 0x6 is viewModel 0x2 plus static 0x4. Flags of 0x1 from a title change skip this update.
        if ((dirtyFlags & 0x6L) != 0) {
            title.setViewModel(viewModel);
        }
        // The included title's bindings run at the end of every pass.
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): static bindings
    flag mapping end*/
}
