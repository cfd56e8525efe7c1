/*
 * Binds one match row: host and guest team logos and names come from a Match, a "host : guest"
 * score comes from a MatchScore, and a contest name comes from a Contest. Setters and
 * property-change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock, then updates only the views whose masks
 * intersect them. Bit 0x400, set by invalidateAll, refreshes every view and is the only trigger
 * for the scaled sizes, margins and text sizes.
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
import com.drasavel.fantasy.model.entity.Match;
import com.drasavel.fantasy.model.entity.MatchScore;
import com.drasavel.fantasy.util.ViewBindingAdapters;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class ItemMatchBinding extends ViewDataBinding {
  /**
   * Both are null, so mapBindings gets no included layouts and no extra id lookups, and finds the
   * seven views by their binding tags alone.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  public final ImageView guestTeamLogo;
  @NonNull
  public final ImageView hostTeamLogo;
  @NonNull
  private final RelativeLayout matchLayout;
  @NonNull
  private final TextView hostTeamName;
  @NonNull
  private final TextView guestTeamName;
  @NonNull
  private final TextView contestName;
  @NonNull
  private final TextView scoreText;
  // variables
  @Nullable
  private Match match;
  @Nullable
  private MatchScore matchScore;
  @Nullable
  private Contest contest;

  /**
   * Reached through onFieldChange for slot 2. Field id 0, which the data binding library uses for
   * a change to all properties, marks the whole contest (0x4), and id 254 marks 0x200. Both bits
   * lie only in mask 0x604, so either one refreshes just contestName. Any other id returns false
   * and schedules nothing.
   */
  private boolean onChangeContest(Contest contest, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    if (fieldId == 254) {
      synchronized(this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  /**
   * Maps Match property ids to bits: 0 to 0x1, 179 to 0x8, 181 to 0x10, 165 to 0x20 and 167 to
   * 0x40. Each non-zero bit is read by one mask in executeBindings. For example, id 179 sets 0x8,
   * which only 0x409 contains, so only the host logo reloads.
   */
  private boolean onChangeMatch(Match match, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 179) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 181) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 165) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 167) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  /**
   * Ids 0, 182 and 168 set 0x2, 0x80 and 0x100, all inside mask 0x582, so any of them rebuilds the
   * whole score text from both scores.
   */
  private boolean onChangeMatchScore(MatchScore matchScore, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 182) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 168) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  public ItemMatchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Three observable slots: 0, 1 and 2 are claimed by setMatch, setMatchScore and setContest
    // through updateRegistration, and onFieldChange switches on the same numbers.
    super(bindingComponent, root, 3);
    // Returns the seven views indexed by binding tag number, 0 for the root through 6 for the
    // score text; the casts below depend on that order.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);

    this.guestTeamLogo = (ImageView) bindings[3];
    // The tag was only needed for mapBindings to locate the view, so it is cleared once the view
    // is held in a field.
    this.guestTeamLogo.setTag(null);

    this.hostTeamLogo = (ImageView) bindings[1];
    this.hostTeamLogo.setTag(null);

    this.matchLayout = (RelativeLayout) bindings[0];
    this.matchLayout.setTag(null);

    this.hostTeamName = (TextView) bindings[2];
    this.hostTeamName.setTag(null);

    this.guestTeamName = (TextView) bindings[4];
    this.guestTeamName.setTag(null);

    this.contestName = (TextView) bindings[5];
    this.contestName.setTag(null);

    this.scoreText = (TextView) bindings[6];
    this.scoreText.setTag(null);

    setRootTag(root);
    // Sets only bit 0x400, so the first pass writes every view, including the scaled dimensions.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, because 0x400 is in every mask of executeBindings and already
      // covers all other bits.
      mDirtyFlags = 0x400L;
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
    if (232 == variableId) {
      setMatch((Match) variable);
    }
    else if (238 == variableId) {
      setMatchScore((MatchScore) variable);
    }
    else if (85 == variableId) {
      setContest((Contest) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setMatch(@Nullable Match match) {
    // Moves the change listener for slot 0 to the new match, so its later property changes arrive
    // through onFieldChange; null only drops the old listener.
    updateRegistration(0, match);
    this.match = match;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells listeners of this binding about variable 232; the views themselves are updated by the
    // rebind requested next.
    notifyPropertyChanged(232);
    super.requestRebind();
  }
  public void setMatchScore(@Nullable MatchScore matchScore) {
    updateRegistration(1, matchScore);
    this.matchScore = matchScore;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(238);
    super.requestRebind();
  }
  public void setContest(@Nullable Contest contest) {
    updateRegistration(2, contest);
    this.contest = contest;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(85);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeMatch((Match) object, fieldId);
      case 1 :
        return onChangeMatchScore((MatchScore) object, fieldId);
      case 2 :
        return onChangeContest((Contest) object, fieldId);
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a change made while this pass runs sets fresh bits
    // and gets its own pass rather than being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // variable getter
    String pGuestTeamLogo = null;
    String pGuestTeamName = null;
    int pGuestTeamScore = 0;
    String pHostTeamLogo = null;
    int pHostTeamScore = 0;
    String pHostTeamName = null;
    Match match = this.match;
    MatchScore matchScore = this.matchScore;
    Contest contest = this.contest;
    // binding value getter
    java.lang.String matchScoreScore = null;
    java.lang.String contestName = null;

    // 0x479 is the union of the four match masks below; when none of their bits is set, all Match
    // getters are skipped.
    if ((dirtyFlags & 0x479L) != 0) {
      if ((dirtyFlags & 0x421L) != 0) {
        // A null match leaves these values null, which clears the names and hands a null url to
        // the image loader.
        if (match != null) {
          pGuestTeamLogo = match.getGuestTeamLogo();
        }
      }
      if ((dirtyFlags & 0x441L) != 0) {
        if (match != null) {
          pGuestTeamName = match.getGuestTeamName();
        }
      }
      if ((dirtyFlags & 0x409L) != 0) {
        if (match != null) {
          pHostTeamLogo = match.getHostTeamLogo();
        }
      }
      if ((dirtyFlags & 0x411L) != 0) {
        if (match != null) {
          pHostTeamName = match.getHostTeamName();
        }
      }
    }
    // 0x582 covers the whole matchScore and both score properties, so the text is always rebuilt
    // from both numbers together.
    if ((dirtyFlags & 0x582L) != 0) {
      if (matchScore != null) {
        pGuestTeamScore = matchScore.getGuestTeamScore();
        pHostTeamScore = matchScore.getHostTeamScore();
      }
      // Host 2 and guest 1 give "2 : 1"; a null matchScore gives "0 : 0" because both scores keep
      // their defaults.
      matchScoreScore = pHostTeamScore + " : " + pGuestTeamScore;
    }
    // A null contest clears the contest name text.
    if ((dirtyFlags & 0x604L) != 0) {
      contestName = contest == null?null:contest.getName();
    }
    // These values depend on no variable, so they are applied only on the full-refresh bit.
    if ((dirtyFlags & 0x400L) != 0) {
      ScaleBindingAdapters.setScaledMarginRight(this.guestTeamLogo,82);
      ScaleBindingAdapters.setScaledLayoutHeight(this.guestTeamLogo,50);
      ScaleBindingAdapters.setScaledLayoutWidth(this.guestTeamLogo,50);
      ScaleBindingAdapters.setScaledMarginLeft(this.hostTeamLogo,82);
      ScaleBindingAdapters.setScaledLayoutHeight(this.hostTeamLogo,50);
      ScaleBindingAdapters.setScaledLayoutWidth(this.hostTeamLogo,50);
      ScaleBindingAdapters.setScaledTextSize(this.hostTeamName,11);
      ScaleBindingAdapters.setScaledTextSize(this.guestTeamName,11);
      ScaleBindingAdapters.setScaledMarginTop(this.contestName,10);
      ScaleBindingAdapters.setScaledTextSize(this.contestName,15);
      ScaleBindingAdapters.setScaledTextSize(this.scoreText,15);
    }
    // Each view is written only when its own mask matches, so a change to one match property
    // leaves the other views untouched.
    if ((dirtyFlags & 0x421L) != 0) {
      ViewBindingAdapters.loadImageWithFallback(this.guestTeamLogo,pGuestTeamLogo,2,(String)null,50,50);
    }
    if ((dirtyFlags & 0x409L) != 0) {
      ViewBindingAdapters.loadImageWithFallback(this.hostTeamLogo,pHostTeamLogo,2,(String)null,50,50);
    }
    if ((dirtyFlags & 0x411L) != 0) {
      TextViewBindingAdapter.setText(this.hostTeamName, pHostTeamName);
    }
    if ((dirtyFlags & 0x441L) != 0) {
      TextViewBindingAdapter.setText(this.guestTeamName, pGuestTeamName);
    }
    if ((dirtyFlags & 0x604L) != 0) {
      TextViewBindingAdapter.setText(this.contestName, contestName);
    }
    if ((dirtyFlags & 0x582L) != 0) {
      TextViewBindingAdapter.setText(this.scoreText, matchScoreScore);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): match
      flag 1 (0x2L): matchScore
      flag 2 (0x4L): contest
      flag 3 (0x8L): match.hostTeamLogo
      flag 4 (0x10L): match.hostTeamName
      flag 5 (0x20L): match.guestTeamLogo
      flag 6 (0x40L): match.guestTeamName
      flag 7 (0x80L): matchScore.hostTeamScore
      flag 8 (0x100L): matchScore.guestTeamScore
      flag 9 (0x200L): contest.name
      flag 10 (0x400L): null
    flag mapping end*/

  @NonNull
  public static ItemMatchBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Accepts only a root carrying this layout's tag string; any other view fails at once with a
    // RuntimeException naming the tag found.
    if (!"layout/item_match_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemMatchBinding(component, view);
  }
}
