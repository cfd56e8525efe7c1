/*
 * Binds one basketball lineup row to a Player and an Integer selection state. It writes the
 * player's name, salary, avatar, position, average rating, team names and per-game stats into the
 * row's views and sizes them through ScaleBindingAdapters. Setters and observable callbacks only
 * OR bits into dirtyFlags and ask for a rebind; executeBindings later takes and clears those bits
 * under the lock and rewrites only the views whose masks they hit. The player's match and its host
 * and guest teams are observed in slots of their own, re-registered on each pass that reads them.
 * Bit 0x40000, set by invalidateAll, is in every mask, so a full refresh rewrites every view.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.model.entity.Match;
import com.drasavel.fantasy.model.entity.Player;
import com.drasavel.fantasy.model.entity.Team;
import com.drasavel.fantasy.util.NumberUtil;
import com.drasavel.fantasy.util.ViewBindingAdapters;
import com.jp.promptdialog.util.ScaleBindingAdapters;
import com.jp.promptdialog.widget.ImageViewRectangle;

public class LineupBasketballSettingItemBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final RelativeLayout contentLayout;

  @NonNull
  private final LinearLayout guestLayout;

  @NonNull
  private final LinearLayout statsLayout;

  @NonNull
  private final LinearLayout infoLayout;

  @NonNull
  private final RelativeLayout actionLayout;

  @NonNull
  private final TextView nameText;

  @NonNull
  private final TextView salaryText;

  @NonNull
  public final ImageViewRectangle playerAvatar;

  @NonNull
  public final TextView matchTitle;

  @NonNull
  private final RelativeLayout headerLayout;

  @NonNull
  private final TextView hostTeamName;

  @NonNull
  private final TextView positionLabel;

  @NonNull
  private final TextView guestTeamName;

  @NonNull
  private final TextView vsLabel;

  @NonNull
  private final TextView avgRatingText;

  @NonNull
  private final TextView statsText;

  @NonNull
  private final TextView statsLabel;

  @NonNull
  private final TextView roleText;

  @NonNull
  private final TextView selectedText;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final ImageView checkIcon;

  /**
   * Held only by setMatch; executeBindings reads the match through player.getMatch() instead of
   * this field.
   */
  @Nullable
  private Match match;
  @Nullable
  private Player player;
  /**
   * safeUnbox turns null into 0, so a null state and a state of 0 both choose the
   * kill/death/assist stats.
   */
  @Nullable
  private Integer selectionState;

  @NonNull
  public final LinearLayout rootLayout;
  /**
   * Starts with every bit set so the binding counts as pending until the constructor's
   * invalidateAll narrows it to 0x40000. Bits 0x1 to 0x20000 mark which inputs changed, and
   * 0x40000 marks a full refresh. Higher bits record branch choices made inside executeBindings.
   */
  private long dirtyFlags = -1L;

  public LineupBasketballSettingItemBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 5 is the number of observable slots, 0 to 4, that onFieldChange dispatches on.
    super(bindingComponent, root, 5);
    // Collects the 22 tagged views of the layout into an array indexed 0 to 21. With no included
    // layouts and no id-only views, every entry comes from a binding tag.
    final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
    this.playerAvatar = (ImageViewRectangle) bindings[4];
    // Each view's binding tag is cleared once the view has been taken from the array, and the same
    // is done for every view below.
    this.playerAvatar.setTag(null);
    this.matchTitle = (TextView) bindings[17];
    this.matchTitle.setTag(null);
    this.headerLayout = (RelativeLayout) bindings[0];
    this.headerLayout.setTag(null);
    this.contentLayout = (RelativeLayout) bindings[10];
    this.contentLayout.setTag(null);
    this.hostTeamName = (TextView) bindings[11];
    this.hostTeamName.setTag(null);
    this.positionLabel = (TextView) bindings[12];
    this.positionLabel.setTag(null);
    this.guestTeamName = (TextView) bindings[13];
    this.guestTeamName.setTag(null);
    this.guestLayout = (LinearLayout) bindings[14];
    this.guestLayout.setTag(null);
    this.vsLabel = (TextView) bindings[15];
    this.vsLabel.setTag(null);
    this.avgRatingText = (TextView) bindings[16];
    this.avgRatingText.setTag(null);
    this.statsText = (TextView) bindings[18];
    this.statsText.setTag(null);
    this.statsLayout = (LinearLayout) bindings[19];
    this.statsLayout.setTag(null);
    this.statsLabel = (TextView) bindings[20];
    this.statsLabel.setTag(null);
    this.roleText = (TextView) bindings[21];
    this.roleText.setTag(null);
    this.selectedText = (TextView) bindings[3];
    this.selectedText.setTag(null);
    this.infoLayout = (LinearLayout) bindings[5];
    this.infoLayout.setTag(null);
    this.actionLayout = (RelativeLayout) bindings[6];
    this.actionLayout.setTag(null);
    this.nameText = (TextView) bindings[8];
    this.nameText.setTag(null);
    this.salaryText = (TextView) bindings[9];
    this.salaryText.setTag(null);
    this.positionText = (TextView) bindings[7];
    this.positionText.setTag(null);
    this.checkIcon = (ImageView) bindings[2];
    this.checkIcon.setTag(null);
    this.rootLayout = (LinearLayout) bindings[1];
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so it can later be found from that view.
    setRootTag(root);
    // rebind dynamics
    invalidateAll();
  }

  @NonNull
  public static LineupBasketballSettingItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Refuses any view whose tag is not this layout's marker string, so a view from another layout
    // fails at once with the tag it carried in the message.
    if (!"layout/activity_lineup_basketball_setting_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new LineupBasketballSettingItemBinding(bindingComponent, view);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any remaining bit, including the -1 held before the constructor finishes, means a rebind
      // is still owed.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  // variable ids are the generated binding resource ids
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Routes an untyped variable to its typed setter. An unknown id returns false, and a value of
    // the wrong type fails its cast with ClassCastException.
    boolean variableSet = true;
    if (232 == variableId) {
      setMatch((Match) variable);
    }
    else if (334 == variableId) {
      setSelectionState((Integer) variable);
    }
    else if (272 == variableId) {
      setPlayer((Player) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setMatch(@Nullable Match match) {
    // Stores the reference without setting a dirty bit or requesting a rebind, so calling this
    // alone changes no view.
    this.match = match;
  }

  public void setPlayer(@Nullable Player player) {
    // Moves the observer in slot 4 from the old player to the new one, so property changes on the
    // player reach onPlayer.
    updateRegistration(4, player);
    this.player = player;
    synchronized(this) {
      // Bit 0x10 is in every player-dependent mask, so a new player refreshes each view that shows
      // player data.
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(272);
    // Schedules executeBindings rather than running it here, so several setters called in a row
    // lead to a single pass.
    super.requestRebind();
  }

  public void setSelectionState(@Nullable Integer selectionState) {
    this.selectionState = selectionState;
    synchronized(this) {
      // Bit 0x20 lies only in the 0x7c030 and 0x40030 masks, so a new state refreshes just the
      // stats text, the role text and the position type text.
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(334);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshots and clears the shared flags under the lock. A change that arrives while the
      // views are being written then sets fresh bits and schedules another pass instead of being
      // lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String guestTeamTeamName = null;
    int salary = 0;
    java.lang.String hostTeamTeamName = null;
    java.lang.String playerPlayerAvatarUrl = null;
    java.lang.String playerSalary = null;
    int selectionStateValue = 0;
    java.lang.String playerPositionName = null;
    java.lang.Integer selectionState = this.selectionState;
    com.drasavel.fantasy.model.entity.Team guestTeam = null;
    com.drasavel.fantasy.model.entity.Team hostTeam = null;
    boolean showAvgMins = false;
    com.drasavel.fantasy.model.entity.Player player = this.player;
    java.lang.String playerName = null;
    java.lang.String avgDppgText = null;
    int checkIconVisibility = 0;
    int selectedTextVisibility = 0;
    java.lang.String killDeathAssistText = null;
    java.lang.String avgMinsText = null;

    if ((dirtyFlags & 0x7c030L) != 0) {
      // For example, state 2 sets showAvgMins, while state 0, state 1 or a null state leave it
      // false.
      selectionStateValue = safeUnbox(selectionState);
      // state 2 shows average minutes instead of kill/death/assist
      showAvgMins = selectionStateValue == 2;
      // Records the branch as bit 0x400000 for minutes or 0x200000 for kill/death/assist, so the
      // block under the 0x600000 check builds only the string that will be shown.
      if((dirtyFlags & 0x7c030L) != 0) {
        if(showAvgMins) {
            dirtyFlags |= 0x400000L;
        }
        else {
            dirtyFlags |= 0x200000L;
        }
      }
    }
    // 0x43ffe covers every change bit from 0x2 to 0x2000 plus the full-refresh bit. Each inner
    // block then narrows the test to the bits of the one value it reads.
    if ((dirtyFlags & 0x43ffeL) != 0) {
        if ((dirtyFlags & 0x41010L) != 0) {
            // With no player, salary stays 0 and the text becomes "$0"; a salary of 25 gives
            // "$25".
            if (player != null) {
                // read player.salary
                salary = player.getSalary();
            }
            // read "$" + player.salary
            playerSalary = new StringBuilder().append("$").append(salary).toString();
        }
        if ((dirtyFlags & 0x40210L) != 0 && player != null) {
            // read player.playerAvatarUrl
            playerPlayerAvatarUrl = player.getPlayerAvatarUrl();
        }
        if ((dirtyFlags & 0x40410L) != 0 && player != null) {
            // read player.positionName
            playerPositionName = player.getPositionName();
        }
        // 0x400de joins the match bit, both team bits, both team-name bits and 0x10, so a change
        // anywhere along player, match and team rereads this chain.
        if ((dirtyFlags & 0x400deL) != 0) {
            com.drasavel.fantasy.model.entity.Match playerMatch = null;
            if (player != null) {
                // read player.match
                playerMatch = player.getMatch();
            }
            // Re-points slot 1 at the current player's match on each pass, so changes on that
            // match arrive through onMatchState. There, bits 0x8 and 0x4 trigger the host and
            // guest branches below.
            updateRegistration(1, playerMatch);

            if ((dirtyFlags & 0x40056L) != 0) {
                if (playerMatch != null) {
                    // read match.guestTeam
                    guestTeam = playerMatch.getGuestTeam();
                }
                // Slot 2 follows the guest team. Its name change (bit 0x40) reaches only this
                // branch, because 0x40 appears only in mask 0x40056.
                updateRegistration(2, guestTeam);
                if (guestTeam != null) {
                    // read guestTeam.teamName
                    guestTeamTeamName = guestTeam.getTeamName();
                }
            }
            if ((dirtyFlags & 0x4009aL) != 0) {
                if (playerMatch != null) {
                    // read match.hostTeam
                    hostTeam = playerMatch.getHostTeam();
                }
                // Slot 3 follows the host team in the same way, with bit 0x80 for its name.
                updateRegistration(3, hostTeam);
                if (hostTeam != null) {
                    // read hostTeam.teamName
                    hostTeamTeamName = hostTeam.getTeamName();
                }
            }
        }
        if ((dirtyFlags & 0x40810L) != 0 && player != null) {
            // read player.playerName
            playerName = player.getPlayerName();
        }
        // A missing player formats 0.0F, so this text is built from a number even without a
        // player; 1 is passed as the digit count.
        if ((dirtyFlags & 0x42010L) != 0) {
            // read player.avgDppg with one decimal
            avgDppgText = NumberUtil.formatFloat(player != null ? player.getAvgDppg() : 0.0F, 1);
        }
        if ((dirtyFlags & 0x40110L) != 0) {
            boolean playerHasSelected = false;
            if (player != null) {
                // read player.hasSelected
                playerHasSelected = player.isHasSelected();
            }
            if((dirtyFlags & 0x40110L) != 0) {
                if(playerHasSelected) {
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x1000000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x800000L;
                }
            }
            // A selected player hides the check icon and shows the selected text, and an
            // unselected one does the reverse, so exactly one of the two is visible.
            checkIconVisibility = playerHasSelected ? View.GONE : View.VISIBLE;
            selectedTextVisibility = playerHasSelected ? View.VISIBLE : View.GONE;
        }
    }
    if ((dirtyFlags & 0x600000L) != 0) {
        // Float concatenation uses Java's float text. For example, averages 1.5, 2.0 and 3.0 read
        // "1.5/2.0/3.0", and no player reads "0.0/0.0/0.0".
        if ((dirtyFlags & 0x200000L) != 0) {
            float avgKill = 0f;
            float avgDeath = 0f;
            float avgAssist = 0f;
            if (player != null) {
                // read player.avgKill
                avgKill = player.getAvgKill();
                // read player.avgDeath
                avgDeath = player.getAvgDeath();
                // read player.avgAssist
                avgAssist = player.getAvgAssist();
            }
            // read (player.avgKill + "/" + player.avgDeath + "/" + player.avgAssist)
            killDeathAssistText = avgKill + "/" + avgDeath + "/" + avgAssist;
        }
        if ((dirtyFlags & 0x400000L) != 0) {
            // read (player.avgMins + statsText.getResources().getString(R.string.minute))
            avgMinsText = (player != null ? player.getAvgMins() : null) + this.statsText.getResources().getString(R.string.minute);
        }
    }
    // Picks the string built for the chosen branch. It stays null when no stats bit is set, and in
    // that case the matching setText below is skipped too.
    java.lang.String statsTextValue = (dirtyFlags & 0x7c030L) != 0 ? (showAvgMins ? avgMinsText : killDeathAssistText) : null;

    // batch finished
    if ((dirtyFlags & 0x40000L) != 0) {
        // Sizes, margins, paddings and text sizes depend on no data, so they run only on a full
        // refresh. The numbers are handed to ScaleBindingAdapters as they stand.
        ScaleBindingAdapters.setScaledLayoutHeight(this.playerAvatar, 64);
        ScaleBindingAdapters.setScaledLayoutWidth(this.playerAvatar, 44);
        ScaleBindingAdapters.setScaledTextSize(this.matchTitle, 11);
        ScaleBindingAdapters.setScaledPaddingLeft(this.headerLayout, 24);
        ScaleBindingAdapters.setScaledLayoutHeight(this.headerLayout, 82);
        ScaleBindingAdapters.setScaledMarginTop(this.contentLayout, 6);
        ScaleBindingAdapters.setScaledTextSize(this.hostTeamName, 11);
        ScaleBindingAdapters.setScaledMarginLeft(this.positionLabel, 2);
        ScaleBindingAdapters.setScaledMarginRight(this.positionLabel, 2);
        ScaleBindingAdapters.setScaledTextSize(this.positionLabel, 11);
        ScaleBindingAdapters.setScaledTextSize(this.guestTeamName, 11);
        ScaleBindingAdapters.setScaledMarginLeft(this.guestLayout, 109);
        ScaleBindingAdapters.setScaledTextSize(this.vsLabel, 11);
        ScaleBindingAdapters.setScaledTextSize(this.avgRatingText, 11);
        ScaleBindingAdapters.setScaledTextSize(this.statsText, 11);
        ScaleBindingAdapters.setScaledMarginLeft(this.statsLayout, 109);
        ScaleBindingAdapters.setScaledTextSize(this.statsLabel, 11);
        ScaleBindingAdapters.setScaledTextSize(this.roleText, 11);
        ScaleBindingAdapters.setScaledTextSize(this.selectedText, 10);
        ScaleBindingAdapters.setScaledLayoutHeight(this.selectedText, 30);
        ScaleBindingAdapters.setScaledLayoutWidth((View) this.selectedText, 30);
        ScaleBindingAdapters.setScaledMarginLeft(this.infoLayout, 14);
        ScaleBindingAdapters.setScaledMarginBottom(this.actionLayout, 6);
        ScaleBindingAdapters.setScaledMarginLeft(this.nameText, 4);
        ScaleBindingAdapters.setScaledTextSize(this.nameText, 13);
        ScaleBindingAdapters.setScaledMarginLeft(this.salaryText, 140);
        ScaleBindingAdapters.setScaledTextSize(this.salaryText, 11);
        ScaleBindingAdapters.setScaledTextSize(this.positionText, 13);
        ScaleBindingAdapters.setScaledLayoutHeight(this.positionText, 20);
        ScaleBindingAdapters.setScaledLayoutWidth((View) this.positionText, 36);
        ScaleBindingAdapters.setScaledLayoutHeight(this.checkIcon, 30);
        ScaleBindingAdapters.setScaledLayoutWidth(this.checkIcon, 30);
        ScaleBindingAdapters.setScaledPaddingLeft(this.rootLayout, 24);
        ScaleBindingAdapters.setScaledPaddingRight(this.rootLayout, 24);
    }
    if ((dirtyFlags & 0x40210L) != 0) {
        // Passes 0 and null for the two middle arguments, and the same 44 by 64 size used for the
        // avatar's layout above.
        ViewBindingAdapters.loadImageWithFallback(this.playerAvatar, playerPlayerAvatarUrl, 0, (String) null, 44, 64);
    }
    if ((dirtyFlags & 0x4009aL) != 0) {
        TextViewBindingAdapter.setText(this.hostTeamName, hostTeamTeamName);
    }
    if ((dirtyFlags & 0x4001aL) != 0) {
        // Colouring reads the player and the team object but not the team name, so its mask
        // 0x4001a leaves out the name bit 0x80.
        ViewBindingAdapters.setTeamColorText(this.hostTeamName, player, hostTeam);
    }
    if ((dirtyFlags & 0x40056L) != 0) {
        TextViewBindingAdapter.setText(this.guestTeamName, guestTeamTeamName);
    }
    if ((dirtyFlags & 0x40016L) != 0) {
        // Same as the host colouring; the guest mask 0x40016 leaves out the guest name bit 0x40.
        ViewBindingAdapters.setTeamColorText(this.guestTeamName, player, guestTeam);
    }
    if ((dirtyFlags & 0x42010L) != 0) {
        TextViewBindingAdapter.setText(this.avgRatingText, avgDppgText);
    }
    if ((dirtyFlags & 0x7c030L) != 0) {
        TextViewBindingAdapter.setText(this.statsText, statsTextValue);
    }
    if ((dirtyFlags & 0x40030L) != 0) {
        // Both adapters receive the unboxed state, so a null state reaches them as 0.
        ViewBindingAdapters.setPlayerChooseRateText(this.roleText, player, selectionStateValue);
        ViewBindingAdapters.setPositionTypeNameText(this.positionText, player, selectionStateValue);
    }
    if ((dirtyFlags & 0x40110L) != 0) {
        this.selectedText.setVisibility(selectedTextVisibility);
        this.checkIcon.setVisibility(checkIconVisibility);
    }
    if ((dirtyFlags & 0x40810L) != 0) {
        TextViewBindingAdapter.setText(this.nameText, playerName);
    }
    if ((dirtyFlags & 0x41010L) != 0) {
        TextViewBindingAdapter.setText(this.salaryText, playerSalary);
    }
    if ((dirtyFlags & 0x40410L) != 0) {
        TextViewBindingAdapter.setText(this.positionText, playerPositionName);
        // Runs again after the plain position name is written. When both this block and the state
        // block above fire, the adapter's call is then the last one made on positionText.
        ViewBindingAdapters.setPositionTypeNameText(this.positionText, player, safeUnbox(selectionState));
    }
    if ((dirtyFlags & 0x40010L) != 0) {
        // Mask 0x40010 fires only for a new or wholly changed player or a full refresh, not for
        // the hasSelected bit 0x100.
        ViewBindingAdapters.setPlayerSelectIcon(this.checkIcon, player);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces every pending bit with 0x40000 alone, which every mask in executeBindings
      // contains, so the next pass rewrites all views and sizes.
      dirtyFlags = 0x40000L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field id is the slot given to updateRegistration: 1 is the player's match, 2 the
    // guest team, 3 the host team and 4 the player. Returning true makes the base class request a
    // rebind.
    switch (localFieldId) {
        case 0 :
            return onMatch((com.drasavel.fantasy.model.entity.Match) object, fieldId);
        case 1 :
            return onMatchState((com.drasavel.fantasy.model.entity.Match) object, fieldId);
        case 2 :
            return onGuestTeam((com.drasavel.fantasy.model.entity.Team) object, fieldId);
        case 3 :
            return onHostTeam((com.drasavel.fantasy.model.entity.Team) object, fieldId);
        case 4 :
            return onPlayer((com.drasavel.fantasy.model.entity.Player) object, fieldId);
    }
    return false;
  }
  private boolean onMatch(com.drasavel.fantasy.model.entity.Match Match, int fieldId) {
    if(fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  // field ids are the generated binding resource ids
  private boolean onPlayer(com.drasavel.fantasy.model.entity.Player Player, int fieldId) {
    // Field id 0 means the whole player changed and sets 0x10, the bit every player mask contains.
    // Each named field id below sets its own bit, so only the views that show that property
    // refresh.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 171) {
      synchronized (this) {
        dirtyFlags |= 0x100L;
      }
      return true;
    }
    else if (fieldId == 273) {
      synchronized (this) {
        dirtyFlags |= 0x200L;
      }
      return true;
    }
    else if (fieldId == 290) {
      synchronized (this) {
        dirtyFlags |= 0x400L;
      }
      return true;
    }
    else if (fieldId == 278) {
      synchronized (this) {
        dirtyFlags |= 0x800L;
      }
      return true;
    }
    else if (fieldId == 319) {
      synchronized (this) {
        dirtyFlags |= 0x1000L;
      }
      return true;
    }
    else if (fieldId == 232) {
      // Sets 0x2, the match-chain bit, so the match and both team names and colours are reread.
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 33) {
      // Sets 0x2000, which only the average rating mask 0x42010 reads.
      synchronized (this) {
        dirtyFlags |= 0x2000L;
      }
      return true;
    }
    else if (fieldId == 35) {
      // This id and the next three set bits 0x4000 to 0x20000. These lie only in the stats mask
      // 0x7c030, so they redraw the stats text alone.
      synchronized (this) {
        dirtyFlags |= 0x4000L;
      }
      return true;
    }
    else if (fieldId == 34) {
      synchronized (this) {
        dirtyFlags |= 0x8000L;
      }
      return true;
    }
    else if (fieldId == 32) {
      synchronized (this) {
        dirtyFlags |= 0x10000L;
      }
      return true;
    }
    else if (fieldId == 31) {
      synchronized (this) {
        dirtyFlags |= 0x20000L;
      }
      return true;
    }
    return false;
  }
  private boolean onGuestTeam(com.drasavel.fantasy.model.entity.Team GuestTeam, int fieldId) {
    // A new guest team object sets 0x4, which reruns its name and colour; a change to field 348
    // sets 0x40, which refreshes only the name.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 348) {
      synchronized (this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onMatchState(com.drasavel.fantasy.model.entity.Match MatchState, int fieldId) {
    // Bit 0x2 rereads the whole match chain. Ids 177 and 163 set the host bit 0x8 and the guest
    // bit 0x4, so a change on one side refreshes only that team's name and colour.
    if(fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 177) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 163) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onHostTeam(com.drasavel.fantasy.model.entity.Team HostTeam, int fieldId) {
    // Mirrors onGuestTeam, with 0x8 for a new host team and 0x80 for a name change.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 348) {
      synchronized (this) {
        dirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
}
