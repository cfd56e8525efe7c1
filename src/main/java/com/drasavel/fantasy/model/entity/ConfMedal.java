/*
 * Holds one ConfExchange created at construction; getExchange returns that same instance.
 */
package com.drasavel.fantasy.model.entity;

public class ConfMedal {
  private ConfExchange exchange = new ConfExchange();

  public ConfExchange getExchange() {
    return exchange;
  }
}
