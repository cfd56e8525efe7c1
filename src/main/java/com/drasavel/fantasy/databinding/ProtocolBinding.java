/*
 * Connects the protocol screen's root layout, body layout, body text, status bar and included
 * title, and hands a BackListener view model to the title. Construction maps five slots, clears
 * the tags on the directly bound views, links the title and calls invalidateAll. Calling
 * setViewModel raises a flag and requests a rebind. In executeBindings the flags are read and
 * zeroed under the lock, the title gets the view model when either flag is set, the body receives
 * fixed scaled dimensions only for the static flag, and the title's pending bindings run last.
 */
package com.drasavel.fantasy.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.viewmodel.BackListener;

public class ProtocolBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots in this order: root layout 0, body layout 1, body text 2, title 3, status bar
        // 4.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"title"},
            new int[] {3},
            new int[] {com.drasavel.fantasy.R.layout.title});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 4 holds the status bar, the one view that is found by id.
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

    public ProtocolBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With zero observed local fields, onFieldChange always declines.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.title = (com.drasavel.fantasy.databinding.TitleBinding) bindings[3];
        setContainedBinding(this.title);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing these tags covers the views that the constructor assigns from slots 0, 1 and 2.
        this.rootLayout.setTag(null);
        this.bodyLayout = (android.widget.LinearLayout) bindings[1];
        this.bodyLayout.setTag(null);
        this.bodyText = (android.widget.TextView) bindings[2];
        this.bodyText.setTag(null);
        this.statusBar = (android.view.View) bindings[4];
        setRootTag(root);
        // This must follow every assignment because it touches title. It sets the flags to 0x2,
        // replacing the all-ones initial value.
        invalidateAll();
    }

    // Binds an already inflated activity_protocol layout after checking its tag.
    @NonNull
    public static ProtocolBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A wrong or missing tag throws before construction, with the tag that was found shown in
        // the message.
        if (!"layout/activity_protocol_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProtocolBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only the static bit 0x2 still reaches the title, since the title test
                // uses mask 0x3.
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
        // With no local flag set, pending state from the contained title still counts.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 353 is the only one handled; anything else reports false.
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
            // Bit 0x1 marks the view model. It does not rerun the body scaling, which checks 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this returns false for every field.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed together under the lock, so no update is dropped between
            // the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.drasavel.fantasy.viewmodel.BackListener viewModel = this.viewModel;
        // Example: flags 0x1 match the mask 0x3 and update the title, while 0x1 & 0x2 is 0, so the
        // dimensions are not reapplied.
        if ((dirtyFlags & 0x3L) != 0) {
            title.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Padding 24, margins 20 and text size 15 are fixed inputs to the scaling helpers, and
            // this block runs only under the static bit.
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingLeft(this.bodyLayout, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingRight(this.bodyLayout, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginBottom(this.bodyText, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.bodyText, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.bodyText, 15);
        }
        // The title's own bindings run at the end of every pass.
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): static bindings
    flag mapping end*/
}
