/*
 * Forwards the two completion hooks of its parent class a to an optional callback e, ignoring the
 * loaded bitmap; after b() clears the callback, later hooks do nothing.
 */
package com.squareup.picasso;

import android.graphics.Bitmap;

class j extends a<Object> {
  private final Object m = new Object();
  private e n;

  // 构造方法，赋初值
  j(Picasso picasso, r data, int memoryPolicy, int networkPolicy, Object tag, String key, e callback) {
    super(picasso, null, data, memoryPolicy, networkPolicy, 0, null, key, tag, false);
    this.n = callback;
  }

  @Override void a() {
    if (n != null) {
      n.b();
    }
  }

  // 加载完成
  @Override void a(Bitmap result, Picasso.LoadedFrom from) {
    if (n != null) {
      n.a();
    }
  }

  // 取消response回调
  @Override void b() {
    super.b();
    n = null;
  }

  @Override Object d() {
    return m;
  }
}
