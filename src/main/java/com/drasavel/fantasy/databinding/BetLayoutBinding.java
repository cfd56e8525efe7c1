/*
 * Binds the views of the ly_qu_bet layout and applies a fixed set of text sizes, heights, paddings
 * and margins to them through ScaleBindingAdapters. The constructor resolves the views from the
 * inflated root into final fields, then calls invalidateAll, which sets the single dirty bit and
 * requests a rebind. executeBindings later reads and clears that bit under the lock and, when it
 * is set, applies all the values in one pass. No layout variables or observable fields are stored,
 * so the values are applied again only after another invalidateAll.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasavel.fantasy.R;

/**
 * The public fields are the controls callers use directly; the private views are touched only by
 * executeBindings, which sets their dimensions.
 */
public class BetLayoutBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;

    static {
        // Puts the views with ids m1 to m5 into slots 18 to 22 of the bindings array, so
        // mapBindings finds them by id rather than by a binding tag; slots 0 to 17 hold the tagged
        // views.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.m1, 18);
        viewIdMap.put(R.id.m2, 19);
        viewIdMap.put(R.id.m3, 20);
        viewIdMap.put(R.id.m4, 21);
        viewIdMap.put(R.id.m5, 22);
    }

    @NonNull
    public final EditText inputEdit;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final LinearLayout betOptionOne;
    @NonNull
    public final LinearLayout betOptionTwo;
    @NonNull
    public final LinearLayout betOptionThree;
    @NonNull
    public final LinearLayout betOptionFour;
    @NonNull
    public final LinearLayout betOptionFive;
    @NonNull
    public final LinearLayout betOptionSix;
    @NonNull
    public final TextView titleText;
    @NonNull
    private final LinearLayout headerLayout;
    @NonNull
    private final TextView currencyText;
    @NonNull
    private final TextView hintText;
    @NonNull
    private final RelativeLayout footerLayout;
    @NonNull
    private final ImageView iconImage;
    @NonNull
    private final TextView labelText;
    @NonNull
    private final ImageView secondIcon;
    @NonNull
    private final TextView secondLabel;
    @NonNull
    private final ImageView thirdIcon;
    @NonNull
    private final TextView thirdLabel;
    @NonNull
    private final ImageView fourthIcon;
    @NonNull
    private final TextView fourthLabel;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final TextView cancelText;
    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
     * 0x1; executeBindings resets it to 0 once the values are applied.
     */
    private long dirtyFlags = -1L;

    public BetLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Requests 23 slots. The slot each field reads below is fixed by the layout's binding tags
        // and by viewIdMap, so moving a view in the layout means changing these indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, includes, viewIdMap);
        this.inputEdit = (EditText) bindings[11];
        // Each tagged view's binding tag is cleared once the view has been mapped, so the tag does
        // not stay on the view.
        this.inputEdit.setTag(null);
        this.balanceText = (TextView) bindings[17];
        this.balanceText.setTag(null);
        this.betOptionOne = (LinearLayout) bindings[0];
        this.betOptionOne.setTag(null);
        // betOptionTwo to betOptionSix come from the id map, not from tags, so there is no tag to
        // clear on them.
        this.betOptionTwo = (LinearLayout) bindings[18];
        this.betOptionThree = (LinearLayout) bindings[19];
        this.betOptionFour = (LinearLayout) bindings[20];
        this.betOptionFive = (LinearLayout) bindings[21];
        this.betOptionSix = (LinearLayout) bindings[22];
        this.titleText = (TextView) bindings[13];
        this.titleText.setTag(null);
        this.headerLayout = (LinearLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.currencyText = (TextView) bindings[10];
        this.currencyText.setTag(null);
        this.hintText = (TextView) bindings[12];
        this.hintText.setTag(null);
        this.footerLayout = (RelativeLayout) bindings[15];
        this.footerLayout.setTag(null);
        this.iconImage = (ImageView) bindings[2];
        this.iconImage.setTag(null);
        this.labelText = (TextView) bindings[3];
        this.labelText.setTag(null);
        this.secondIcon = (ImageView) bindings[4];
        this.secondIcon.setTag(null);
        this.secondLabel = (TextView) bindings[5];
        this.secondLabel.setTag(null);
        this.thirdIcon = (ImageView) bindings[6];
        this.thirdIcon.setTag(null);
        this.thirdLabel = (TextView) bindings[7];
        this.thirdLabel.setTag(null);
        this.fourthIcon = (ImageView) bindings[8];
        this.fourthIcon.setTag(null);
        this.fourthLabel = (TextView) bindings[9];
        this.fourthLabel.setTag(null);
        this.confirmText = (TextView) bindings[14];
        this.confirmText.setTag(null);
        this.cancelText = (TextView) bindings[16];
        this.cancelText.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first pass that applies the scaled values.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use, so the
        // check sees a consistent value.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned rather than OR-ed because 0x1 is the only bit this binding
            // uses.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables are declared here; the method stores nothing and returns true for
        // any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a request that arrives while the
        // views are being updated sets a fresh bit and gets its own pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Right after construction the flags are 0x1, 0x1 & 0x1 is non-zero and every call below
        // runs; on a later pass with the flags at 0, nothing is reapplied.
        if ((dirtyFlags & 0x1L) != 0) {
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.inputEdit, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.inputEdit, 60);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.balanceText, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingBottom(this.betOptionOne, 15);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingLeft(this.betOptionOne, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingRight(this.betOptionOne, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingTop(this.betOptionOne, 15);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.titleText, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.headerLayout, 34);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.currencyText, 2);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.currencyText, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.hintText, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.footerLayout, 36);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.iconImage, 12);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.iconImage, 12);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.labelText, 2);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.labelText, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.secondIcon, 12);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.secondIcon, 12);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.secondLabel, 2);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.secondLabel, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.thirdIcon, 12);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.thirdIcon, 12);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.thirdLabel, 2);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.thirdLabel, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.fourthIcon, 12);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.fourthIcon, 12);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.fourthLabel, 2);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.fourthLabel, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.confirmText, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.cancelText, 13);
        }
    }

    @NonNull
    public static BetLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root whose tag is the string layout/ly_qu_bet_0 is accepted; any other tag,
        // including null, throws a RuntimeException before a binding is built.
        if (!"layout/ly_qu_bet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BetLayoutBinding(bindingComponent, view);
    }
}
