/*
 * Binds a withdraw item layout by applying fixed scaled sizes to its button, layouts and texts.
 * The constructor gathers six views, five of them by binding tag and the rectangle image by its
 * resource id, and calls invalidateAll. invalidateAll sets flag 0x2, the only flag executeBindings
 * tests, so the flags decide only whether the sizing pass runs. executeBindings reads no Good
 * data, and setGood keeps the item in a field.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.model.entity.Good;
import com.jp.promptdialog.widget.ImageViewRectangle;

public class CommodityWithdrawBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.image_view_rectangle, 5);
  }
  // views
  @NonNull
  public final ImageViewRectangle imageView;
  @NonNull
  public final Button withdrawButton;
  @NonNull
  public final TextView amountText;
  @NonNull
  public final TextView titleText;

  @NonNull
  private final LinearLayout root;

  @NonNull
  private final RelativeLayout infoLayout;
    /**
     * Stored by setGood and setVariable; no binding expression here reads it.
     */
    @Nullable
    private Good good;

  @NonNull
  public static CommodityWithdrawBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a root tagged with this layout's tag is accepted; anything else, null included, throws.
    if (!"layout/item_commodity_withdraw_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new CommodityWithdrawBinding(bindingComponent, view);
  }

  public CommodityWithdrawBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Six slots, 0 to 5: slots 0 to 4 are filled from binding tags and slot 5 from the id map.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewIdMap);
    // This view is not tag-cleared like the others, because it was found by its id rather than by
    // a binding tag.
    this.imageView = (ImageViewRectangle) bindings[5];
    this.withdrawButton = (Button) bindings[4];
    this.withdrawButton.setTag(null);
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    this.infoLayout = (RelativeLayout) bindings[1];
    this.infoLayout.setTag(null);
    this.amountText = (TextView) bindings[2];
    this.amountText.setTag(null);
    this.titleText = (TextView) bindings[3];
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Resetting to 0x2 is what lets the sizing block in executeBindings run.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The flags are nonzero from construction until a pass clears them.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 161 is accepted; any other id returns false and leaves the binding unchanged.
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
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields were registered (the super call passes 0), so this always returns
    // false.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and clearing under the lock keeps a concurrent invalidateAll from being lost.
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {

        // Casting to View picks the setScaledLayoutWidth overload that takes a View for the
        // button.
        com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth((View) this.withdrawButton, 64);
        com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.withdrawButton, 15);
        com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.root, 16);
        com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.infoLayout, 12);
        com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.infoLayout, 32);
        com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.titleText, 11);
        com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.titleText, 10);
        com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.amountText, 15);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 1 (0x2L): com.jp.promptdialog.util.ScaleBindingAdapters
    flag mapping end*/
}
