/*
 * Binds the rank and bet area of one contest row. The rank from LineupUtils.getContestRank is
 * shown as a number or "-", with its colour set by ViewBindingAdapters.setRankingCircleTextColor.
 * layoutBet is shown or hidden by LineupUtils.isActiveNonKnockout(showBonus, contest).
 * setShowBonus and setContest set bits in mDirtyFlags and request a rebind, and executeBindings
 * clears the bits and touches only the views their masks select. Bit 0x4 from invalidateAll
 * refreshes everything, including the scaled dimensions.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.util.LineupUtils;
import com.drasavel.fantasy.util.ViewBindingAdapters;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class ItemMyGameAltBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final RelativeLayout layoutRoot;
  @NonNull
  private final RelativeLayout layoutBet;
  @NonNull
  private final ImageView iconImage;
  @NonNull
  private final TextView countText;
  @NonNull
  private final TextView labelText;
  // variables
  @Nullable
  private Boolean showBonus;
  @Nullable
  private Contest contest;

  /**
   * Only field id 0, the library's all-properties change, marks the contest dirty. Any other
   * property change on the contest returns false and leaves the views as they are.
   */
  private boolean onChangeContest(Contest contest, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public ItemMyGameAltBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // One observable slot, used by setContest; showBonus is a plain Boolean and is never
    // registered.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);

    this.layoutRoot = (RelativeLayout) bindings[0];
    this.layoutRoot.setTag(null);

    this.layoutBet = (RelativeLayout) bindings[1];
    this.layoutBet.setTag(null);

    this.iconImage = (ImageView) bindings[2];
    this.iconImage.setTag(null);

    this.countText = (TextView) bindings[3];
    this.countText.setTag(null);

    this.labelText = (TextView) bindings[4];
    this.labelText.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is in every mask of executeBindings, so assigning it alone covers both variables.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (261 == variableId) {
      setShowBonus((Boolean) variable);
    }
    else if (85 == variableId) {
      setContest((Contest) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Without a registration, showBonus is reread only when this setter runs. Bit 0x2 lies only in
   * mask 0x7, so it changes the layoutBet visibility but not the rank text.
   */
  public void setShowBonus(@Nullable Boolean showBonus) {
    this.showBonus = showBonus;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(261);
    super.requestRebind();
  }
  public void setContest(@Nullable Contest contest) {
    // Registers slot 0 so whole-contest changes come back through onFieldChange; null drops the
    // listener.
    updateRegistration(0, contest);
    this.contest = contest;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(85);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeContest((Contest) object, fieldId);
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are taken and cleared under the lock so that changes arriving mid-pass schedule a new
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // variable getter
    int pRank = 0;
    java.lang.Boolean showBonus = this.showBonus;
    Contest contest = this.contest;
    boolean rankEmpty = false;
    int layoutBetVisibility = 0;
    java.lang.String countTextTextPRank = null;

    if ((dirtyFlags & 0x7L) != 0) {
      // safeUnbox turns a null showBonus into false before the check.
      boolean showLayoutBet = LineupUtils.isActiveNonKnockout(safeUnbox(showBonus), contest);
      if ((dirtyFlags & 0x7L) != 0) {
        if(showLayoutBet){
            dirtyFlags |= 0x40L;
        }
        else{
            dirtyFlags |= 0x20L;
        }
      }
      layoutBetVisibility = showLayoutBet ? android.view.View.VISIBLE : android.view.View.GONE;
      if ((dirtyFlags & 0x5L) != 0) {
        // Read when the contest or the full-refresh bit is set, since both the text and the colour
        // depend on it.
        pRank = LineupUtils.getContestRank(contest);
        // a rank of zero or less is shown as "-"
        rankEmpty = pRank <= 0;
        if ((dirtyFlags & 0x5L) != 0) {
          if(rankEmpty){
              dirtyFlags |= 0x10L;
          }
          else{
              // 0x8 marks a positive rank and selects the numeric text just below.
              dirtyFlags |= 0x8L;
          }
        }
      }
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // A rank of 3 becomes "3"; for a rank of 0 or below, this string is not built and "-" is
        // used instead.
        countTextTextPRank = "" + pRank;
    }
    if ((dirtyFlags & 0x5L) != 0) {
        if (rankEmpty) {
            countTextTextPRank = "-";
        }
    } else {
        countTextTextPRank = null;
    }

    // These values depend on no variable and run only on the full-refresh bit.
    if ((dirtyFlags & 0x4L) != 0) {
        ScaleBindingAdapters.setScaledMarginLeft(this.layoutBet,168);
        ScaleBindingAdapters.setScaledLayoutHeight(this.iconImage,50);
        ScaleBindingAdapters.setScaledLayoutWidth(this.iconImage,50);
        ScaleBindingAdapters.setScaledTextSize(this.countText,11);
        ScaleBindingAdapters.setScaledMarginRight(this.labelText,21);
        ScaleBindingAdapters.setScaledTextSize(this.labelText,11);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        this.layoutBet.setVisibility(layoutBetVisibility);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        TextViewBindingAdapter.setText(this.countText, countTextTextPRank);
        // The colour is reapplied together with the text, since both are derived from the same
        // contest.
        ViewBindingAdapters.setRankingCircleTextColor(this.countText, contest);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): contest
      flag 1 (0x2L): showBonus
      flag 2 (0x4L): null
      flag 3 (0x8L): LineupUtils.getContestRank(contest) > 0
      flag 4 (0x10L): LineupUtils.getContestRank(contest) <= 0
      flag 5 (0x20L): LineupUtils.isActiveNonKnockout(showBonus, contest) is false
      flag 6 (0x40L): LineupUtils.isActiveNonKnockout(showBonus, contest) is true
    flag mapping end*/

  @NonNull
  public static ItemMyGameAltBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Only a root carrying this layout's tag is accepted; any other view throws a RuntimeException
    // that names the tag found.
    if (!"layout/item_my_game_1_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemMyGameAltBinding(component, view);
  }
}
