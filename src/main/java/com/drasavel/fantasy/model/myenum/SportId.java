/*
 * Sport identifiers in ordinal order, with NONE at 0, so FOOTBALL is 1 and BASEBALL is 5.
 */
package com.drasavel.fantasy.model.myenum;

public enum SportId {
  NONE,
  FOOTBALL,
  BASKETBALL,
  KOG,
  LOL,
  BASEBALL,
}
