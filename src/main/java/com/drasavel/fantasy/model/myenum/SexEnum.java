/*
 * Sex values mapped to string resource ids for their labels; the ordinals run girl 0, boy 1,
 * unknown 2.
 */
package com.drasavel.fantasy.model.myenum;

import com.drasavel.fantasy.R;

public enum SexEnum {
  girl(R.string.girl),//女
  boy(R.string.boy),//男
  unknown(R.string.unknown),//不详
  ;

  private final int nameRes;

  SexEnum(int nameRes) {
    this.nameRes = nameRes;
  }

  public int getNameRes() {
    return nameRes;
  }
}
