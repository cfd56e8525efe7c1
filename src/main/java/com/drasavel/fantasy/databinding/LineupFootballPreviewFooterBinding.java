/*
 * Gives a footer row of cancel and confirm buttons fixed scaled sizes and binds no data. Its one
 * dirty bit, 0x1, is set only by invalidateAll, which the constructor calls. executeBindings
 * therefore scales the button text and the row height on each full refresh and does nothing on
 * other passes.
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

import com.jp.promptdialog.util.ScaleBindingAdapters;

public class LineupFootballPreviewFooterBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  private long dirtyFlags = -1L;

  public LineupFootballPreviewFooterBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Zero observable slots, matching onFieldChange, which always returns false.
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.cancelButton = (Button) bindings[1];
    this.cancelButton.setTag(null);
    this.confirmButton = (Button) bindings[2];
    this.confirmButton.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // rebind dynamics
    invalidateAll();
  }

  @NonNull
  public static LineupFootballPreviewFooterBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Rejects a view not tagged with this layout's marker, throwing with the tag it found.
    if (!"layout/activity_lineup_football_preview_footer_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new LineupFootballPreviewFooterBinding(bindingComponent, view);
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
      // Reports every variable id as accepted while storing nothing, so setting a variable here
      // never schedules a pass.
      return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Once cleared, the scaling runs again only after another invalidateAll.
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
        ScaleBindingAdapters.setScaledTextSize(this.cancelButton, 15);
        ScaleBindingAdapters.setScaledTextSize(this.confirmButton, 15);
        ScaleBindingAdapters.setScaledLayoutHeight(this.rootLayout, 44);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
