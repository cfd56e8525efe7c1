/*
 * Binds a prize item layout to one Good, showing a price label and the goods name. The constructor
 * finds five views and calls invalidateAll, which marks flag 0x2 so the first pass applies fixed
 * scaled sizes and also fills both texts. setGood stores the item, sets flag 0x1 and requests a
 * rebind. executeBindings then copies and clears the flags and writes whatever the set flags call
 * for. The flag word is shared between the setters and the binding pass, and it is only read or
 * changed under the instance lock.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasavel.fantasy.model.entity.Good;

public class CommodityPrizeBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIdMap = null;


  @NonNull
  private final RelativeLayout container;

  @NonNull
  private final RelativeLayout prizeLayout;

  @NonNull
  private final TextView titleText;

  @NonNull
  private final TextView valueText;

  @NonNull
  public final ImageView prizeIcon;
  // variables
  @Nullable
  private Good good;

  public CommodityPrizeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // mapBindings fills a five-slot array, indexes 0 to 4, from the views' binding tags; this
    // layout uses no includes and no id map.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewIdMap);
    this.prizeIcon = (ImageView) bindings[4];
    // Each view's binding tag is cleared once the view has been picked out of the array.
    this.prizeIcon.setTag(null);
    this.container = (RelativeLayout) bindings[0];
    this.container.setTag(null);
    this.prizeLayout = (RelativeLayout) bindings[1];
    this.prizeLayout.setTag(null);
    this.titleText = (TextView) bindings[2];
    this.titleText.setTag(null);
    this.valueText = (TextView) bindings[3];
    this.valueText.setTag(null);
    // setRootTag ties the root view to this binding, and invalidateAll then schedules the first
    // full pass.
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static CommodityPrizeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a root whose tag equals this layout's tag is accepted; a null or different tag throws,
    // and the message shows the tag found.
    if (!"layout/item_commodity_prize_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new CommodityPrizeBinding(bindingComponent, view);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting only 0x2 is enough for a full pass, because the text block tests mask 0x3, which
      // includes 0x2.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set flag counts as pending, including the all-ones value the field starts with.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 161 is the same id setGood passes to notifyPropertyChanged; any other id is not stored and
    // returns false.
    if (161 == variableId) {
      setGood((Good) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setGood(@Nullable Good good) {
    this.good = good;
    synchronized(this) {
      // Flag 0x1 alone refreshes the texts but not the scaled sizes, which are gated on 0x2.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(161);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The super call registers no observable fields, so there is never a field change to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a setGood that arrives during this
      // pass sets fresh flags and schedules another rebind instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    float goodPrice = 0f;
    java.lang.String goodsName = null;
    java.lang.String goodPriceString = null;
    com.drasavel.fantasy.model.entity.Good goodGood = this.good;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null good the defaults stay: price 0f gives the label "0.0 奖牌", and the goods
        // name stays null.
        if (goodGood != null) {
          // read good.price
          goodPrice = goodGood.getPrice();
          // read good.goodsName
          goodsName = goodGood.getGoodsName();
        }


        // read (good.price) + (" 奖牌")
        goodPriceString = (goodPrice) + (" 奖牌");
    }
    // Scaled sizes are applied only on invalidation; a plain setGood leaves them alone.
    if ((dirtyFlags & 0x2L) != 0) {

        com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.prizeIcon, 60);
        com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.prizeIcon, 60);
        com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPadding(this.container, 6);
        com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.prizeLayout, 144);
        com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.titleText, 12);
        com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.titleText, 8);
        com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.titleText, 15);
        com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginBottom(this.valueText, 18);
        com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.valueText, 13);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The price label goes to titleText and the goods name goes to valueText, both gated on the
      // same 0x3 mask as their computation. For example, a price of 12.5f is concatenated as a
      // float and gives "12.5 奖牌".
      android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, goodPriceString);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, goodsName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): good
      flag 1 (0x2L): com.jp.promptdialog.util.ScaleBindingAdapters
    flag mapping end*/
}
