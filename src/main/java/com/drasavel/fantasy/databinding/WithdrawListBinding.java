/*
 * Binds the layout_withdraw_list layout and applies fixed heights, margins and text sizes to its
 * views through ScaleBindingAdapters. The constructor resolves the views into fields and calls
 * invalidateAll, which sets the single dirty bit and requests a rebind. executeBindings then
 * consumes that bit under the lock and applies every value in one pass. No variables or observable
 * fields are held, so the values are reapplied only after another invalidateAll.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasavel.fantasy.R;

public class WithdrawListBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;

    static {
        // Places the views with ids ali_pay_selected and bank_card_selected in slots 15 and 16,
        // where mapBindings finds them by id instead of by a binding tag.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.ali_pay_selected, 15);
        viewIdMap.put(R.id.bank_card_selected, 16);
    }

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final ImageView selectedIcon;
    @NonNull
    private final LinearLayout itemContainer;
    @NonNull
    private final TextView itemTitle;
    @NonNull
    private final LinearLayout optionLayout;
    @NonNull
    private final ImageView optionIcon;
    @NonNull
    private final TextView optionLabel;
    @NonNull
    private final TextView optionValue;
    @NonNull
    private final LinearLayout firstRow;
    @NonNull
    private final LinearLayout secondRow;
    @NonNull
    private final ImageView statusIcon;
    @NonNull
    private final TextView statusText;
    @NonNull
    private final LinearLayout thirdRow;
    @NonNull
    private final TextView detailText;
    /**
     * Starts at -1 so all bits read as dirty until invalidateAll in the constructor sets the value
     * to 0x1.
     */
    private long dirtyFlags = -1L;

    public WithdrawListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Uses 17 slots: slots 0 to 14 hold the tagged views, and slots 15 and 16 hold the
        // id-mapped ones. Each field below reads a fixed slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, includes, viewIdMap);
        this.rootLayout = (RelativeLayout) bindings[4];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[9];
        this.titleText.setTag(null);
        // iconImage and selectedIcon come from the id map, so they have no binding tag to clear.
        this.iconImage = (ImageView) bindings[15];
        this.headerLayout = (RelativeLayout) bindings[11];
        this.headerLayout.setTag(null);
        this.selectedIcon = (ImageView) bindings[16];
        this.itemContainer = (LinearLayout) bindings[0];
        this.itemContainer.setTag(null);
        this.itemTitle = (TextView) bindings[1];
        this.itemTitle.setTag(null);
        this.optionLayout = (LinearLayout) bindings[10];
        this.optionLayout.setTag(null);
        this.optionIcon = (ImageView) bindings[12];
        this.optionIcon.setTag(null);
        this.optionLabel = (TextView) bindings[13];
        this.optionLabel.setTag(null);
        this.optionValue = (TextView) bindings[14];
        this.optionValue.setTag(null);
        this.firstRow = (LinearLayout) bindings[2];
        this.firstRow.setTag(null);
        this.secondRow = (LinearLayout) bindings[3];
        this.secondRow.setTag(null);
        this.statusIcon = (ImageView) bindings[5];
        this.statusIcon.setTag(null);
        this.statusText = (TextView) bindings[6];
        this.statusText.setTag(null);
        this.thirdRow = (LinearLayout) bindings[7];
        this.thirdRow.setTag(null);
        this.detailText = (TextView) bindings[8];
        this.detailText.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll schedules the first
        // pass that applies the scaled values.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use.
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts no variables: nothing is stored, and true is returned for every id.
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
        // Takes and clears the flags in one locked step, so a request made during the update is
        // kept for its own pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // After construction the flags are 0x1, so this block runs once. While the flags stay 0,
        // later passes skip it and the views keep their current values.
        if ((dirtyFlags & 0x1L) != 0) {
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.rootLayout, 80);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.titleText, 1);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.titleText, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.headerLayout, 80);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.itemContainer, 40);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.itemTitle, 15);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.optionLayout, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.optionLayout, 10);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginBottom(this.optionIcon, 2);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.optionLabel, 2);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.optionLabel, 15);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.optionValue, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.optionValue, 50);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.firstRow, 12);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.secondRow, 10);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.secondRow, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginBottom(this.statusIcon, 2);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.statusText, 15);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.statusText, 2);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.thirdRow, 50);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.detailText, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.detailText, 1);
        }
    }

    @NonNull
    public static WithdrawListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/layout_withdraw_list_0 is accepted; any other tag, including
        // null, throws a RuntimeException.
        if (!"layout/layout_withdraw_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WithdrawListBinding(bindingComponent, view);
    }
}
