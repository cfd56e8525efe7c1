/*
 * Binds a layout with a content area, a bottom bar holding the withdraw button, an included title,
 * a status bar and two ViewStub placeholders, and passes one BackListener view model down to the
 * title binding. setViewModel and title change notices set bits in mDirtyFlags and request a
 * rebind; executeBindings reads and clears those bits under the lock. A full rebind also applies
 * fixed scaled sizes through ScaleBindingAdapters. Every pass re-runs the title and any stub
 * bindings that have already been inflated.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.viewmodel.BackListener;

public class WithdrawBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 root, 1 content layout, 2 withdraw button, 3 bottom layout, 4 the
        // included title, 5 status bar, 6 and 7 the two stubs; the title include sits under slot
        // 3.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(3, 
            new String[] {"title"},
            new int[] {4},
            new int[] {R.layout.title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 5);
        sViewsWithIds.put(R.id.ali_pay, 6);
        sViewsWithIds.put(R.id.bank_card, 7);
    }
    // views
    @NonNull
    public final android.databinding.ViewStubProxy aliPayStub;
    @NonNull
    public final android.databinding.ViewStubProxy bankCardStub;
    @NonNull
    public final android.widget.RelativeLayout contentLayout;
    @Nullable
    public final com.drasavel.fantasy.databinding.TitleBinding title;
    @NonNull
    public final android.view.View statusBar;
    @NonNull
    public final android.widget.Button withdrawButton;
    // variables
    @Nullable
    private BackListener mViewModel;
    // bit 0: title changed, bit 1: view model changed, bit 2: full rebind
    private long mDirtyFlags = -1;

    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout bottomLayout;

    public WithdrawBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Each stub is wrapped in a proxy tied to this binding, so once inflated its own binding
        // can be reached through getBinding in executeBindings.
        this.aliPayStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[6]);
        this.aliPayStub.setContainingBinding(this);
        this.bankCardStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[7]);
        this.bankCardStub.setContainingBinding(this);
        this.contentLayout = ((android.widget.RelativeLayout) bindings[1]);
        this.contentLayout.setTag(null);
        this.title = (com.drasavel.fantasy.databinding.TitleBinding) bindings[4];
        setContainedBinding(this.title);
        this.rootLayout = ((android.widget.RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.bottomLayout = ((android.widget.LinearLayout) bindings[3]);
        this.bottomLayout.setTag(null);
        this.statusBar = ((android.view.View) bindings[5]);
        this.withdrawButton = ((android.widget.Button) bindings[2]);
        this.withdrawButton.setTag(null);
        setRootTag(root);
        // The first pass runs with only bit 2 set, so the scaling calls and the title model
        // handoff both happen once on creation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-rebind bit, which alone satisfies both
                // the 0x4 and the 0x6 checks.
                mDirtyFlags = 0x4L;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if any local bit is set or the title binding reports its own.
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
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((com.drasavel.fantasy.databinding.TitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.drasavel.fantasy.databinding.TitleBinding TitleBinding, int fieldId) {
        // Only field id 0 marks the title bit and returns true; other ids leave the flags
        // unchanged.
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
            // Id 353 is the only variable this layout takes; other ids return false.
            if (353 == variableId) {
                setViewModel((BackListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable BackListener ViewModel) {
        // The field is written before the flag, so a bind triggered by this request sees the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits in one locked step keeps changes that arrive mid-bind
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        BackListener viewModel = mViewModel;
        // Sizes are applied only on a full rebind, not when just the model or the title changes;
        // for example the button gets 32 for height, 240 for width and 15 for text size.
        if ((dirtyFlags & 0x4L) != 0) {
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.contentLayout, 56);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.withdrawButton, 15);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.withdrawButton, 32);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth((View) this.withdrawButton, 240);
        }
        // Runs for a new model or a full rebind; a title-only change leaves 0x1, and 0x1 & 0x6 is
        // 0.
        if ((dirtyFlags & 0x6L) != 0) {
                title.setViewModel(viewModel);
        }
        // Runs regardless of flags so the title's own pending changes are flushed in this pass.
        executeBindingsOn(title);
        // A stub that has not been inflated has no binding, so it is skipped here.
        if (this.aliPayStub.getBinding() != null) {
            executeBindingsOn(this.aliPayStub.getBinding());
        }
        if (this.bankCardStub.getBinding() != null) {
            executeBindingsOn(this.bankCardStub.getBinding());
        }
    }

    @NonNull
    public static WithdrawBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Rejects any view not tagged for this layout with a RuntimeException naming the tag it
        // found.
        if (!"layout/activity_withdraw_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WithdrawBinding(component, view);
    }
}
