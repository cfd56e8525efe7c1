/*
 * Observable contest summary: id, name, entry count and limit, an entry id, a list of Match
 * entries and a list of Player entries for top choose rates. Getters are @Bindable, and each
 * setter assigns its field and then notifies listeners for its property id. It has no parceling or
 * clone support, unlike several neighbouring entities.
 */
package com.drasavel.fantasy.model.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.util.List;

public class ContestExpanded extends BaseObservable {
  private long contestId;
  private String contestName;
  /**
   * Count and limit are stored independently; nothing here stops the count from passing the limit
   * or clamps either at zero.
   */
  private int entriesCount;
  private int entriesLimit;
  private long entryId;

  private List<Player> topChooseRatePlayers;
  private List<Match> matches;

  @Bindable
  public long getContestId() {
    return contestId;
  }

  @Bindable
  public String getContestName() {
    return contestName;
  }

  @Bindable
  public int getEntriesCount() {
    return entriesCount;
  }

  @Bindable
  public int getEntriesLimit() {
    return entriesLimit;
  }

  @Bindable
  public long getEntryId() {
    return entryId;
  }

  @Bindable
  public List<Player> getTopChooseRatePlayers() {
    return topChooseRatePlayers;
  }

  @Bindable
  public List<Match> getMatches() {
    return matches;
  }

  public void setContestId(long contestId) {
    this.contestId = contestId;
    notifyPropertyChanged(87);
  }

  public void setContestName(String contestName) {
    this.contestName = contestName;
    notifyPropertyChanged(88);
  }

  public void setEntriesCount(int entriesCount) {
    this.entriesCount = entriesCount;
    notifyPropertyChanged(117);
  }

  public void setEntriesLimit(int entriesLimit) {
    this.entriesLimit = entriesLimit;
    notifyPropertyChanged(118);
  }

  public void setEntryId(long entryId) {
    this.entryId = entryId;
    notifyPropertyChanged(121);
  }

  /**
   * The list reference is stored as given; later edits to that list trigger no notification.
   */
  public void setMatches(List<Match> matches) {
    this.matches = matches;
    notifyPropertyChanged(241);
  }

  public void setTopChooseRatePlayers(List<Player> topChooseRatePlayers) {
    this.topChooseRatePlayers = topChooseRatePlayers;
    notifyPropertyChanged(356);
  }
}
