/*
 * Binds a lineup settings screen by mapping the inflated view tree into typed fields, holding an
 * EntryDetail and a BackListener, and pushing them into views when a rebind runs. Setters and
 * change callbacks only record bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings later takes and clears those bits and applies just the blocks they cover. The
 * included TitleBinding is invalidated, checked for pending work and executed together with this
 * binding.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.model.entity.EntryDetail;
import com.drasavel.fantasy.viewmodel.BackListener;
import com.drasavel.fantasy.widget.LineupFootballSettingRow;
import com.drasavel.fantasy.widget.MatchSelectBar;
import com.jp.promptdialog.util.ScaleBindingAdapters;
import com.drasavel.fantasy.util.ViewBindingAdapters;

public class LineupFootballSettingBinding extends ViewDataBinding {
  /**
   * Fifteen binding slots; the include at index 2 (contentLayout) puts the title layout's binding
   * into slot 10, which the constructor casts to TitleBinding.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes =
      new ViewDataBinding.IncludedLayouts(15);
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes.setIncludes(2, 
            new String[] {"title"},
            new int[] {10},
            new int[] {R.layout.title});
    // Views located by resource id rather than by binding tag, each mapped to its slot 11 to 14 in
    // the bindings array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.status_bar, 11);
    sViewsWithIds.put(R.id.lineup_football_row, 12);
    sViewsWithIds.put(R.id.match_select_bar, 13);
    sViewsWithIds.put(R.id.recycler_view, 14);
  }
  // views
  @NonNull
  public final TextView titleTextView;
  @NonNull
  public final TextView subtitleTextView;
  @NonNull
  public final TextView priceTextView;
  @Nullable
  public final TitleBinding titleBinding;
  @NonNull
  public final LineupFootballSettingRow lineupFootballRow;
  @NonNull
  public final MatchSelectBar matchSelectBar;
  @NonNull
  private final RelativeLayout statusContainer;
  @NonNull
  private final LinearLayout contentLayout;
  @NonNull
  private final RelativeLayout footerLayout;
  @NonNull
  private final TextView detailText;
  @NonNull
  private final TextView summaryText;
  @NonNull
  private final HorizontalScrollView scrollView;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final View statusBar;
  @NonNull
  public final Button actionButton;
  // variables
  @Nullable
  private BackListener viewModel;
  /**
   * Observed through field slot 0 via updateRegistration, so its notifications reach
   * onChangeEntryDetail.
   */
  @Nullable
  private EntryDetail entryDetail;

  /* flag mapping
      flag 0 (0x1): entryDetail
      flag 1 (0x2): titleBinding
      flag 2 (0x4): viewModel
      flag 3 (0x8): invalidate all
    flag mapping end*/
  private long mDirtyFlags = -1L;

  public LineupFootballSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 2 is the number of observed field slots, matching localFieldId 0 and 1 in onFieldChange.
    super(bindingComponent, root, 2);
    final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
    this.titleTextView = (TextView) bindings[7];
    // Clearing the tag drops the binding marker used to locate this view; id-mapped views such as
    // recyclerView and statusBar keep their tags.
    this.titleTextView.setTag(null);
    this.subtitleTextView = (TextView) bindings[6];
    this.subtitleTextView.setTag(null);
    this.priceTextView = (TextView) bindings[4];
    this.priceTextView.setTag(null);
    this.titleBinding = (TitleBinding) bindings[10];
    setContainedBinding(this.titleBinding);
    this.lineupFootballRow = (LineupFootballSettingRow) bindings[12];
    this.matchSelectBar = (MatchSelectBar) bindings[13];
    this.statusContainer = (RelativeLayout) bindings[0];
    this.statusContainer.setTag(null);
    this.contentLayout = (LinearLayout) bindings[2];
    this.contentLayout.setTag(null);
    this.footerLayout = (RelativeLayout) bindings[3];
    this.footerLayout.setTag(null);
    this.detailText = (TextView) bindings[5];
    this.detailText.setTag(null);
    this.summaryText = (TextView) bindings[8];
    this.summaryText.setTag(null);
    this.scrollView = (HorizontalScrollView) bindings[9];
    this.scrollView.setTag(null);
    this.recyclerView = (RecyclerView) bindings[14];
    this.statusBar = (View) bindings[11];
    this.actionButton = (Button) bindings[1];
    this.actionButton.setTag(null);
    setRootTag(root);
    // Schedules the first full pass so the scaled sizes in executeBindings are applied once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR is enough, because every mask tested in executeBindings
        // includes 0x8, so this bit alone runs all blocks.
        mDirtyFlags = 0x8L;
    }
    // The included title binding is invalidated as well, so its views rebind in the same request.
    titleBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any recorded bit counts as pending, including 0x2 set by onChangeTitleBinding.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (titleBinding.hasPendingBindings()) {
            return true;
        }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Unknown ids return false so the caller can tell the variable does not belong to this
      // layout; for example 353 routes to setViewModel and returns true.
      if (119 == variableId) {
        setEntryDetail((EntryDetail) variable);
      } else 
      if (353 == variableId) {
        setViewModel((BackListener) variable);
      } else {
        variableSet = false;
      }
      return variableSet;
  }

  public void setViewModel(@Nullable BackListener viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // Uses the same id that setVariable maps to this setter.
    notifyPropertyChanged(353);
    super.requestRebind();
  }

  public void setEntryDetail(@Nullable EntryDetail entryDetail) {
    // Swaps the observed object in slot 0 before storing it, so a replaced EntryDetail no longer
    // marks this binding dirty.
    updateRegistration(0, entryDetail);
    this.entryDetail = entryDetail;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(119);
    super.requestRebind();
  }

  @NonNull
  public static LineupFootballSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Rejects views not inflated from this layout; a view with no tag, for example, throws with
    // the message ending in "null".
    if (!"layout/activity_lineup_football_setting_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new LineupFootballSettingBinding(bindingComponent, view);
  }

  
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags under the lock means a setter called during this pass sets
    // fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    EntryDetail entryDetail = this.entryDetail;
    BackListener viewModel = this.viewModel;
    // The scaled dimensions are constants, so they are applied only on a full invalidation, not on
    // every variable change.
    if ((0x8L & dirtyFlags) != 0) {
        ScaleBindingAdapters.setScaledMarginLeft(this.titleTextView, 2);
        ScaleBindingAdapters.setScaledMarginRight(this.titleTextView, 2);
        ScaleBindingAdapters.setScaledTextSize(this.titleTextView, 11);
        ScaleBindingAdapters.setScaledTextSize(this.subtitleTextView, 11);
        ScaleBindingAdapters.setScaledTextSize(this.priceTextView, 11);
        ScaleBindingAdapters.setScaledPaddingLeft(this.footerLayout, 24);
        ScaleBindingAdapters.setScaledPaddingRight(this.footerLayout, 24);
        ScaleBindingAdapters.setScaledLayoutHeight(this.footerLayout, 30);
        ScaleBindingAdapters.setScaledMarginLeft(this.detailText, 16);
        ScaleBindingAdapters.setScaledTextSize(this.detailText, 11);
        ScaleBindingAdapters.setScaledTextSize(this.summaryText, 11);
        ScaleBindingAdapters.setScaledLayoutHeight(this.scrollView, 38);
        ScaleBindingAdapters.setScaledTextSize(this.actionButton, 15);
        ScaleBindingAdapters.setScaledLayoutHeight(this.actionButton, 44);
    }
    // 0xc is viewModel (0x4) or invalidate-all (0x8); after setViewModel alone dirtyFlags is 0x4,
    // 0x4 & 0xc is non-zero, so the title gets it while the 0x8 and 0x9 blocks are skipped.
    if ((0xcL & dirtyFlags) != 0) {
        this.titleBinding.setViewModel(viewModel);
    }
    if ((0x9L & dirtyFlags) != 0) {
        // 0x9 combines entryDetail (0x1) with invalidate-all; entryDetail may still be null here
        // if none was set.
        ViewBindingAdapters.setLastSalaryText(this.detailText, entryDetail);
    }
    // Runs after the view model is handed over above, so the title binding applies the new value
    // in this pass.
    executeBindingsOn(titleBinding);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration; any other slot is ignored and reports
    // no change.
    switch (localFieldId) {
      case 0 :
        return onChangeEntryDetail((EntryDetail) object, fieldId);
      case 1 :
        return onChangeTitleBinding((TitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeEntryDetail(EntryDetail EntryDetail, int fieldId) {
    switch (fieldId) {
      // Only fieldId 0 marks the entry dirty; other property ids return false.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeTitleBinding(TitleBinding TitleBinding, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // Records the title's change in bit 0x2, which makes hasPendingBindings report pending
          // work.
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
}
