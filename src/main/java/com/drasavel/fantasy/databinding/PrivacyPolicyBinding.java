/*
 * Connects the privacy policy screen: a root layout, a body layout holding a text view, a status
 * bar and an included title that receives a BackListener view model. The constructor maps five
 * slots, clears the tags of the three directly bound views, links the title and invalidates
 * everything. executeBindings takes the dirty flags under the lock and forwards the view model to
 * the title when either bit is set. Only on the static bit does it pass fixed padding, margin and
 * text size numbers for the body to ScaleBindingAdapters, and it then runs the title's own
 * bindings.
 */
package com.drasavel.fantasy.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.viewmodel.BackListener;

public class PrivacyPolicyBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 root layout, 1 body layout, 2 body text, 3 included title, 4 status bar.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"title"},
            new int[] {3},
            new int[] {com.drasavel.fantasy.R.layout.title});
        sViewsWithIds = new android.util.SparseIntArray();
        // The status bar is the only view located by id, and it goes into slot 4.
        sViewsWithIds.put(R.id.status_bar, 4);
    }
    // views
    @Nullable
    private final com.drasavel.fantasy.databinding.TitleBinding title;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout bodyLayout;
    @NonNull
    private final android.widget.TextView bodyText;
    @NonNull
    public final android.view.View statusBar;
    // variables
    @Nullable
    private BackListener viewModel;

    public PrivacyPolicyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed local fields are reserved, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.title = (com.drasavel.fantasy.databinding.TitleBinding) bindings[3];
        setContainedBinding(this.title);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bodyLayout = (android.widget.LinearLayout) bindings[1];
        this.bodyLayout.setTag(null);
        this.bodyText = (android.widget.TextView) bindings[2];
        // Tags are cleared on the root, body layout and body text, the three views assigned from
        // slots 0 to 2.
        this.bodyText.setTag(null);
        this.statusBar = (android.view.View) bindings[4];
        setRootTag(root);
        // This runs last because it dereferences title. It sets the flags to the static bit 0x2 in
        // place of the all-ones start value, so the first pass applies both the scaling and the
        // view model.
        invalidateAll();
    }

    // Binds an already inflated activity_privacy_policy layout after checking its tag.
    @NonNull
    public static PrivacyPolicyBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's tag gets through to the constructor.
        if (!"layout/activity_privacy_policy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PrivacyPolicyBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The static bit 0x2 satisfies both tests in executeBindings, mask 0x3 and mask
                // 0x2, so everything is reapplied.
                mDirtyFlags = 0x2L;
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
        // Without local flags, the answer depends on the included title.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 353 is recognized. Other ids return false and leave the view model unchanged.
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
            // The view model bit 0x1 reaches the title through the mask 0x3 but not the scaling
            // block, which tests 0x2 only.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed here, so every change report is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The reset happens inside the lock, so a flag raised during this pass waits for the
            // next one.
            mDirtyFlags = 0;
        }
        com.drasavel.fantasy.viewmodel.BackListener viewModel = this.viewModel;
        // 0x3 covers viewModel 0x1 and static 0x2. After only setViewModel the flags are 0x1, so
        // the title is updated and the scaling below is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            title.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // These fixed numbers, 24 for horizontal padding, 20 for vertical margins and 15 for
            // text size, are applied only when the static bit is set: on the first pass and after
            // invalidateAll.
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingLeft(this.bodyLayout, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingRight(this.bodyLayout, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginBottom(this.bodyText, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.bodyText, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.bodyText, 15);
        }
        // The title's bindings are executed on every pass.
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): static bindings
    flag mapping end*/
}
