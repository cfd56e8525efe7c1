package com.drasavel.fantasy.model.myenum;

/**
 * http请求返回结果的特异性返回字段.
 * <p>
 * PS: ordinal() 方法要注意, 这个东西依赖于定义的顺序.
 */
public enum PreHttpErrorType {
  fresh_token_invalid,
  token_invalid,
  no_user,
  /**
   * success has ordinal 3. Inserting a constant before it shifts every later ordinal().
   */
  success,                // 成功
}
