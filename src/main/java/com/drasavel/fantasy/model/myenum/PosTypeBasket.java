/*
 * Five basketball positions, each with its code as the type name, in the same order as
 * BasketballPosType _1 to _5.
 */
package com.drasavel.fantasy.model.myenum;

public enum PosTypeBasket {
  _1("C"),
  _2("SF"),
  _3("PF"),
  _4("SG"),
  _5("PG"),
  ;

  private final String typeName;

  PosTypeBasket(String typeName) {
    this.typeName = typeName;
  }

  public String getTypeName() {
    return typeName;
  }
}
