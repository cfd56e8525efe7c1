/*
 * Binds a rule text block: a container and three text views whose margins and text sizes are set
 * through the scaling adapters. It has no variables and observes no fields, so its single dirty
 * bit 0x1 is set only by invalidateAll, which the constructor calls. Each executeBindings pass
 * therefore applies all seven scaled values or none.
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

public class RuleZdBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  public final TextView ruleTitle;
  @NonNull
  private final TextView ruleContent;
  @NonNull
  private final TextView ruleFooter;
  @NonNull
  public final LinearLayout ruleContainer;
  // dirty flag
  private long dirtyFlags = -1L;

  public RuleZdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero locally observed fields, which matches an onFieldChange that never reports a change.
    super(bindingComponent, root, 0);

    // There are no includes or id lookups, so all four slots come from tagged views: container 0,
    // content 1, footer 2, title 3.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.ruleTitle = (TextView) bindings[3];
    this.ruleTitle.setTag(null);
    this.ruleContent = (TextView) bindings[1];
    this.ruleContent.setTag(null);
    this.ruleFooter = (TextView) bindings[2];
    this.ruleFooter.setTag(null);
    this.ruleContainer = (LinearLayout) bindings[0];
    this.ruleContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Assigning rather than OR-ing 0x1 is enough, since it is the only bit this binding uses.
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
    // The argument is ignored and the result is true whatever the id.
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
        // Snapshot and clear under the lock, so each invalidation causes exactly one sizing pass.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
        // Title, content and footer get the same left margin (35) and text size (11); only the
        // content also gets a top margin (10).
        if ((dirtyFlags & 0x1L) != 0) {

            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.ruleTitle, 35);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.ruleTitle, 11);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.ruleContent, 35);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.ruleContent, 10);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.ruleContent, 11);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.ruleFooter, 35);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.ruleFooter, 11);
        }
  }
  // dirty flag
  // flag bit 0x1L for the scaled sizes
  @NonNull
  public static RuleZdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a root tagged for the rule_zd layout is accepted; any other throws, naming the tag it
    // found.
    if (!"layout/rule_zd_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new RuleZdBinding(bindingComponent, view);
  }
}
