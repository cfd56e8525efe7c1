/*
 * Binds a diamond shop item to one Good: its quantity, sub-description and price. setGood sets bit
 * 0x1 and invalidateAll sets 0x2. executeBindings takes a snapshot of the bits and clears them.
 * When either bit is set it reads the price, sub-description and number and builds the display
 * strings. The fixed scaled paddings, sizes and text sizes are applied only under 0x2. The Good is
 * not observed, so changes to its fields appear only after setGood is called again.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.drasavel.fantasy.model.entity.Good;

public class ItemCommodityDiamondBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.RelativeLayout infoLayout;
    @NonNull
    private final android.widget.ImageView imageView;
    @NonNull
    private final android.widget.TextView quantityText;
    @NonNull
    private final android.widget.TextView descriptionText;
    @NonNull
    private final android.widget.TextView priceText;
    /**
     * Bit 0x1 means a new Good and 0x2 means a full refresh. The constructor's invalidateAll turns
     * the initial -1 into 0x2.
     */
    private long dirtyFlags = -1;
    @Nullable
    private Good good;

    public ItemCommodityDiamondBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six tagged views, from the root at 0 to priceText at 5, cast in the layout's order.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.infoLayout = (android.widget.RelativeLayout) bindings[1];
        this.infoLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[2];
        this.imageView.setTag(null);
        this.quantityText = (android.widget.TextView) bindings[3];
        this.quantityText.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[4];
        this.descriptionText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[5];
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
        // Id 161 is the only accepted variable; other ids return false.
        if (161 == variableId) {
            setGood((Good) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setGood(@Nullable Good Good) {
        // No updateRegistration is made, so later price or stock changes on the same Good do not
        // rebind by themselves.
        this.good = Good;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setGood that arrives during the
        // bind schedules a new pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String priceTextString = null;
        java.lang.String quantityTextString = null;
        java.lang.String goodSubDescription = null;
        float goodPrice = 0;
        int goodNumber = 0;
        com.drasavel.fantasy.model.entity.Good good = this.good;

        // 0x3 covers both a new Good and a full refresh, and all three texts are built together.
        if ((dirtyFlags & 0x3L) != 0) {


                    // A null Good leaves a price of 0, a number of 0 and a null sub-description.
                    if (good != null) {
                        // read good.price
                        goodPrice = good.getPrice();
                        // read good.subDescription
                        goodSubDescription = good.getSubDescription();
                        // read good.number
                        goodNumber = good.getNumber();
                    }


                    // read (good.price) + ("元")
                    priceTextString = (goodPrice) + ("元");


                    // read ("×") + (good.number)
                    quantityTextString = ("×") + (goodNumber);
        }
        // Only invalidateAll sets 0x2, so these sizes are set on the first bind and after each
        // full refresh.
        if ((dirtyFlags & 0x2L) != 0) {
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPadding(this.rootLayout, 6);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.infoLayout, 96);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.imageView, 33);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.imageView, 33);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.quantityText, 4);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.quantityText, 30);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingBottom(this.descriptionText, 8);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.descriptionText, 11);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.priceText, 12);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingTop(this.priceText, 8);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.priceText, 15);
        }
        // All three texts share bit 0x1, so any setGood rewrites every one of them.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.quantityText, quantityTextString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, goodSubDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceTextString);
        }
    }

    @NonNull
    public static ItemCommodityDiamondBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag does not match this layout throws before the constructor casts the six
        // views.
        if (!"layout/item_commodity_diamond_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCommodityDiamondBinding(bindingComponent, view);
    }
}
