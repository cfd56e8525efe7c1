/*
 * Binds the bonus and bet-deadline part of a contest row. layoutBonus is visible only when
 * showBonus is true, and the bonus type icon and pool text come from the Contest. betEndText shows
 * a countdown from DateUtils.getBetCountdownText, or an empty string when the contest has no bet
 * end time. Setters and contest property callbacks set bits in mDirtyFlags and request a rebind,
 * and executeBindings snapshots and clears the bits, then updates each view only when its mask
 * matches. Bit 0x40 from invalidateAll refreshes everything and is the only bit that applies the
 * scaled dimensions.
 */
package com.drasavel.fantasy.databinding;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.util.DateUtils;
import com.drasavel.fantasy.util.ViewBindingAdapters;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class ItemMyGameBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  public final LinearLayout layoutBonus;
  @NonNull
  private final LinearLayout layoutRoot;
  @NonNull
  private final ImageView bonusTypeIcon;
  @NonNull
  private final TextView bonusPoolText;
  @NonNull
  private final LinearLayout betEndLayout;
  @NonNull
  private final TextView betEndText;
  // variables
  @Nullable
  private Boolean showBonus;
  @Nullable
  private Contest contest;
  @Nullable
  private Context context;

  /**
   * Field id 0 (all properties) sets 0x1, id 50 sets 0x8, id 49 sets 0x10 and id 43 sets 0x20.
   * These last three reach masks 0x49 (icon), 0x51 (pool text) and 0x65 (bet end text), while 0x1
   * is in all three. Any other id returns false.
   */
  private boolean onChangeContest(Contest contest, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    if (fieldId == 50) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    if (fieldId == 49) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    if (fieldId == 43) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  public ItemMyGameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // One observable slot, for the contest; showBonus and context change only through their
    // setters.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);

    this.layoutBonus = (LinearLayout) bindings[1];
    this.layoutBonus.setTag(null);

    this.layoutRoot = (LinearLayout) bindings[0];
    this.layoutRoot.setTag(null);

    this.bonusTypeIcon = (ImageView) bindings[2];
    this.bonusTypeIcon.setTag(null);

    this.bonusPoolText = (TextView) bindings[3];
    this.bonusPoolText.setTag(null);

    this.betEndLayout = (LinearLayout) bindings[4];
    this.betEndLayout.setTag(null);

    this.betEndText = (TextView) bindings[5];
    this.betEndText.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x40 is in every mask of executeBindings, so it alone replaces all other bits.
      mDirtyFlags = 0x40L;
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
    else if (92 == variableId) {
      setContext((Context) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setShowBonus(@Nullable Boolean showBonus) {
    this.showBonus = showBonus;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(261);
    super.requestRebind();
  }
  public void setContest(@Nullable Contest contest) {
    updateRegistration(0, contest);
    this.contest = contest;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(85);
    super.requestRebind();
  }
  /**
   * The context is used only to build the countdown text, so bit 0x4 appears only in mask 0x65.
   */
  public void setContext(@Nullable Context context) {
    this.context = context;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(92);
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
    // Taking and clearing the flags under the lock lets changes made during this pass trigger
    // another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // variable getter
    java.lang.Boolean showBonus = this.showBonus;
    int pBonusType = 0;
    Contest contest = this.contest;
    boolean betEndTimeEqualsNull = false;
    android.content.Context context = this.context;
    int layoutBonusVisibility;
    java.lang.String bonusPoolTextJavaLangStringBonusPool;
    java.lang.String contestContestBetEndTime;

    // 0x42 means showBonus or the full refresh. A null showBonus unboxes to false, so layoutBonus
    // becomes GONE.
    if ((dirtyFlags & 0x42L) != 0) {
      boolean showBonusBoolean = safeUnbox(showBonus);
      if ((dirtyFlags & 0x42L) != 0) {
        if(showBonusBoolean){
            dirtyFlags |= 0x400L;
        }
        else{
            dirtyFlags |= 0x200L;
        }
      }
      layoutBonusVisibility = showBonusBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
    } else {
      // This value is never applied, because the visibility is set only under the same 0x42 mask.
      layoutBonusVisibility = 0;
    }
    // 0x7d is every input bit except showBonus, so a change to showBonus alone skips all contest
    // reads.
    if ((dirtyFlags & 0x7dL) != 0) {
        if ((dirtyFlags & 0x49L) != 0) {
            if (contest != null) {
                // A null contest leaves type 0 for setBonusTypeIcon.
                pBonusType = contest.getBonusType();
            }
        }
        if ((dirtyFlags & 0x65L) != 0) {
            // A null contest counts as having no bet end time.
            betEndTimeEqualsNull = (contest != null ? contest.getBetEndTime() : null) == null;
            if ((dirtyFlags & 0x65L) != 0) {
                // The chosen bit is tested a few lines below to decide whether the countdown is
                // built.
                if(betEndTimeEqualsNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // A pool of 500 becomes "500"; a null contest shows "0".
            bonusPoolTextJavaLangStringBonusPool = java.lang.String.valueOf(contest != null ? contest.getBonusPool() : 0);
        } else {
            bonusPoolTextJavaLangStringBonusPool = null;
        }
    } else {
        bonusPoolTextJavaLangStringBonusPool = null;
    }
    // the countdown text is only built when the bet end time is set
    contestContestBetEndTime = (dirtyFlags & 0x80L) != 0 ? DateUtils.getBetCountdownText(context,contest) : null;
    if ((dirtyFlags & 0x65L) != 0) {
        if (betEndTimeEqualsNull) {
            // With no bet end time, the text is cleared with an empty string rather than keeping
            // the old countdown.
            contestContestBetEndTime = "";
        }
    } else {
        // This null is never applied, since setText below needs the same 0x65 bits.
        contestContestBetEndTime = null;
    }

    if ((dirtyFlags & 0x42L) != 0) {
        this.layoutBonus.setVisibility(layoutBonusVisibility);
    }
    // These values depend on no variable, so they run only on the full refresh.
    if ((dirtyFlags & 0x40L) != 0) {
        ScaleBindingAdapters.setScaledLayoutHeight(this.layoutBonus,22);
        ScaleBindingAdapters.setScaledMarginRight(this.layoutRoot,20);
        ScaleBindingAdapters.setScaledLayoutHeight(this.bonusTypeIcon,18);
        ScaleBindingAdapters.setScaledLayoutWidth(this.bonusTypeIcon,18);
        ScaleBindingAdapters.setScaledMarginLeft(this.bonusPoolText,10);
        ScaleBindingAdapters.setScaledTextSize(this.bonusPoolText,13);
        ScaleBindingAdapters.setScaledMarginTop(this.betEndLayout,4);
        ScaleBindingAdapters.setScaledLayoutHeight(this.betEndLayout,16);
        ScaleBindingAdapters.setScaledTextSize(this.betEndText,11);
    }
    if ((dirtyFlags & 0x49L) != 0) {
        ViewBindingAdapters.setBonusTypeIcon(this.bonusTypeIcon,pBonusType);
    }
    if ((dirtyFlags & 0x51L) != 0) {
        TextViewBindingAdapter.setText(this.bonusPoolText, bonusPoolTextJavaLangStringBonusPool);
    }
    if ((dirtyFlags & 0x65L) != 0) {
        TextViewBindingAdapter.setText(this.betEndText, contestContestBetEndTime);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): contest
      flag 1 (0x2L): showBonus
      flag 2 (0x4L): context
      flag 3 (0x8L): contest.bonusType
      flag 4 (0x10L): contest.bonusPool
      flag 5 (0x20L): contest.betEndTime
      flag 6 (0x40L): null
      flag 7 (0x80L): contest.betEndTime != null
      flag 8 (0x100L): contest.betEndTime == null
      flag 9 (0x200L): showBonus is false
      flag 10 (0x400L): showBonus is true
    flag mapping end*/

  @NonNull
  public static ItemMyGameBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Only a root carrying this layout's tag is accepted; any other view throws a RuntimeException
    // naming the tag found.
    if (!"layout/item_my_game_0_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemMyGameBinding(component, view);
  }
}
