/*
 * Holds one ConfMedal created at construction; getMedal returns that same instance.
 */
package com.drasavel.fantasy.model.entity;

public class ConfMall {
  private ConfMedal medal = new ConfMedal();

  public ConfMedal getMedal() {
    return medal;
  }
}
