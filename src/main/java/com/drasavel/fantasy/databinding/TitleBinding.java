/*
 * Binds the title bar layout: it applies fixed scaled sizes to its icon, arrow and layouts, and
 * turns a BackListener view model into the click handler of clickableLayout. setViewModel marks
 * bit 0x1 and invalidateAll marks bit 0x2. executeBindings takes and clears both, re-applies sizes
 * only for 0x2, and reinstalls the click listener for either. ActivityChallengeRankingBinding
 * pushes its view model in through setViewModel and then runs this binding's pass.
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

import com.drasavel.fantasy.viewmodel.BackListener;

public class TitleBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final ImageView iconImage;
  @NonNull
  private final ImageView arrowImage;
  @NonNull
  public final RelativeLayout itemLayout;
  @NonNull
  public final RelativeLayout clickableLayout;
  @NonNull
  public final RelativeLayout headerLayout;
  @NonNull
  public final TextView titleText;
  // variables
  @Nullable
  private BackListener mViewModel;
  // listeners
  private TitleBinding.BackClickListener mListener;
  // dirty flag
  private long dirtyFlags = -1L;

  public TitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // No fields are observed here, so onFieldChange has nothing to react to.
    super(bindingComponent, root, 0);

    // Six tagged views map to slots: header 0, clickable area 1, icon 2, title text 3, item layout
    // 4, arrow 5.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.iconImage = (ImageView) bindings[2];
    this.iconImage.setTag(null);
    this.arrowImage = (ImageView) bindings[5];
    this.arrowImage.setTag(null);
    this.itemLayout = (RelativeLayout) bindings[4];
    this.itemLayout.setTag(null);
    this.clickableLayout = (RelativeLayout) bindings[1];
    this.clickableLayout.setTag(null);
    this.headerLayout = (RelativeLayout) bindings[0];
    this.headerLayout.setTag(null);
    this.titleText = (TextView) bindings[3];
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // 0x2 also falls inside the 0x3 mask, so a full invalidation both re-sizes and reinstalls
        // the click listener.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
        if (353 == variableId) {
            setViewModel((BackListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
  }

  public void setViewModel(@Nullable BackListener viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // Bit 0x1 selects only the listener work; the sizes are left as they are.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(353);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {

    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    BackListener viewModel = mViewModel;
    // This stays null unless a view model is present, so a null view model leaves clickableLayout
    // with no click listener.
    TitleBinding.BackClickListener viewModelBackAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 0x3L) != 0) {

                // One BackClickListener is created lazily and reused across passes; setValue swaps
                // its target and returns that same instance.
                if (viewModel != null) {
                    // read viewModel::back
                    viewModelBackAndroidViewViewOnClickListener = (((mListener == null) ? (mListener = new TitleBinding.BackClickListener()) : mListener).setValue(viewModel));
                }
        }
        // Icon 28 by 28 with 14 on each side, arrow 26 by 26, item layout 40 wide, header 44 high,
        // title text size 17.
        if ((dirtyFlags & 0x2L) != 0) {

            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.iconImage, 14);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.iconImage, 14);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.iconImage, 28);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.iconImage, 28);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.arrowImage, 26);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.arrowImage, 26);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.itemLayout, 40);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.headerLayout, 44);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.titleText, 17);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: setViewModel(null) sets 0x1, the local listener stays null, and this call
            // removes the click handler installed earlier.
            this.clickableLayout.setOnClickListener(viewModelBackAndroidViewViewOnClickListener);
        }
  }
  // Listener Stub Implementations
  public static class BackClickListener implements android.view.View.OnClickListener{
    /**
     * The view model each click is forwarded to; replaced on every setValue.
     */
    private BackListener value;
    public BackClickListener setValue(BackListener value) {
        this.value = value;
        // Returning null for a null value lets the caller install no listener rather than one with
        // no target.
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Hands the clicked view to back on the stored view model.
      this.value.back(arg0);
    }
  }
  // dirty flag
  // flag bit 0x1L for viewModel
  // flag bit 0x2L for the scaled sizes
  @NonNull
  public static TitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a root tagged for the title layout is accepted; any other throws with the tag it
    // carries.
    if (!"layout/title_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new TitleBinding(bindingComponent, view);
  }
}
