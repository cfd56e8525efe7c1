/*
 * Binds a withdrawal record row showing four things: the amount with its currency unit and type,
 * an order id line, a status text whose wording and color depend on the status, and a formatted
 * creation time. Unlike the other rows, the OrderWithdraw here is observed. setWithdraw registers
 * it as local field 0, so each property change arrives through onFieldChange and onChangeWithdraw,
 * which set one dirty bit per recognized field id. executeBindings then recomputes only the
 * outputs whose masks intersect the snapshot and writes only those views. Bit 0x80, set by
 * invalidateAll, is part of every mask, so it forces a full refresh.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.model.entity.OrderWithdraw;

public class ItemOrderWithdrawBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseIntArray = null;
    @NonNull
    private final TextView statusText;
    @NonNull
    private final TextView createTimeText;
    @NonNull
    private final TextView amountText;
    @NonNull
    private final TextView orderIdText;
    @NonNull
    private final RelativeLayout statusContainer;
    @NonNull
    private final RelativeLayout contentContainer;
    @NonNull
    private final View indicator;
    /**
     * Bits 0x1 to 0x40 come from the withdraw object or its properties, and 0x80 is the full
     * refresh. Bits above 0xff are set only on the local copy inside executeBindings.
     */
    private long dirtyFlags = -1;
    @Nullable
    private OrderWithdraw withdraw;

    public ItemOrderWithdrawBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 1 reserves one observable slot, which setWithdraw fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // Seven tagged views fill slots 0 to 6, in the order the fields are assigned below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, sparseIntArray);
        this.statusContainer = (RelativeLayout) bindings[0];
        this.statusContainer.setTag(null);
        this.contentContainer = (RelativeLayout) bindings[1];
        this.contentContainer.setTag(null);
        this.amountText = (TextView) bindings[2];
        this.amountText.setTag(null);
        this.orderIdText = (TextView) bindings[3];
        this.orderIdText.setTag(null);
        this.statusText = (TextView) bindings[4];
        this.statusText.setTag(null);
        this.createTimeText = (TextView) bindings[5];
        this.createTimeText.setTag(null);
        this.indicator = (View) bindings[6];
        this.indicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 267 is handled, and other ids return false.
        if (267 == variableId) {
            setWithdraw((OrderWithdraw) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWithdraw(@Nullable OrderWithdraw Withdraw) {
        // Moves the property listener from the previous withdraw to the new one, so property
        // changes on it come back through onFieldChange.
        updateRegistration(0, Withdraw);
        this.withdraw = Withdraw;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(267);
        super.requestRebind();
    }

    // Marks the bindings that depend on the changed property of the withdraw order as dirty.
    private boolean onChangeWithdraw(OrderWithdraw Withdraw, int fieldId) {
        // Each recognized field id sets its own bit and returns true, so a rebind is requested.
        // Field id 0 sets 0x1, the same bit setWithdraw sets, which every data mask contains.
        // Unknown ids return false and cause no work.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 363) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 183) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 339) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 95) {
            synchronized (this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the registered withdraw, exists. Any other index is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeWithdraw((OrderWithdraw) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock. The branch bits added later in this pass
        // touch only this copy, never the field.
        long dirtyFlags = 0;
        // Declared before the snapshot with a default of 0, so a null withdraw is treated as
        // status 0 by the later branches.
        int withdrawStatus = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String withdrawCreateTimeFormatString = null;
        boolean withdrawStatus2 = false;
        boolean withdrawStatus0 = false;
        java.lang.String withdrawProcessStatusString = null;
        java.lang.String withdrawCancelReason = null;
        float withdrawAmount = 0f;
        java.lang.String amountTextAndroidResourcesGetStringR1StringWithdrawType = null;
        java.lang.String amountTextAndroidResourcesGetStringR1String = null;
        java.lang.String withdrawType = null;
        java.lang.String withdrawCreateTime = null;
        // Read once, so every derived value comes from the same object.
        com.drasavel.fantasy.model.entity.OrderWithdraw withdrawWithdraw = this.withdraw;
        long withdrawId1 = 0;
        int withdrawStatus2StatusTextColor = 0;
        java.lang.String StringValueOfWithdrawId = null;
        java.lang.String orderIdTextAndroidResourcesGetStringR0String = null;
        java.lang.String withdrawStatusText = null;

        // 0xff covers every source bit. With none of them set, the whole calculation block is
        // skipped.
        if ((dirtyFlags & 0xffL) != 0) {


                // 0xc1 is the full refresh, a new object or the 0x40 property. Only these change
                // the creation time text.
                if ((dirtyFlags & 0xc1L) != 0) {

                        if (withdrawWithdraw != null) {
                            // read withdraw.createTime
                            withdrawCreateTime = withdrawWithdraw.getCreateTime();
                        }


                        withdrawCreateTimeFormatString = com.drasavel.fantasy.util.DateUtils.formatDate(withdrawCreateTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy年MM月dd日 HH:mm");
                }
                // 0x87 adds bits 0x2 and 0x4. The amount text joins the float amount, the unit
                // string and the type; for example, amount 12.5 gives "12.5" followed by the unit
                // string and then the type.
                if ((dirtyFlags & 0x87L) != 0) {

                        if (withdrawWithdraw != null) {
                            // read withdraw.amount
                            withdrawAmount = withdrawWithdraw.getAmount();
                            // read withdraw.type
                            withdrawType = withdrawWithdraw.getType();
                        }


                        // read (withdraw.amount + amountText.getResources().getString(R.string.unit_money))
                        amountTextAndroidResourcesGetStringR1String = (withdrawAmount + amountText.getResources().getString(R.string.unit_money));


                        // read ((withdraw.amount + amountText.getResources().getString(R.string.unit_money)) + withdraw.type)
                        amountTextAndroidResourcesGetStringR1StringWithdrawType = (amountTextAndroidResourcesGetStringR1String + withdrawType);
                }
                // 0xb1 adds bits 0x10 and 0x20 to the refresh and object bits. Status read here
                // decides which branch of the status text is computed.
                if ((dirtyFlags & 0xb1L) != 0) {



                        if (withdrawWithdraw != null) {
                            // read withdraw.status
                            withdrawStatus = withdrawWithdraw.getStatus();
                        }


                    // read withdraw.status == 2
                    withdrawStatus2 = (withdrawStatus) == (2);
                        if((dirtyFlags & 0x91L) != 0) {
                                if(withdrawStatus2) {
                                        dirtyFlags |= 0x800L;
                                }
                                else {
                                        dirtyFlags |= 0x400L;
                                }
                        }
                        // Sets 0x2000 for status 2, so the cancel reason is read below, or 0x1000
                        // otherwise, so the process status string is built. Exactly one of those
                        // two later blocks runs.
                        if((dirtyFlags & 0xb1L) != 0) {
                                if(withdrawStatus2) {
                                        dirtyFlags |= 0x2000L;
                                }
                                else {
                                        dirtyFlags |= 0x1000L;
                                }
                        }


                        // Status 2 colors the text with tabIndicatorColor. Any other status,
                        // including the default 0 used for a null object, gets white.
                        if ((dirtyFlags & 0x91L) != 0) {
                                // read withdraw.status == 2 ? @color/tabIndicatorColor : @android:color/white
                                withdrawStatus2StatusTextColor = ((withdrawStatus2) ? (getColorFromResource(statusText, com.drasavel.fantasy.R.color.tabIndicatorColor)) : (getColorFromResource(statusText, android.R.color.white)));
                        }
                }
                // 0x89 brings in bit 0x8. The order id line is the colon_order_id string followed
                // by the id; for example, id 42 appends "42", and a null withdraw appends "0".
                if ((dirtyFlags & 0x89L) != 0) {

                        if (withdrawWithdraw != null) {
                            // read withdraw.id
                            withdrawId1 = withdrawWithdraw.getId();
                        }


                        // read (string.value_of(withdraw.id))
                        StringValueOfWithdrawId = (java.lang.String.valueOf(withdrawId1));


                        // read (orderIdText.getResources().getString(R.string.colon_order_id) + (string.value_of(withdraw.id)))
                        orderIdTextAndroidResourcesGetStringR0String = (orderIdText.getResources().getString(R.string.colon_order_id) + StringValueOfWithdrawId);
                }
        }
        // Reached only when the status is not 2. Status 0 picks withdraw_process_status_0, and any
        // other value, such as 1 or 3, picks withdraw_process_status_1.
        if ((dirtyFlags & 0x1000L) != 0) {


                // read withdraw.status == 0
                withdrawStatus0 = (withdrawStatus) == (0);
                if((dirtyFlags & 0x1000L) != 0) {
                        if(withdrawStatus0) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                }


                // read withdraw.status == 0 ? @string/withdraw_process_status_0 : @string/withdraw_process_status_1
                withdrawProcessStatusString = ((withdrawStatus0) ? (statusText.getResources().getString(R.string.withdraw_process_status_0)) : (statusText.getResources().getString(R.string.withdraw_process_status_1)));
        }
        // Reached only for status 2, so the cancel reason is read only when it will be displayed.
        if ((dirtyFlags & 0x2000L) != 0) {



                if (withdrawWithdraw != null) {
                    // read withdraw.cancelReason
                    withdrawCancelReason = withdrawWithdraw.getCancelReason();
                }
        }
        // Worked case: status 2 shows the cancel reason in tabIndicatorColor, while status 0 shows
        // the status_0 string in white. Only one input was computed above, and the other stays
        // null.
        if ((dirtyFlags & 0xb1L) != 0) {


                // read withdraw.status == 2 ? withdraw.cancelReason : (withdraw.status == 0 ? @string/withdraw_process_status_0 : @string/withdraw_process_status_1)
                withdrawStatusText = ((withdrawStatus2) ? (withdrawCancelReason) : (withdrawProcessStatusString));
        }
        // Only a full refresh reapplies the scaled sizes. Property changes never touch them.
        if ((dirtyFlags & 0x80L) != 0) {

            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.statusContainer, 72);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingLeft(this.contentContainer, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingRight(this.contentContainer, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.amountText, 15);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.orderIdText, 2);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.orderIdText, 11);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginBottom(this.statusText, 2);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.statusText, 15);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.createTimeText, 2);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.createTimeText, 11);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.indicator, 20);
        }
        if ((dirtyFlags & 0x87L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, amountTextAndroidResourcesGetStringR1StringWithdrawType);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderIdText, orderIdTextAndroidResourcesGetStringR0String);
        }
        if ((dirtyFlags & 0xb1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, withdrawStatusText);
        }
        // The color is written under 0x91, which excludes bit 0x20. A change to that property
        // alone therefore updates the text but keeps the color.
        if ((dirtyFlags & 0x91L) != 0) {

            this.statusText.setTextColor(withdrawStatus2StatusTextColor);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeText, withdrawCreateTimeFormatString);
        }
    }
    @NonNull
    public static ItemOrderWithdrawBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views inflated from another layout by comparing the root tag, and throws with
        // the tag that was found.
        if (!"layout/item_order_withdraw_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderWithdrawBinding(bindingComponent, view);
    }
}
