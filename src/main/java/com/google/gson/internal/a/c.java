/*
 * Converts java.util.Date to and from JSON strings. Reading tries the default-locale date-time
 * format, then the US one, then com.google.gson.internal.a.a.a.a. If all three fail, it throws
 * JsonSyntaxException carrying the text. Writing always uses the US format, so the output does not
 * depend on the device locale.
 */
package com.google.gson.internal.a;

import com.google.gson.JsonSyntaxException;
import com.google.gson.b.a;
import com.google.gson.q;
import com.google.gson.r;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Date;
import java.util.Locale;

public final class c extends q {
  public static final r a_3 = new r() {
    @Override
    public <T> q<T> a(com.google.gson.e gson, a<T> type) {
      // Matches Date.class exactly, so Date subclasses get no adapter here. Each call builds a new
      // c with its own formats.
      return type.a() == Date.class ? (q<T>) new c() : null;
    }
  };

  private final DateFormat b
      = DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT, Locale.US);
  private final DateFormat c
      = DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT);

  /**
   * Synchronized because DateFormat instances are not thread-safe; the writer below locks on the
   * same object.
   */
  private synchronized Date a(String json) {
    try {
      return c.parse(json);
    } catch (ParseException ignored) {
    }
    try {
      return b.parse(json);
    } catch (ParseException ignored) {
    }
    try {
      return com.google.gson.internal.a.a.a.a(json, new ParsePosition(0));
    } catch (ParseException e) {
      throw new JsonSyntaxException(json, e);
    }
  }

  public Date a(JsonReader in) throws IOException {
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }
    return a(in.nextString());
  }

  @Override
  public void a(JsonWriter out, Object value) throws IOException {
    a(out, (Date) value);
  }

  public synchronized void a(JsonWriter out, Date value) throws IOException {
    if (value == null) {
      out.nullValue();
      return;
    }
    String dateFormatAsString = b.format(value);
    out.value(dateFormatAsString);
  }

  @Override
  public Object b(JsonReader in) throws IOException {
    return a(in);
  }
}
