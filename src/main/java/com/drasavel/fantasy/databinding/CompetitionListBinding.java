/*
 * Binds a competition list row to an observable Competition, showing its name and its match date
 * in another format. setCompetition registers the object as observed field 0 and marks flag 0x1.
 * Later property changes reach onFieldChange, which sets 0x2 for the name, 0x4 for the date, or
 * 0x1 for a change to all properties. executeBindings then uses masks, so each change rewrites
 * only the text it affects. invalidateAll sets 0x8, which every mask includes, so the first pass
 * applies the scaled sizes and both texts.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasavel.fantasy.model.entity.Competition;

public class CompetitionListBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIdMap = null;


  @NonNull
  private final TextView dateText;

  @NonNull
  public final View divider;

  @NonNull
  private final RelativeLayout root;

  @NonNull
  private final TextView nameText;
  // variables
  @Nullable
  private Competition competition;

  public CompetitionListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 1 reserves one observed local field slot, the slot that updateRegistration(0, …) fills.
    super(bindingComponent, root, 1);
    // Four slots, 0 to 3, found by binding tag; slot 0 is the root.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIdMap);
    this.root = (RelativeLayout) bindings[0];
    this.root.setTag(null);
    this.nameText = (TextView) bindings[2];
    this.nameText.setTag(null);
    this.dateText = (TextView) bindings[3];
    this.dateText.setTag(null);
    this.divider = (View) bindings[1];
    this.divider.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static CompetitionListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A root whose tag is null or differs from this layout's tag is rejected with a
    // RuntimeException.
    if (!"layout/item_competition_list_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new CompetitionListBinding(bindingComponent, view);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is part of masks 0xf, 0xd and 0xb, so an invalidation recomputes and writes
      // everything.
      mDirtyFlags = 0x8L;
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 52 is the id setCompetition passes to notifyPropertyChanged; other ids return false.
    if (52 == variableId) {
      setCompetition((Competition) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCompetition(@Nullable Competition competition) {
    // updateRegistration moves the change listener from any previous competition to the new one
    // before the field is replaced; a null competition leaves nothing observed.
    updateRegistration(0, competition);
    this.competition = competition;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(52);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the registered competition; changes from any other slot are ignored.
    switch (localFieldId) {
      case 0 :
        return onCompetitionChanged((Competition) object, fieldId);
    }
    return false;
  }
  /**
   * Returning true makes the base class schedule a rebind; any other field id returns false and
   * leaves the row as it is.
   */
  private boolean onCompetitionChanged(Competition object, int fieldId) {
    switch (fieldId) {
      // all properties
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
      // competitionName
      case 78: {
        synchronized(this) {
          // Only the name bit is set, so the date is not reformatted for a name change.
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
      // matchDate
      case 233: {
        synchronized(this) {
          // Only the date bit is set, so the name is not re-read for a date change.
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are copied and cleared under the lock, so a change that arrives during the pass
      // queues another pass.
      mDirtyFlags = 0;
    }
    java.lang.String competitionMatchDate = null;
    java.lang.String competitionCompetitionName = null;
    com.drasavel.fantasy.model.entity.Competition competition = this.competition;
    java.lang.String formattedMatchDate = null;

    if ((dirtyFlags & 0xfL) != 0) {
      // 0xd is 0x1 | 0x4 | 0x8: the date is reformatted when the whole object, the date or the
      // invalidation flag is set, and a name change alone skips it. A null competition passes null
      // into DateUtils.formatDate.
      if ((dirtyFlags & 0xdL) != 0) {
        // read competition.matchDate
        competitionMatchDate = competition != null ? competition.getMatchDate() : null;
        // read com.drasavel.fantasy.util.DateUtils.formatDate(competition.matchDate, "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm")
        formattedMatchDate = com.drasavel.fantasy.util.DateUtils.formatDate(competitionMatchDate, "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm");
      }


      // 0xb is 0x1 | 0x2 | 0x8: the name is re-read for the whole object, for a name change or for
      // an invalidation.
      if ((dirtyFlags & 0xbL) != 0) {
        // read competition.competitionName
        competitionCompetitionName = competition == null ? null : competition.getCompetitionName();
      }
    }
    // The scaled sizes are applied only on invalidation; property changes never resize.
    if ((dirtyFlags & 0x8L) != 0) {

        com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.root, 24);
        com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.nameText, 8);
        com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.nameText, 11);
        com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.dateText, 11);
        com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.divider, 8);
        com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.divider, 8);
    }
    // Each text is written under the same mask as its computation, so a text that was not
    // recomputed is not overwritten with null.
    if ((dirtyFlags & 0xbL) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, competitionCompetitionName);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, formattedMatchDate);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): competition
      flag 1 (0x2L): competition.competitionName
      flag 2 (0x4L): competition.matchDate
      flag 3 (0x8L): com.jp.promptdialog.util.ScaleBindingAdapters
    flag mapping end*/
}
