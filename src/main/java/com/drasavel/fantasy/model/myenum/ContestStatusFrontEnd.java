/*
 * Names contest states for display, in declaration order, with three not-started variants ahead of
 * PROCESSING.
 */
package com.drasavel.fantasy.model.myenum;

public enum ContestStatusFrontEnd {
  HAS_NOT_STARTED_ADD_NOT_YET,
  HAS_NOT_STARTED_ADD_NOT_CLOTH_ARRAY,
  HAS_NOT_STARTED_CLOTH_ARRAYED,
  PROCESSING,
  ACCOUNTING,
  COMPLETED,
  CANCELLED

}
