/*
 * Binds a single divider view and gives it a scaled left margin of 20. With no variables and no
 * observed fields, invalidateAll is the only source of its dirty bit. Each pass that finds 0x1
 * applies the margin, and any other pass does nothing.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class VerticalSplitLineBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.view.View divider;
  // dirty flag
  private long dirtyFlags = -1L;

  public VerticalSplitLineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);

    // The whole layout is one tagged view, the root itself in slot 0.
    final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
    this.divider = (android.view.View) bindings[0];
    this.divider.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // 0x1 is the only flag, and executeBindings tests just this bit.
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
    // The value is ignored; true is returned for any id.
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
        // Snapshot and clear under the lock so an invalidation made during the pass is kept for
        // the next one.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
        if ((dirtyFlags & 0x1L) != 0) {

            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.divider, 20);
        }
  }
  // dirty flag
  // flag bit 0x1L for the scaled sizes
  @NonNull
  public static VerticalSplitLineBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a root tagged for the margin-left-20 divider layout is accepted; others throw, showing
    // their actual tag.
    if (!"layout/vertical_split_line_margin_left_20_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new VerticalSplitLineBinding(bindingComponent, view);
  }
}
