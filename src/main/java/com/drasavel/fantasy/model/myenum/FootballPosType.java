/*
 * Football lineup slots, each holding a one-letter key: F, M or D, in that order.
 */
package com.drasavel.fantasy.model.myenum;

public enum FootballPosType {
  _1("F"),
  _2("M"),
  _3("D");

  private final String key;

  FootballPosType(String key) {
    this.key = key;
  }

  public String getKey() {
    return key;
  }
}
