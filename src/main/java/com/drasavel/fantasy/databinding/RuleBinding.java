/*
 * Connects the rules screen: five rows, each with a label, an icon and a divider, plus a root
 * layout, a status bar and an included title that receives a BackListener view model. The
 * constructor reads 23 slots from the inflated tree, clears the tags on every directly bound view,
 * links the title and invalidates. On the static flag, executeBindings applies one fixed set of
 * scaled sizes to each row and its children through ScaleBindingAdapters. When either flag is set
 * it forwards the view model to the title, and it then always runs the title's bindings.
 */
package com.drasavel.fantasy.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.viewmodel.BackListener;

public class RuleBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 23 slots: root at 0, five row groups at 1 to 20, title at 21 and status bar at 22.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(23);
        // The title is included inside the root view (slot 0) and stored in slot 21.
        sIncludes.setIncludes(0,
            new String[] {"title"},
            new int[] {21},
            new int[] {com.drasavel.fantasy.R.layout.title});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 22, the last one, is the status bar, which is the only view looked up by id.
        sViewsWithIds.put(R.id.status_bar, 22);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout row1;
    @NonNull
    public final android.widget.RelativeLayout row2;
    @NonNull
    public final android.widget.RelativeLayout row3;
    @NonNull
    public final android.widget.RelativeLayout row4;
    @NonNull
    public final android.widget.RelativeLayout row5;
    @Nullable
    private final com.drasavel.fantasy.databinding.TitleBinding title;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView row3Label;
    @NonNull
    private final android.widget.ImageView row3Icon;
    @NonNull
    private final android.view.View row3Divider;
    @NonNull
    private final android.widget.TextView row4Label;
    @NonNull
    private final android.widget.ImageView row4Icon;
    @NonNull
    private final android.view.View row4Divider;
    @NonNull
    private final android.widget.TextView row5Label;
    @NonNull
    private final android.widget.ImageView row5Icon;
    @NonNull
    private final android.widget.TextView row1Label;
    @NonNull
    private final android.view.View row5Divider;
    @NonNull
    private final android.widget.ImageView row1Icon;
    @NonNull
    private final android.view.View row1Divider;
    @NonNull
    private final android.widget.TextView row2Label;
    @NonNull
    private final android.widget.ImageView row2Icon;
    @NonNull
    private final android.view.View row2Divider;
    @NonNull
    public final android.view.View statusBar;
    // variables
    @Nullable
    private BackListener viewModel;

    public RuleBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so field change reports are never handled.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        // Rows sit at slots 1, 5, 9, 13 and 17, four apart, because each row's label, icon and
        // divider follow it. For example, row2 is at 5 = 1 + 4.
        this.row1 = (android.widget.RelativeLayout) bindings[1];
        this.row1.setTag(null);
        this.row2 = (android.widget.RelativeLayout) bindings[5];
        this.row2.setTag(null);
        this.row3 = (android.widget.RelativeLayout) bindings[9];
        this.row3.setTag(null);
        this.row4 = (android.widget.RelativeLayout) bindings[13];
        this.row4.setTag(null);
        this.row5 = (android.widget.RelativeLayout) bindings[17];
        this.row5.setTag(null);
        // The title comes after the twenty row slots, at 21.
        this.title = (com.drasavel.fantasy.databinding.TitleBinding) bindings[21];
        setContainedBinding(this.title);
        // The root layout is slot 0, the view the include was registered on.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Fields are assigned in declaration order, not slot order. Each cast reads its own slot:
        // row3Label is at 10, one past row3 at 9, row3Icon at 11 and row3Divider at 12.
        this.row3Label = (android.widget.TextView) bindings[10];
        this.row3Label.setTag(null);
        this.row3Icon = (android.widget.ImageView) bindings[11];
        this.row3Icon.setTag(null);
        this.row3Divider = (android.view.View) bindings[12];
        this.row3Divider.setTag(null);
        this.row4Label = (android.widget.TextView) bindings[14];
        this.row4Label.setTag(null);
        this.row4Icon = (android.widget.ImageView) bindings[15];
        this.row4Icon.setTag(null);
        this.row4Divider = (android.view.View) bindings[16];
        this.row4Divider.setTag(null);
        // Row5's children take slots 18, 19 and 20, one to three past row5 at 17.
        this.row5Label = (android.widget.TextView) bindings[18];
        this.row5Label.setTag(null);
        this.row5Icon = (android.widget.ImageView) bindings[19];
        this.row5Icon.setTag(null);
        // Row1's label is at 2, its icon at 3 and its divider at 4, right after row1 at slot 1.
        this.row1Label = (android.widget.TextView) bindings[2];
        this.row1Label.setTag(null);
        this.row5Divider = (android.view.View) bindings[20];
        this.row5Divider.setTag(null);
        this.row1Icon = (android.widget.ImageView) bindings[3];
        this.row1Icon.setTag(null);
        this.row1Divider = (android.view.View) bindings[4];
        this.row1Divider.setTag(null);
        // Row2's children follow row2 at 5 and take slots 6, 7 and 8.
        this.row2Label = (android.widget.TextView) bindings[6];
        this.row2Label.setTag(null);
        this.row2Icon = (android.widget.ImageView) bindings[7];
        this.row2Icon.setTag(null);
        this.row2Divider = (android.view.View) bindings[8];
        this.row2Divider.setTag(null);
        // Unlike every other directly bound view, the status bar's tag is left as it is.
        this.statusBar = (android.view.View) bindings[22];
        setRootTag(root);
        // This comes after all assignments because it uses title. It sets the flags to 0x2 so that
        // the first pass applies all the scaled sizes.
        invalidateAll();
    }

    // Binds an already inflated activity_rule layout after checking its tag.
    @NonNull
    public static RuleBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binding is refused unless the view carries the activity_rule tag.
        if (!"layout/activity_rule_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RuleBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single static bit 0x2 is tested by both the scaling block and the title test
                // (mask 0x3).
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
        // Pending bindings in the included title also count.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 353 is the only accepted id. The method returns false for any other id without touching
        // state.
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
            // The view model bit 0x1 reaches the title but not the scaling block.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock ensures that a flag raised mid-pass causes
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.drasavel.fantasy.viewmodel.BackListener viewModel = this.viewModel;
        // Runs only under the static bit, on the first pass and after invalidateAll. A
        // setViewModel alone (0x1) skips every call below.
        if ((dirtyFlags & 0x2L) != 0) {
            // Each of the five rows gets left padding 20 and height 50.
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingLeft(this.row1, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.row1, 50);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingLeft(this.row2, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.row2, 50);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingLeft(this.row3, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.row3, 50);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingLeft(this.row4, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.row4, 50);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingLeft(this.row5, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.row5, 50);
            // Each label gets text size 17.
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.row3Label, 17);
            // Each icon gets right margin 20 and a 20 by 20 size, and each divider gets left
            // margin 20. The calls follow field order, not row order.
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.row3Icon, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.row3Icon, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.row3Icon, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.row3Divider, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.row4Label, 17);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.row4Icon, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.row4Icon, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.row4Icon, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.row4Divider, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.row5Label, 17);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.row5Icon, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.row5Icon, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.row5Icon, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.row1Label, 17);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.row5Divider, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.row1Icon, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.row1Icon, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.row1Icon, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.row1Divider, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.row2Label, 17);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.row2Icon, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.row2Icon, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.row2Icon, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.row2Divider, 20);
        }
        // Here the scaling comes before the title update. The mask 0x3 matches either the view
        // model bit or the static bit, and the current value is sent even if it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            title.setViewModel(viewModel);
        }
        // The title's bindings execute on every pass.
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): static bindings
    flag mapping end*/
}
