/*
 * Currency kinds with display names for gold coins, diamonds and medals, in ordinal order.
 */
package com.drasavel.fantasy.model.myenum;

public enum MoneyEnum {
  _1("金币"),
  _2("钻石"),
  _3("奖牌"),;
  private final String name;

  MoneyEnum(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
