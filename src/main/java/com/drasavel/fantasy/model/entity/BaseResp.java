package com.drasavel.fantasy.model.entity;

/**
 * Generic response wrapper: the payload sits under "data".
 */
public class BaseResp<T> {
  private T data;

  public T getData() {
    return data;
  }
}
