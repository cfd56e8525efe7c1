/*
 * Reads and writes Java arrays as JSON arrays. The factory a_3 accepts only array types, meaning a
 * Class that is an array or a GenericArrayType, and returns null for everything else so that other
 * factories can take them. Reading gathers the elements into a list first, because the JSON length
 * is unknown until the end. The elements are then copied into an array of the component class b.
 */
package com.google.gson.internal.a;

import com.google.gson.b.a;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.q;
import com.google.gson.r;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class a_2<E> extends q<Object> {
  public static final r a_3 = new r() {
    /**
     * @return 数组类型时返回数组适配器，否则返回 null
     **/
    @Override
    public <T> q<T> a(com.google.gson.e gson, a<T> type) {
      Type componentType;
      q<?> componentTypeAdapter;
      Type returnType = type.b();

      if (!(returnType instanceof GenericArrayType
          || (returnType instanceof Class && ((Class<?>) returnType).isArray()))) {
        return null;
      }

      componentType = $Gson$Types.g(returnType);
      componentTypeAdapter = gson.a(a.a(componentType)); // 递归调用，数组元素依赖自身类型自动加载对应的解析器
      return new a_2(gson, componentTypeAdapter, $Gson$Types.e(componentType)) ;
    }
  };

  private final Class<E> b;
  private final q<E> c;

  public a_2(com.google.gson.e context, q<E> componentTypeAdapter, Class<E> componentType) {
    this.c =
        new m<E>(context, componentTypeAdapter, componentType);
    this.b = componentType;
  }

  @Override
  public Object b(JsonReader in) throws IOException {
    // A JSON null yields a null array, not an empty one.
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }

    List<E> list = new ArrayList<E>();//存放解析完的数据
    in.beginArray();
    while (in.hasNext()) {
      E instance = c.b(in);
      list.add(instance);
    }
    in.endArray();

    // Array.newInstance with b builds a typed array, and Array.set unboxes for primitive classes.
    // For example, [1,2,3] with an int component gives an int[] of length 3.
    Object array = Array.newInstance(b, list.size());
    for (int i = 0; i < list.size(); i++) {
      Array.set(array, i, list.get(i));
    }
    return array;
  }

  @Override
  public void a(JsonWriter out, Object array) throws IOException {
    // A null array writes JSON null, while an empty one writes [].
    if (array == null) {
      out.nullValue();
      return;
    }

    out.beginArray();
    int length = Array.getLength(array);
    for (int i = 0; i < length; i++) {
      @SuppressWarnings("unchecked")
      E value = (E) Array.get(array, i);
      c.a(out, value);
    }
    out.endArray();
  }
}
