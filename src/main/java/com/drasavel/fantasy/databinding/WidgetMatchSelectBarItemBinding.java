/*
 * Binds one item of a match select bar: a layout holding a button and an underline view, given
 * scaled widths, a height, margins and a text size. It has no variables or observed fields, so its
 * only dirty bit, 0x1, comes from invalidateAll. Every pass that sees that bit applies all six
 * values at once.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

public class WidgetMatchSelectBarItemBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  public final Button selectButton;
  @NonNull
  private final RelativeLayout itemLayout;
  @NonNull
  public final View underline;
  // dirty flag
  private long dirtyFlags = -1L;

  public WidgetMatchSelectBarItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);

    // Slots are item layout 0, button 1, underline 2.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.selectButton = (Button) bindings[1];
    this.selectButton.setTag(null);
    this.itemLayout = (RelativeLayout) bindings[0];
    this.itemLayout.setTag(null);
    this.underline = (View) bindings[2];
    this.underline.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The argument is ignored and the result is true for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {

    long dirtyFlags = 0;
    synchronized(this) {
        // Snapshot and clear under the lock, so each invalidation yields one sizing pass.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
        // The button gets text size 13 and width 40, the cast choosing the View overload for the
        // width; the item layout is 60 wide with 5 on each side, and the underline is 2 high.
        if ((dirtyFlags & 0x1L) != 0) {

            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.selectButton, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth((View) this.selectButton, 40);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.itemLayout, 5);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.itemLayout, 5);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.itemLayout, 60);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.underline, 2);
        }
  }
  // dirty flag
  // flag bit 0x1L for the scaled sizes
  @NonNull
  public static WidgetMatchSelectBarItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a root tagged for the match select bar item layout is accepted; any other throws,
    // naming its tag.
    if (!"layout/widget_match_select_bar_item_1_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new WidgetMatchSelectBarItemBinding(bindingComponent, view);
  }
}
