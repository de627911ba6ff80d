/*
 * Binds one JSON name to a model field and reads the value at the parser's current token into it.
 * Scalars and nested models are read by type through readValue; lists are read element by element
 * into an ImmutableList. Nested model types use GlobalAutoGenDeserializerCache, which leads back
 * into FbJsonDeserializer.
 */
package com.facebook.common.json;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.lang.reflect.Field;

import javax.annotation.Nullable;

/**
 * One JSON name's target: a model field, set by reflection (final fields too). A list field also
 * names its element class; its value is read as an ImmutableList.
 */
public class FbJsonField {
  private final Field field;
  @Nullable private final Class<?> elementClass;

  private FbJsonField(Field field, @Nullable Class<?> elementClass) {
    // setAccessible lets private fields, and final instance fields, be written by Field.set.
    field.setAccessible(true);
    this.field = field;
    this.elementClass = elementClass;
  }

  public static FbJsonField jsonField(Field field) {
    return new FbJsonField(field, null);
  }

  public static FbJsonField jsonField(Field field, Class<?> elementClass) {
    return new FbJsonField(field, elementClass);
  }

  /** Reads the value at the parser's current token into this field of the model. */
  public void deserialize(Object model, JsonParser parser, DeserializationContext context)
      throws IOException {
    Object value;
    // JSON null leaves a primitive field at its current value, since a primitive can't hold null;
    // an object field is set to null.
    if (parser.currentToken() == JsonToken.VALUE_NULL) {
      if (field.getType().isPrimitive()) {
        return;
      }
      value = null;
    } else if (elementClass != null) {
      if (parser.currentToken() != JsonToken.START_ARRAY) {
        // A list field expects a JSON array; any other token goes to the context's
        // unexpected-token handling.
        context.handleUnexpectedToken(field.getType(), parser);
      }
      ImmutableList.Builder<Object> list = ImmutableList.builder();
      // Each nextToken moves to the first token of the next element, and a nested reader stops on
      // its element's last token, so the loop keeps in step. Example: [{"a":1},{"a":2}] gives a
      // list of two models.
      while (parser.nextToken() != JsonToken.END_ARRAY) {
        list.add(readValue(elementClass, parser, context));
      }
      value = list.build();
    } else {
      value = readValue(field.getType(), parser, context);
    }
    try {
      // A value that doesn't fit the field's type makes Field.set throw IllegalArgumentException.
      field.set(model, value);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Nested models go through their registered deserializer; other values through Jackson's. */
  private static Object readValue(Class<?> type, JsonParser parser, DeserializationContext context)
      throws IOException {
    // Model types that are registered or annotated use their generated deserializer; anything
    // else, such as String or Integer, is read by Jackson for that type.
    JsonDeserializer<?> deserializer = GlobalAutoGenDeserializerCache.getDeserializer(type);
    return deserializer != null
        ? deserializer.deserialize(parser, context)
        : context.readValue(parser, type);
  }
}
