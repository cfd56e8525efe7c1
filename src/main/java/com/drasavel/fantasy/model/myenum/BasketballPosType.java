/*
 * Lists basketball lineup slots, each keyed by the position codes it accepts; _6 to _8 hold
 * comma-separated codes, and _8 takes all five.
 */
package com.drasavel.fantasy.model.myenum;

public enum BasketballPosType {
  _1("C"),
  _2("SF"),
  _3("PF"),
  _4("SG"),
  _5("PG"),
  _6("SF,PF"),
  _7("SG,PG"),
  _8("C,SF,PF,SG,PG"),;

  private final String key;

  BasketballPosType(String key) {
    this.key = key;
  }

  public String getKey() {
    return key;
  }
}
