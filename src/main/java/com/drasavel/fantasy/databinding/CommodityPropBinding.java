/*
 * Binds a purchasable prop item to one Good: it fills the price, sub description, goods name and
 * bonus texts, and hides the sub description when that text is null or empty. The constructor maps
 * ten views and calls invalidateAll. setGood stores the item and marks flag 0x1. executeBindings
 * copies and clears the flags, derives the strings and the visibility, and then writes them. Flags
 * 0x4 to 0x20 are only set on the local copy during a pass, to record which sub description branch
 * was taken; they never reach mDirtyFlags.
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

import com.drasavel.fantasy.model.entity.Good;

public class CommodityPropBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIdMap = null;


  @NonNull
  private final RelativeLayout layoutBody;

  @NonNull
  private final TextView priceText;

  @NonNull
  private final TextView subDescriptionText;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  private final LinearLayout layoutTop;

  @NonNull
  private final LinearLayout layoutMiddle;

  @NonNull
  private final LinearLayout layoutBottom;

  @NonNull
  private final TextView goodsNameText;

  @NonNull
  private final TextView numberText;
  // variables
  @Nullable
  private Good good;

  public CommodityPropBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The ten slots, indexes 0 to 9, are filled from binding tags; the assignments below follow
    // the views, not the slot order.
    final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewIdMap);
    this.divider = (View) bindings[3];
    this.divider.setTag(null);
    this.icon = (ImageView) bindings[5];
    this.icon.setTag(null);
    this.layoutTop = (LinearLayout) bindings[0];
    this.layoutTop.setTag(null);
    this.layoutBody = (RelativeLayout) bindings[1];
    this.layoutBody.setTag(null);
    this.layoutMiddle = (LinearLayout) bindings[2];
    this.layoutMiddle.setTag(null);
    this.priceText = (TextView) bindings[4];
    this.priceText.setTag(null);
    this.subDescriptionText = (TextView) bindings[6];
    this.subDescriptionText.setTag(null);
    this.layoutBottom = (LinearLayout) bindings[7];
    this.layoutBottom.setTag(null);
    this.goodsNameText = (TextView) bindings[8];
    this.goodsNameText.setTag(null);
    this.numberText = (TextView) bindings[9];
    this.numberText.setTag(null);
    setRootTag(root);
    // invalidateAll in the constructor replaces the all-ones start value with 0x2 and schedules
    // the first pass.
    invalidateAll();
  }

  @NonNull
  public static CommodityPropBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A root whose tag is null or differs from this layout's tag is rejected with a
    // RuntimeException.
    if (!"layout/item_commodity_prop_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new CommodityPropBinding(bindingComponent, view);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is also part of mask 0x3, so an invalidation rewrites the texts and the visibility as
      // well as the sizes.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero flag, including the initial all-ones value, means a pass is still due.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 161, the one setGood notifies, is accepted; other ids return false and change
    // nothing.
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
      // Flag 0x1 refreshes the texts and the visibility, but not the scaled sizes.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(161);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the super call passes 0), so this always reports no
    // change.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy and clear under the lock, so a concurrent setGood queues a new pass instead of being
      // lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    float goodPrice = 0f;
    java.lang.String goodSubDescription = null;
    int goodSubDescriptionAndroidVisibility = 0;
    int goodNumber = 0;
    java.lang.String goodGoodsName = null;
    java.lang.String goodPriceString = null;
    java.lang.String goodNumberString = null;
    boolean goodSubDescriptionIsNull = false;
    com.drasavel.fantasy.model.entity.Good goodGood = this.good;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null good keeps the defaults: "0.0 元" as the price, "送0钻石" as the bonus, null names,
        // and a hidden sub description.
        if (goodGood != null) {
          // read good.price
          goodPrice = goodGood.getPrice();
          // read good.subDescription
          goodSubDescription = goodGood.getSubDescription();
          // read good.number
          goodNumber = goodGood.getNumber();
          // read good.goodsName
          goodGoodsName = goodGood.getGoodsName();
        }


        // read (good.price) + (" 元")
        goodPriceString = (goodPrice) + (" 元");
        // read good.subDescription == null
        goodSubDescriptionIsNull = goodSubDescription == null;
        // read ("送" + good.number) + ("钻石")
        goodNumberString = ("送" + goodNumber) + ("钻石");
      // The null test is recorded on the local flags: 0x8 for null, 0x4 for present. Only the 0x4
      // branch goes on to call isEmpty.
      if((dirtyFlags & 0x3L) != 0) {
        if(goodSubDescriptionIsNull) {
                dirtyFlags |= 0x8L;
            }
        else {
                dirtyFlags |= 0x4L;
            }
      }
    }
    // Only a non-null sub description reaches isEmpty, so an empty string "" becomes GONE and any
    // other text becomes VISIBLE.
    if ((dirtyFlags & 0x4L) != 0) {
        // read good.subDescription.isEmpty()
        boolean goodSubDescriptionIsEmpty = goodSubDescription != null ? goodSubDescription.isEmpty() : false;
      if ((dirtyFlags & 0x4L) != 0) {
        if(goodSubDescriptionIsEmpty) {
                dirtyFlags |= 0x20L;
            }
        else {
                dirtyFlags |= 0x10L;
            }
      }
        // read good.subDescription.isEmpty() ? View.GONE : View.VISIBLE
        goodSubDescriptionAndroidVisibility = goodSubDescriptionIsEmpty ? View.GONE : View.VISIBLE;
    }
    // A null sub description is forced to GONE here, after the isEmpty step was skipped. Together:
    // null and "" are hidden, and any other text is shown, since the default 0 equals
    // View.VISIBLE.
    if ((dirtyFlags & 0x3L) != 0) {
      if(goodSubDescriptionIsNull) {
          // a missing sub description is hidden as well
          goodSubDescriptionAndroidVisibility = View.GONE;
      }
    }
    else {
      goodSubDescriptionAndroidVisibility = View.VISIBLE;
    }
    // The scaled sizes depend only on the invalidation flag; a setGood does not redo them.
    if ((dirtyFlags & 0x2L) != 0) {

        com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.divider, 10);
        com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.divider, 10);
        com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.icon, 12);
        com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.icon, 44);
        com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.icon, 44);
        com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPadding(this.layoutTop, 6);
        com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.layoutBody, 80);
        com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginBottom(this.layoutMiddle, 8);
        com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.layoutMiddle, 12);
        com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.priceText, 7);
        com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.priceText, 15);
        com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.subDescriptionText, 6);
        com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingLeft(this.subDescriptionText, 8);
        com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingRight(this.subDescriptionText, 8);
        com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.subDescriptionText, 10);
        com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.layoutBottom, 5);
        com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.goodsNameText, 13);
        com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.numberText, 4);
        com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.numberText, 11);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, goodPriceString);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.subDescriptionText, goodSubDescription);
      // The visibility is written in the same 0x3 block as the text, so the two always change
      // together.
      this.subDescriptionText.setVisibility(goodSubDescriptionAndroidVisibility);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsNameText, goodGoodsName);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.numberText, goodNumberString);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): good
      flag 1 (0x2L): com.jp.promptdialog.util.ScaleBindingAdapters
      flag 2 (0x4L): good.subDescription != null
      flag 3 (0x8L): good.subDescription == null
      flag 4 (0x10L): !good.subDescription.isEmpty()
      flag 5 (0x20L): good.subDescription.isEmpty()
    flag mapping end*/
}
