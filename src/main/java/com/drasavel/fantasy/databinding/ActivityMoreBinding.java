/*
 * Sets fixed scaled sizes on the account, settings and about rows and their child views, and
 * forwards a BackListener into the included title layout. setActionHandler marks flag 0x1 and
 * requests a rebind, while invalidateAll marks flag 0x4 and also invalidates the nested title.
 * executeBindings then takes and clears the bits under the lock, reapplies sizes only for 0x4,
 * hands the handler to the title when either bit is set, and finally runs the title's own pending
 * bindings.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ActivityMoreBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 15 slots; the root at index 0 contains the title include, whose nested binding
        // is stored at slot 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"title"},
            new int[] {13},
            new int[] {com.drasavel.fantasy.R.layout.title});
        sViewsWithIds = new SparseIntArray();
        // The status bar has no lookup tag and is found by id at slot 14.
        sViewsWithIds.put(com.drasavel.fantasy.R.id.status_bar, 14);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout account;
    @NonNull
    public final android.widget.RelativeLayout settings;
    @NonNull
    public final android.widget.RelativeLayout about;
    @Nullable
    private final com.drasavel.fantasy.databinding.TitleBinding title;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.view.View mboundView12;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.view.View mboundView8;
    @NonNull
    public final android.view.View statusBar;
    // variables
    @Nullable
    private com.drasavel.fantasy.viewmodel.BackListener mActionHandler;
    @Nullable
    private com.drasavel.fantasy.fragment.MyFragment mFragment;

    public ActivityMoreBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields are registered, so onFieldChange has no slot to handle and returns
        // false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.account = (android.widget.RelativeLayout) bindings[1];
        // Lookup tags are cleared after each view is captured; statusBar, found by id, is skipped.
        this.account.setTag(null);
        this.settings = (android.widget.RelativeLayout) bindings[5];
        this.settings.setTag(null);
        this.about = (android.widget.RelativeLayout) bindings[9];
        this.about.setTag(null);
        this.title = (com.drasavel.fantasy.databinding.TitleBinding) bindings[13];
        // Links the title to this binding, so the title's rebinds are driven through this
        // binding's pass.
        setContainedBinding(this.title);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.statusBar = (android.view.View) bindings[14];
        setRootTag(root);
        // Starts with flag 0x4 alone, replacing the field's all-ones initial value. The first pass
        // therefore applies the sizes and also sets the title handler, since mask 0x5 includes
        // 0x4.
        invalidateAll();
    }

    @NonNull
    public static ActivityMoreBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root tagged for a different layout is refused with an exception naming the tag found.
        if (!"layout/activity_more_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMoreBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because flag 0x4 alone triggers both the size block and the
            // title handler.
            mDirtyFlags = 0x4L;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The nested title counts as pending even when this binding's own bits are clear.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 353 sets the handler and id 149 the fragment; any other id returns false.
        if (353 == variableId) {
            setActionHandler((com.drasavel.fantasy.viewmodel.BackListener) variable);
        }
        else if (149 == variableId) {
            setFragment((com.drasavel.fantasy.fragment.MyFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActionHandler(@Nullable com.drasavel.fantasy.viewmodel.BackListener ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            // Flag 0x1 only reaches mask 0x5, so a new handler resets the title's view model
            // without redoing the sizes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }
    public void setFragment(@Nullable com.drasavel.fantasy.fragment.MyFragment Fragment) {
        // The fragment is stored without setting a dirty bit or requesting a rebind, so this call
        // alone schedules no pass.
        this.mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a handler set during the pass marks a new bit
            // and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.drasavel.fantasy.viewmodel.BackListener actionHandler = mActionHandler;

        // Example: after setActionHandler alone, dirtyFlags is 0x1. Since 0x1 & 0x4 is 0, this
        // block is skipped, while 0x1 & 0x5 is non-zero, so only the title is updated.
        if ((dirtyFlags & 0x4L) != 0) {

            // Each row gets the same left padding of 20 and height of 50, each icon a right margin
            // of 20 and a 20 by 20 size, and each row's text the size 17.
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingLeft(this.account, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.account, 50);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingLeft(this.settings, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.settings, 50);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingLeft(this.about, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.about, 50);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.mboundView10, 17);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.mboundView11, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.mboundView11, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.mboundView11, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.mboundView12, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.mboundView2, 17);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.mboundView3, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.mboundView3, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.mboundView3, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.mboundView4, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.mboundView6, 17);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.mboundView7, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.mboundView7, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.mboundView7, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.mboundView8, 20);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The title receives whatever handler is current, null included, since the first pass
            // reaches here through flag 0x4.
            this.title.setViewModel(actionHandler);
        }
        // Runs the title's pending bindings last, after it has received the handler in this pass.
        executeBindingsOn(title);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
