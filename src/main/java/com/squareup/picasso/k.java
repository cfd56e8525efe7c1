/*
 * Handles requests whose d field is a file URI. It loads them through the inherited b(data), marks
 * them as loaded from disk and attaches the rotation read from the file's EXIF orientation tag.
 */
package com.squareup.picasso;

import android.content.Context;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.IOException;

class k extends g {

  k(Context context) {
    super(context);
  }

  @Override public boolean a(r data) {
    return "file".equals(data.d.getScheme());
  }

  @Override public t.a a(r data, int networkPolicy) throws IOException {
    // The rotation is read from the URI's path, which works because a(r) accepts file URIs alone;
    // an unreadable file throws IOException from here.
    return new t.a(null, b(data), Picasso.LoadedFrom.DISK, a(data.d));
  }

  // 根据Exif方向属性获取旋转角度
  static int a(Uri uri) throws IOException {
    // 读取图片的exif属性信息
    ExifInterface exifInterface = new ExifInterface(uri.getPath());
    int rotation;
    // 获取 Orientation属性值，没有返回 Normal（图像正常）
    switch (exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
      case ExifInterface.ORIENTATION_ROTATE_90: // 顺时针旋转 90
        rotation = 90;
        break;
      case ExifInterface.ORIENTATION_ROTATE_180: // 顺时针旋转 180
        rotation = 180;
        break;
      case ExifInterface.ORIENTATION_ROTATE_270: // 顺时针旋转 270
        rotation = 270;
        break;
      // Mirrored and transposed orientation values also land here and give 0.
      default: // 默认图像 正常
        rotation = 0;
    }
    return rotation;
  }
}
