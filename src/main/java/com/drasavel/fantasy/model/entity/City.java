package com.drasavel.fantasy.model.entity;

import java.io.Serializable;

/**
 * A province or a city from the city list; both levels share this shape. Serializable so a picked
 * one can travel in a Bundle.
 */
public class City implements Serializable {

  private int id;
  private String name;

  public int getId() {
    return id;
  }

  public String getName() {
    return name;
  }
}
