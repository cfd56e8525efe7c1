/*
 * Binds a settings layout with a title include, a match selection bar, a recycler view, a
 * horizontal scroll area with a background view, text labels and a setting button, and forwards
 * one BackListener model to the title binding. mapBindings fills an eighteen-slot array: slots 0
 * to 13 are tagged views inside the layout, slot 14 is the include, and slots 15 to 17 are found
 * by id. Besides the model bookkeeping, executeBindings passes fixed numbers for heights, margins,
 * paddings and text sizes to ScaleBindingAdapters methods for the matching views. Those sizes are
 * tied to bit 0x4, while the model and include changes use bits 0x2 and 0x1.
 */
package com.drasavel.fantasy.databinding;

import android.view.View;

import com.drasavel.fantasy.BR;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class ActivityLineupBasketballSettingBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIdMap;
    static {
        // Eighteen slots in all. The title include goes in slot 14 and is attached under slot 2,
        // linearContainer, not under the root at slot 0.
        includedLayouts = new android.databinding.ViewDataBinding.IncludedLayouts(18);
        includedLayouts.setIncludes(2, 
            new String[] {"title"},
            new int[] {14},
            new int[] {com.drasavel.fantasy.R.layout.title});
        // None of the views at slots 15 to 17 is touched in executeBindings; they are only exposed
        // as fields.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(com.drasavel.fantasy.R.id.status_bar, 15);
        viewIdMap.put(com.drasavel.fantasy.R.id.match_select_bar, 16);
        viewIdMap.put(com.drasavel.fantasy.R.id.recycler_view, 17);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout contentLayout;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout linearContainer;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout rangeLayout;
    @android.support.annotation.NonNull
    private final android.widget.TextView rangeText;
    @android.support.annotation.NonNull
    private final android.widget.HorizontalScrollView horizontalScroll;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @android.support.annotation.NonNull
    public final android.widget.Button settingButton;
    @android.support.annotation.NonNull
    private final android.widget.FrameLayout frameContainer;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout rootLayout;
    @android.support.annotation.NonNull
    public final com.drasavel.fantasy.widget.MatchSelectBar matchSelectBar;
    @android.support.annotation.NonNull
    public final com.drasavel.fantasy.widget.MyHorizontalScrollView scrollView;
    @android.support.annotation.NonNull
    public final com.drasavel.fantasy.widget.ScrollBg scrollBackground;
    @android.support.annotation.NonNull
    public final android.view.View statusBar;
    @android.support.annotation.NonNull
    public final android.widget.TextView subtitleTextView;
    @android.support.annotation.Nullable
    public final com.drasavel.fantasy.databinding.TitleBinding titleInclude;
    @android.support.annotation.NonNull
    public final android.widget.TextView titleTextView;
    @android.support.annotation.NonNull
    public final android.widget.TextView leftLabel;
    @android.support.annotation.NonNull
    public final android.widget.TextView rightLabel;
    // variables
    @android.support.annotation.Nullable
    private com.drasavel.fantasy.viewmodel.BackListener mModel;

    public ActivityLineupBasketballSettingBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // One observed local field: id 0, the title include.
        super(bindingComponent, root, 1);
        // The slot numbers used below must match the eighteen-entry layout described by the static
        // tables; a wrong index would cast the wrong view and throw.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, includedLayouts, viewIdMap);
        this.rootLayout = (android.widget.LinearLayout) bindings[12];
        // Every tagged view at slots 0 to 13 has its tag cleared once mapBindings has matched it;
        // the id-mapped views at slots 15 to 17 keep their tags.
        this.rootLayout.setTag(null);
        this.titleTextView = (android.widget.TextView) bindings[7];
        this.titleTextView.setTag(null);
        this.subtitleTextView = (android.widget.TextView) bindings[6];
        this.subtitleTextView.setTag(null);
        this.leftLabel = (android.widget.TextView) bindings[4];
        this.leftLabel.setTag(null);
        this.rightLabel = (android.widget.TextView) bindings[5];
        this.rightLabel.setTag(null);
        this.titleInclude = (com.drasavel.fantasy.databinding.TitleBinding) bindings[14];
        // Registers the include so its changes come in through onFieldChange as local id 0.
        setContainedBinding(this.titleInclude);
        this.scrollView = (com.drasavel.fantasy.widget.MyHorizontalScrollView) bindings[11];
        this.scrollView.setTag(null);
        this.matchSelectBar = (com.drasavel.fantasy.widget.MatchSelectBar) bindings[16];
        this.contentLayout = (android.widget.RelativeLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.horizontalScroll = (android.widget.HorizontalScrollView) bindings[13];
        this.horizontalScroll.setTag(null);
        this.linearContainer = (android.widget.LinearLayout) bindings[2];
        this.linearContainer.setTag(null);
        this.rangeLayout = (android.widget.RelativeLayout) bindings[3];
        this.rangeLayout.setTag(null);
        this.rangeText = (android.widget.TextView) bindings[8];
        this.rangeText.setTag(null);
        this.frameContainer = (android.widget.FrameLayout) bindings[9];
        this.frameContainer.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[17];
        this.scrollBackground = (com.drasavel.fantasy.widget.ScrollBg) bindings[10];
        this.scrollBackground.setTag(null);
        this.statusBar = (android.view.View) bindings[15];
        this.settingButton = (android.widget.Button) bindings[1];
        this.settingButton.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit 0x4, so the first executeBindings applies every scaled size and
        // passes the model to the include.
        invalidateAll();
    }

    @android.support.annotation.NonNull
    public static ActivityLineupBasketballSettingBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than this layout's, null included, throws before a binding is built.
        if (!"layout/activity_lineup_basketball_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLineupBasketballSettingBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that opens the ScaleBindingAdapters block, so the sizes are
                // reapplied only after invalidateAll, or on the first pass when every bit is set.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the include too, so it rebinds in the same pass.
        titleInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work waiting in the include also counts as pending here.
        if (titleInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 353 sets the model; any other id returns false and changes nothing.
        if (353 == variableId) {
            setModel((com.drasavel.fantasy.viewmodel.BackListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@android.support.annotation.Nullable com.drasavel.fantasy.viewmodel.BackListener Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 alone passes the 0x6 test for the include but not the 0x4 test, so setting a
            // new model never reapplies the sizes.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleInclude((com.drasavel.fantasy.databinding.TitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleInclude(com.drasavel.fantasy.databinding.TitleBinding TitleInclude, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Bit 0x1 marks an include change, but no test in executeBindings reads
                        // it; the include is re-run regardless.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; bits set by another thread after this point wait
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.drasavel.fantasy.viewmodel.BackListener model = mModel;
        // scaled sizes are applied only on a full rebind
        if ((dirtyFlags & 0x4L) != 0) {
            // Each call gets a fixed number, and any unit or scaling is up to
            // ScaleBindingAdapters. rootLayout, scrollView, frameContainer and scrollBackground
            // all receive 128, so they stay at one shared height.
            ScaleBindingAdapters.setScaledLayoutHeight(rootLayout, 128);
            ScaleBindingAdapters.setScaledMarginLeft(titleTextView, 2);
            ScaleBindingAdapters.setScaledMarginRight(titleTextView, 2);
            ScaleBindingAdapters.setScaledTextSize(titleTextView, 11);
            ScaleBindingAdapters.setScaledTextSize(subtitleTextView, 11);
            ScaleBindingAdapters.setScaledTextSize(leftLabel, 11);
            ScaleBindingAdapters.setScaledMarginLeft(rightLabel, 16);
            ScaleBindingAdapters.setScaledTextSize(rightLabel, 11);
            ScaleBindingAdapters.setScaledLayoutHeight(scrollView, 128);
            // horizontalScroll gets a smaller height (38) than the 128 used for the scroll area
            // and its background.
            ScaleBindingAdapters.setScaledLayoutHeight(horizontalScroll, 38);
            ScaleBindingAdapters.setScaledPaddingLeft(rangeLayout, 24);
            ScaleBindingAdapters.setScaledPaddingRight(rangeLayout, 24);
            ScaleBindingAdapters.setScaledLayoutHeight(rangeLayout, 30);
            ScaleBindingAdapters.setScaledTextSize(rangeText, 11);
            ScaleBindingAdapters.setScaledLayoutHeight(frameContainer, 128);
            ScaleBindingAdapters.setScaledLayoutHeight(scrollBackground, 128);
            // settingButton is the only view given both a text size and a height.
            ScaleBindingAdapters.setScaledTextSize(settingButton, 15);
            ScaleBindingAdapters.setScaledLayoutHeight(settingButton, 44);
        }
        // Example: after setModel alone the flags are 0x2, and 0x2 & 0x6 = 0x2, so the model is
        // passed on while the size block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                titleInclude.setViewModel(model);
        }
        // Runs the include's pending bindings on every pass, whatever bits were set, so changes
        // reported only by the include (0x1) still take effect.
        executeBindingsOn(titleInclude);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleInclude
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
