/*
 * Applies fixed scaled margins and text sizes to a row of three text views inside a linear layout.
 * The binding holds no data variable and writes no text. Its only flag, 0x1, is set by
 * invalidateAll in the constructor and cleared by executeBindings once the sizes have been
 * applied, so a later pass changes nothing until invalidateAll is called again.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CommodityPropInfoBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIdMap = null;


  @NonNull
  private final LinearLayout root;

  @NonNull
  private final TextView titleText;

  @NonNull
  private final TextView valueText;

  @NonNull
  private final TextView unitText;

  public CommodityPropInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // mapBindings returns four slots, 0 to 3, found by binding tag; slot 0 is the root layout.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIdMap);
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    this.titleText = (TextView) bindings[1];
    this.titleText.setTag(null);
    this.valueText = (TextView) bindings[2];
    this.valueText.setTag(null);
    this.unitText = (TextView) bindings[3];
    this.unitText.setTag(null);
    // The root is tagged with this binding before invalidateAll schedules the sizing pass.
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static CommodityPropInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root's tag must equal this layout's tag; a null or other tag throws and names the tag in
    // the message.
    if (!"layout/item_commodity_prop_info_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new CommodityPropInfoBinding(bindingComponent, view);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag this binding tests, so resetting to it is what makes the sizing block
      // run.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The flags stay nonzero from construction until executeBindings clears them.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The super call registers no observable fields, so a field change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock before any view is touched.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Without 0x1 the pass does nothing, since no data is bound.
    if ((dirtyFlags & 0x1L) != 0) {

        com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginBottom(this.root, 20);
        com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.root, 24);
        com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.root, 24);
        com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.titleText, 13);
        com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.valueText, 20);
        com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.valueText, 13);
        com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.unitText, 13);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): com.jp.promptdialog.util.ScaleBindingAdapters
    flag mapping end*/
}
