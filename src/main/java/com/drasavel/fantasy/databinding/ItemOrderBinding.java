/*
 * Binds an order row showing a goods image, a goods name and an order date taken from an Order
 * object, and exposes a key-value list view for callers to fill. setOrder stores the order, sets
 * bit 0x1 and requests a rebind. invalidateAll sets bit 0x2, which also reapplies the scaled sizes
 * and padding. executeBindings snapshots the flags, reads the order's name, time and image URL,
 * formats the time as a dotted year.month.day date and pushes all three to the views. Only
 * replacing the order refreshes the row, because edits to the same Order object are not observed.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasavel.fantasy.model.entity.Order;

public class ItemOrderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseIntArray;

    static {
        // The key-value list has no binding tag, so it is located by its id and placed in slot 5
        // of the bindings array.
        sparseIntArray = new SparseIntArray();
        sparseIntArray.put(com.drasavel.fantasy.R.id.key_value_list, 5);
    }

    @NonNull
    private final RelativeLayout orderContainer;
    @NonNull
    private final LinearLayout detailsLayout;
    @NonNull
    public final ImageView goodsImage;
    @NonNull
    private final TextView goodsNameText;
    @NonNull
    public final LinearLayout keyValueList;
    @NonNull
    private final TextView orderTimeText;
    /**
     * Bit 0x1 marks a new order and bit 0x2 a full refresh that includes the static sizes.
     */
    private long dirtyFlags = -1;
    @Nullable
    private Order order;

    public ItemOrderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: tagged views take slots 0 to 4 and the id-mapped list takes slot 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, sparseIntArray);
        this.goodsImage = (ImageView) bindings[1];
        this.goodsImage.setTag(null);
        // Its tag is not cleared because this view was found through the id map rather than
        // through a binding tag.
        this.keyValueList = (LinearLayout) bindings[5];
        this.orderContainer = (RelativeLayout) bindings[0];
        this.orderContainer.setTag(null);
        this.detailsLayout = (LinearLayout) bindings[2];
        this.detailsLayout.setTag(null);
        this.goodsNameText = (TextView) bindings[3];
        this.goodsNameText.setTag(null);
        this.orderTimeText = (TextView) bindings[4];
        this.orderTimeText.setTag(null);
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
        // Only variable id 266 is accepted, and other ids return false.
        if (266 == variableId) {
            setOrder((Order) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The order is stored but not registered for observation, so later edits to it appear only
     * after another setOrder or invalidateAll.
     */
    public void setOrder(@Nullable Order Order) {
        this.order = Order;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String orderOrderTimeFormatString = null;
        java.lang.String orderGoodsName = null;
        java.lang.String orderGoodsImageUrl = null;
        java.lang.String orderOrderTime = null;
        com.drasavel.fantasy.model.entity.Order orderOrder = this.order;

        // Either bit 0x1 or bit 0x2 triggers the data read, so invalidateAll also refreshes the
        // texts and the image.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null order leaves name, time and URL null, and the views then receive those null
            // values.
            if (orderOrder != null) {
                // read order.goodsName
                orderGoodsName = orderOrder.getGoodsName();
                // read order.orderTime
                orderOrderTime = orderOrder.getOrderTime();
                // read order.goodsImageUrl
                orderGoodsImageUrl = orderOrder.getGoodsImageUrl();
            }


            // Reformats the ISO-style UTC timestamp into a dotted year.month.day date.
            orderOrderTimeFormatString = com.drasavel.fantasy.util.DateUtils.formatDate(orderOrderTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy.MM.dd");
        }
        if ((dirtyFlags & 0x2L) != 0) {

            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.goodsImage, 48);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.goodsImage, 48);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingBottom(this.orderContainer, 16);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingLeft(this.orderContainer, 40);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingRight(this.orderContainer, 16);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingTop(this.orderContainer, 16);
            // The container gets a fixed scaled height of 112 and padding of 16 on every side
            // except the left, which gets 40.
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.orderContainer, 112);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.detailsLayout, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.goodsNameText, 15);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.orderTimeText, 15);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image URL is loaded at the same 48 by 48 size the image view is scaled to above,
            // with the remaining arguments fixed at 1 and null.
            com.drasavel.fantasy.util.ViewBindingAdapters.loadImageWithFallback(this.goodsImage, orderGoodsImageUrl, 1, (String) null, 48, 48);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsNameText, orderGoodsName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderTimeText, orderOrderTimeFormatString);
        }
    }

    @NonNull
    public static ItemOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderBinding(bindingComponent, view);
    }
}
