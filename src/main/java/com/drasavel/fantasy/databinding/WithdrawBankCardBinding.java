/*
 * Binds the layout_withdraw_bank_card layout, including five copies of the
 * vertical_split_line_margin_left_20 layout, each with its own child binding. Two variables,
 * amount and context, are stored through setVariable or their setters, which set a dirty bit and
 * request a rebind. invalidateAll sets the bit for a full pass and also invalidates every child.
 * executeBindings takes the bits under the lock, rebuilds the prompt text when any bit is set,
 * applies scaled sizes and margins only on a full pass, and then runs the children's pending
 * bindings. hasPendingBindings reports work on this binding or on any child.
 */
package com.drasavel.fantasy.databinding;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.widget.CountDownButton;

public class WithdrawBankCardBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;

    static {
        // Reserves 28 slots and registers the five includes under the root at index 0, to be
        // placed at slots 23 to 27 as VerticalSplitLineBinding instances.
        includes = new android.databinding.ViewDataBinding.IncludedLayouts(28);
        includes.setIncludes(0,
                new String[]{"vertical_split_line_margin_left_20", "vertical_split_line_margin_left_20", "vertical_split_line_margin_left_20", "vertical_split_line_margin_left_20", "vertical_split_line_margin_left_20"},
                new int[]{23, 24, 25, 26, 27},
                new int[]{R.layout.vertical_split_line_margin_left_20, R.layout.vertical_split_line_margin_left_20, R.layout.vertical_split_line_margin_left_20, R.layout.vertical_split_line_margin_left_20, R.layout.vertical_split_line_margin_left_20});
        // No id map is used, so every view in slots 0 to 22 is found through its binding tag.
        viewIdMap = null;
    }

    @NonNull
    public final CountDownButton countDownButton;
    @NonNull
    public final RelativeLayout cardRelativeLayout;
    @NonNull
    public final ImageButton deleteButton;
    @NonNull
    public final ImageButton scanButton;
    @NonNull
    public final ImageButton pickButton;
    @NonNull
    public final ImageButton contactsButton;
    @NonNull
    public final EditText cardNumberEdit;
    @NonNull
    public final EditText nameEdit;
    @NonNull
    public final EditText phoneEdit;
    @NonNull
    public final EditText codeEdit;
    @NonNull
    public final EditText idNumberEdit;
    @NonNull
    public final EditText amountEdit;
    @Nullable
    private final VerticalSplitLineBinding firstSplitLine;
    @Nullable
    private final VerticalSplitLineBinding secondSplitLine;
    @Nullable
    private final VerticalSplitLineBinding thirdSplitLine;
    @Nullable
    private final VerticalSplitLineBinding fourthSplitLine;
    @Nullable
    private final VerticalSplitLineBinding fifthSplitLine;
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final LinearLayout bottomLayout;
    @NonNull
    private final ImageView iconImage;
    @NonNull
    private final TextView promptText;
    @NonNull
    private final ImageButton closeButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView bankNameText;
    @NonNull
    public final TextView cardTypeText;
    @NonNull
    public final TextView feeText;
    @NonNull
    public final TextView limitText;
    /**
     * Stored as an Integer, so null can be passed; the value goes unchanged into the prompt text
     * as the first format argument.
     */
    @Nullable
    private Integer amount;
    /**
     * Supplies the format string for the prompt text and is read again on each pass that rebuilds
     * that text.
     */
    @Nullable
    private Context context;
    // 0x1: amount changed, 0x2: context changed, 0x4: full rebind
    private long dirtyFlags = -1L;

    public WithdrawBankCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 28 slots: slots 0 to 22 get the tagged views, and slots 23 to 27 get the bindings
        // of the included split lines.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, includes, viewIdMap);
        this.countDownButton = (CountDownButton) bindings[21];
        this.countDownButton.setTag(null);
        this.cardRelativeLayout = (RelativeLayout) bindings[5];
        this.cardRelativeLayout.setTag(null);
        this.deleteButton = (ImageButton) bindings[9];
        this.deleteButton.setTag(null);
        this.scanButton = (ImageButton) bindings[12];
        this.scanButton.setTag(null);
        this.pickButton = (ImageButton) bindings[15];
        this.pickButton.setTag(null);
        this.contactsButton = (ImageButton) bindings[18];
        this.contactsButton.setTag(null);
        this.cardNumberEdit = (EditText) bindings[7];
        this.cardNumberEdit.setTag(null);
        this.nameEdit = (EditText) bindings[10];
        this.nameEdit.setTag(null);
        this.phoneEdit = (EditText) bindings[13];
        this.phoneEdit.setTag(null);
        this.codeEdit = (EditText) bindings[16];
        this.codeEdit.setTag(null);
        this.idNumberEdit = (EditText) bindings[19];
        this.idNumberEdit.setTag(null);
        this.amountEdit = (EditText) bindings[22];
        this.amountEdit.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.firstSplitLine = (VerticalSplitLineBinding) bindings[23];
        // setContainedBinding registers each included binding as a child of this one, so this
        // binding can drive the children's rebinds.
        setContainedBinding(this.firstSplitLine);
        this.secondSplitLine = (VerticalSplitLineBinding) bindings[24];
        setContainedBinding(this.secondSplitLine);
        this.thirdSplitLine = (VerticalSplitLineBinding) bindings[25];
        setContainedBinding(this.thirdSplitLine);
        this.fourthSplitLine = (VerticalSplitLineBinding) bindings[26];
        setContainedBinding(this.fourthSplitLine);
        this.fifthSplitLine = (VerticalSplitLineBinding) bindings[27];
        setContainedBinding(this.fifthSplitLine);
        this.bottomLayout = (LinearLayout) bindings[1];
        this.bottomLayout.setTag(null);
        this.iconImage = (ImageView) bindings[2];
        this.iconImage.setTag(null);
        this.promptText = (TextView) bindings[3];
        this.promptText.setTag(null);
        this.closeButton = (ImageButton) bindings[6];
        this.closeButton.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[11];
        this.subtitleText.setTag(null);
        this.bankNameText = (TextView) bindings[17];
        this.bankNameText.setTag(null);
        this.cardTypeText = (TextView) bindings[14];
        this.cardTypeText.setTag(null);
        this.feeText = (TextView) bindings[20];
        this.feeText.setTag(null);
        this.limitText = (TextView) bindings[8];
        this.limitText.setTag(null);
        // The root tag links the view to this binding, and invalidateAll then marks a full pass
        // for this binding and for all five children.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked only once this binding's own flags are clear; any child with
        // pending work makes the whole binding report pending.
        if (firstSplitLine.hasPendingBindings()) {
            return true;
        }
        if (secondSplitLine.hasPendingBindings()) {
            return true;
        }
        if (thirdSplitLine.hasPendingBindings()) {
            return true;
        }
        if (fourthSplitLine.hasPendingBindings()) {
            return true;
        }
        if (fifthSplitLine.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x4 alone; because executeBindings tests the text with mask
            // 0x7, a full pass still rebuilds the prompt.
            dirtyFlags = 0x4L;
        }
        // Each child is invalidated too, so its own values are reapplied when executeBindingsOn
        // runs it.
        firstSplitLine.invalidateAll();
        secondSplitLine.invalidateAll();
        thirdSplitLine.invalidateAll();
        fourthSplitLine.invalidateAll();
        fifthSplitLine.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 7 selects amount and id 92 selects context. The cast throws ClassCastException if the
        // value has another type, and any other id returns false without changing state.
        if (7 == variableId) {
            setAmount((Integer) variable);
        } else if (92 == variableId) {
            setContext((Context) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAmount(@Nullable Integer amount) {
        // Sets bit 0x1, sends a change notification for id 7 and requests a rebind; the new value
        // reaches promptText only when executeBindings runs.
        this.amount = amount;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setContext(@Nullable Context context) {
        // Same steps as setAmount, using bit 0x2 and notification id 92.
        this.context = context;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a setter that runs during the update
        // sets a new bit and schedules another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These local copies fix the values used for the text for the rest of this pass, even if a
        // setter runs meanwhile.
        Integer amountInt = amount;
        java.lang.String amountCallJpPromptdialogUtilScaleBindingAdapterGetScaledValueInt = null;
        Context context = this.context;

        // Any of bits 0x1, 0x2 or 0x4 rebuilds the text. The format comes from context's
        // withdraw_prompt string, and its two arguments are amount and the bank_card string from
        // promptText's resources. Context is therefore expected to be set before a pass reaches
        // this line.
        if ((dirtyFlags & 0x7L) != 0) {
                amountCallJpPromptdialogUtilScaleBindingAdapterGetScaledValueInt = java.lang.String.format((context != null ? context.getString(R.string.withdraw_prompt) : null), amountInt,promptText.getResources().getString(R.string.bank_card));
        }
        // Only a full pass applies the sizes. For example, after setAmount the flags are 0x1: 0x1
        // & 0x7 is non-zero, so the text is rebuilt, but 0x1 & 0x4 is zero, so the scaled values
        // stay as they were.
        if ((dirtyFlags & 0x4L) != 0) {
            // text views are cast to View so the View overload of the width setter is used
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.countDownButton, 15);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.countDownButton, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.countDownButton, 32);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth((View) this.countDownButton, 88);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.cardRelativeLayout, 40);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.deleteButton, 22);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.deleteButton, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.deleteButton, 22);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.scanButton, 22);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.scanButton, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.scanButton, 22);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.pickButton, 22);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.pickButton, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.pickButton, 22);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.contactsButton, 22);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.contactsButton, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.contactsButton, 22);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.cardNumberEdit, 15);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.nameEdit, 15);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.phoneEdit, 15);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.codeEdit, 15);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.idNumberEdit, 15);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.amountEdit, 15);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.bottomLayout, 110);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginBottom(this.iconImage, 2);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.promptText, 2);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.promptText, 15);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.closeButton, 22);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.closeButton, 22);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth((View) this.titleText, 90);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.titleText, 15);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.titleText, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth((View) this.subtitleText, 90);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.subtitleText, 15);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.subtitleText, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth((View) this.bankNameText, 90);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.bankNameText, 15);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.bankNameText, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth((View) this.cardTypeText, 90);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.cardTypeText, 15);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.cardTypeText, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth((View) this.feeText, 90);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.feeText, 15);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.feeText, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth((View) this.limitText, 90);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.limitText, 15);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.limitText, 20);
        }
        // The text is set after the size adjustments of the same pass. It uses the same 0x7 mask
        // that built it, so it is never applied without first being rebuilt.
        if ((dirtyFlags & 0x7L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.promptText, amountCallJpPromptdialogUtilScaleBindingAdapterGetScaledValueInt);
        }
        // Each included split line's pending bindings run after this binding's own, because the
        // children keep their dirty state separately.
        executeBindingsOn(firstSplitLine);
        executeBindingsOn(secondSplitLine);
        executeBindingsOn(thirdSplitLine);
        executeBindingsOn(fourthSplitLine);
        executeBindingsOn(fifthSplitLine);
    }

    @NonNull
    public static WithdrawBankCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/layout_withdraw_bank_card_0 is accepted; any other tag, or
        // none, throws a RuntimeException.
        if (!"layout/layout_withdraw_bank_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WithdrawBankCardBinding(bindingComponent, view);
    }
}
