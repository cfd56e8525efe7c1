/*
 * Three on/off switches defaulting to cash off, diamond on and goods on, which hold until a setter
 * changes them; getters only read.
 */
package com.drasavel.fantasy.model.entity;

public class ConfExchange {
  private boolean cash = false;
  private boolean diamond = true;
  private boolean goods = true;

  public boolean isCash() {
    return cash;
  }

  public boolean isDiamond() {
    return diamond;
  }

  public boolean isGoods() {
    return goods;
  }

  public void setCash(boolean cash) {
    this.cash = cash;
  }

  public void setDiamond(boolean diamond) {
    this.diamond = diamond;
  }

  public void setGoods(boolean goods) {
    this.goods = goods;
  }
}
