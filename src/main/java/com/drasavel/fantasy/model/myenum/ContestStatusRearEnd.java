/*
 * Backend contest states whose ordinals double as integer status codes, from HAS_NOT_STARTED at 0
 * to CANCELLED at 4.
 */
package com.drasavel.fantasy.model.myenum;

/**
 * 后台比赛状态标记
 */

public enum ContestStatusRearEnd {
  HAS_NOT_STARTED,
  PROCESSING,
  ACCOUNTING,
  COMPLETED,
  CANCELLED;

  /**
   * 判断比赛是否完全结束 排名是否确定（这包括比赛正常结束或取消两种情况）
   * @param status 比赛状态标志
   * @return 当比赛结束时返回true 否则返回false
   */
  public static boolean rankingFinished(int status) {
    boolean isFinished;
    // status is used as an ordinal: 3 maps to COMPLETED and 4 to CANCELLED, both true, while 0 to
    // 2 give false; a negative or larger value throws ArrayIndexOutOfBoundsException before the
    // switch runs.
    switch (ContestStatusRearEnd.values()[status]) {
      case COMPLETED:
        isFinished = true;
        break;
      case CANCELLED:
        isFinished = true;
        break;
      case HAS_NOT_STARTED:
        isFinished = false;
        break;
      case PROCESSING:
        isFinished = false;
        break;
      case ACCOUNTING:
        isFinished = false;
        break;
      default:
        isFinished = false;
        break;
    }
    return isFinished;
  }
}
