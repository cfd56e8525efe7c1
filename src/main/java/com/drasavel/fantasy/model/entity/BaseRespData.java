/*
 * Generic holder for a list of ranked items plus a count, which is set separately and never
 * checked against the list size.
 */
package com.drasavel.fantasy.model.entity;

import java.util.List;

public class BaseRespData<T> {
  private List<T> rankList;
  private int count;

  public List<T> getRankList() {
    return rankList;
  }

  public int getCount() {
    return count;
  }

  public void setRankList(List<T> rankList) {
    this.rankList = rankList;
  }

  public void setCount(int count) {
    this.count = count;
  }
}
