/*
 * Seven lineup slots that all share the key "AR", so any lookup by key treats them alike.
 */
package com.drasavel.fantasy.model.myenum;

public enum KOGPosType {
  _1("AR"),
  _2("AR"),
  _3("AR"),
  _4("AR"),
  _5("AR"),
  _6("AR"),
  _7("AR"),
  ;

  private final String key;

  KOGPosType(String key) {
    this.key = key;
  }

  public String getKey() {
    return key;
  }
}
