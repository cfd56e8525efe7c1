package com.drasavel.fantasy.model.entity;

import java.util.List;

/**
 * Generic list wrapper like BaseRespData, with the list under "data". count is set on its own and
 * need not equal data.size().
 */
public class BaseRespData2<T> {
  private List<T> data;
  private int count;

  public List<T> getData() {
    return data;
  }

  public int getCount() {
    return count;
  }
}
