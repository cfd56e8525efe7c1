/*
 * Contest type codes stored as three-character strings whose first digit separates user-made
 * contests ("0") from preset ones ("1"); getTypeString exposes the code.
 */
package com.drasavel.fantasy.model.myenum;

/**
 * 系统预设比赛类型
 * 注意0开头表示用户自定义的比赛，1开头表示系统预设的比赛。
 */

public enum ContestType {
  /*0开的都是用户自定义的比赛*/
  /*1开头的都是系统预设的比赛*/
  /**
   * 用户自定义的常规比赛
   */
  CONTEST_TYPE_USER_CREATED("001"),

  /**
   * 用户自定义的历史比赛
   */
  CONTEST_TYPE_USER_CREATED_HISTORICAL("002"),

  /**
   * 系统预设的常规比赛
   */
  CONTEST_TYPE_OFFICIAL_GENERAL("101"),
  /**
   * The remaining preset codes run from 102 to 111, then 115. Each code is tied to its string and
   * not to its ordinal, so reordering constants leaves the codes unchanged.
   */
  CONTEST_TYPE_OFFICIAL_BLIND("102"),
  CONTEST_TYPE_OFFICIAL_PARTNER("103"),
  CONTEST_TYPE_OFFICIAL_CHALLENGER("104"),
  CONTEST_TYPE_OFFICIAL_BOX("105"),
  CONTEST_TYPE_OFFICIAL_TEAM("106"),
  CONTEST_TYPE_OFFICIAL_ARMY("107"),
  CONTEST_TYPE_OFFICIAL_CHALLENGER_MASTER("108"),
  CONTEST_TYPE_OFFICIAL_KNOCKOUT("109"),
  CONTEST_TYPE_OFFICIAL_110("110"),
  CONTEST_TYPE_OFFICIAL_KNOCKOUT_MASTER("111"),
  CONTEST_TYPE_OFFICIAL_NEWBIE("115"),;

  private final String typeString;

  ContestType(String typeString) {
    this.typeString = typeString;
  }

  public String getTypeString() {
    return typeString;
  }
}
