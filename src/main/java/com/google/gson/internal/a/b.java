/*
 * Reads and writes any Collection type as a JSON array. The factory answers only when type.a() is
 * assignable to Collection and returns null otherwise. It then looks up the element adapter
 * through gson and gets a collection-creating object from a_3 for the requested type. The inner
 * class a reads each element through its field a into a fresh collection from b. It writes by
 * iterating that collection in the collection's own order.
 */
package com.google.gson.internal.a;

import com.google.gson.internal.$Gson$Types;
import com.google.gson.q;
import com.google.gson.r;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;

public final class b implements r {
  private final com.google.gson.internal.b a_3;

  public b(com.google.gson.internal.b constructor) {
    this.a_3 = constructor;//构造管理类
  }

  @Override
  public <T> q<T> a(com.google.gson.e gson, com.google.gson.b.a<T> type) {
    Type elementType;
    q<?> elementTypeAdapter;
    q<T> result;
    com.google.gson.internal.e<T> constructor;


    //Collection.class.isAssignableFrom(ArrayList.class) ===> true
    if (!Collection.class.isAssignableFrom(type.a())) {
      return null;
    }

    elementType = $Gson$Types.a(type.b(), type.a());
    elementTypeAdapter = gson.a(com.google.gson.b.a.a(elementType));

    //通过构造器管理类获取构造器
    constructor = (com.google.gson.internal.e<T>)this.a_3.a(type);

    result = new a(gson, elementType, elementTypeAdapter, constructor);

    return result;
  }

  private static final class a<E> extends q {
    private final q<E> a;
    private final com.google.gson.internal.e<? extends Collection<E>> b;

    public a(com.google.gson.e context, Type elementType,
        q<E> elementTypeAdapter,
        com.google.gson.internal.e<? extends Collection<E>> constructor) {
      this.a =
          new m<E>(context, elementTypeAdapter, elementType);
      this.b = constructor;
    }

    public Collection<E> a(JsonReader in) throws IOException {
      Collection<E> collection;
      // JSON null gives a null collection, while [] gives an empty one.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }

      collection = (Collection<E>)b.a();//返回新建的集合实例
      in.beginArray();
      while (in.hasNext()) {
        E instance = a.b(in); // 递归调用,完成一个元素的加载
        collection.add(instance);//数组结构直接解析元素到数组即可，数组元素对应的类型自动加载
      }
      in.endArray();
      return collection;
    }

    @Override
    public void a(JsonWriter out, Object collection) throws IOException {
      // Bridges the untyped write to the Collection overload; the cast fails for values that are
      // not Collections.
      a(out, (Collection) collection);
    }

    public void a(JsonWriter out, Collection<E> collection) throws IOException {
      if (collection == null) {
        out.nullValue();
        return;
      }

      out.beginArray();
      // Elements are written in the collection's iteration order, so a List keeps its order and a
      // HashSet promises none.
      for (E element : collection) {
        a.a(out, element);
      }
      out.endArray();
    }

    @Override
    public Object b(JsonReader in) throws IOException {
      // Untyped read entry that delegates to the typed a(JsonReader).
      return a(in);
    }
  }
}
