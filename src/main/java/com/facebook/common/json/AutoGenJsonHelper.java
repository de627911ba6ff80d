/*
 * Shared writing routines for the generated JSON serializers, plus the registry lookup used by
 * both the serializer and deserializer caches. writeObjectField turns collections into JSON arrays
 * and sends each other value to its registered model serializer, or to Jackson's default when
 * there is none. lookUp loads a model's companion class so that the companion registers itself.
 */
package com.facebook.common.json;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.util.Collection;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * Writers the generated serializers share. A null value writes no field. Nested models, in fields
 * or lists, go through their serializer in FbSerializerProvider; other values through Jackson's.
 */
public class AutoGenJsonHelper {
  /** Jackson hands each serializer a ready provider, so there is nothing to set up in it. */
  public static void prepareProvider(SerializerProvider provider) {
  }

  public static void writeField(JsonGenerator generator, String name, @Nullable String value)
      throws IOException {
    if (value != null) {
      // A null string writes no field, so a reader sees the field as absent rather than null.
      generator.writeStringField(name, value);
    }
  }

  /**
   * Primitives can't be null, so they are always written.
   */
  public static void writeField(JsonGenerator generator, String name, int value)
      throws IOException {
    generator.writeNumberField(name, value);
  }

  public static void writeField(JsonGenerator generator, String name, boolean value)
      throws IOException {
    generator.writeBooleanField(name, value);
  }

  public static void writeObjectField(
      JsonGenerator generator, SerializerProvider provider, String name, @Nullable Object value)
      throws IOException {
    if (value != null) {
      generator.writeFieldName(name);
      writeValue(generator, provider, value);
    }
  }

  @SuppressWarnings("unchecked")
  private static void writeValue(JsonGenerator generator, SerializerProvider provider, Object value)
      throws IOException {
    // Any Collection, sets included, becomes an array, and nested collections become nested
    // arrays: a list of [1,2] and [3] is written as [[1,2],[3]]. Maps are not Collections, so they
    // go through the serializer lookup.
    if (value instanceof Collection) {
      generator.writeStartArray();
      for (Object element : (Collection<?>) value) {
        writeValue(generator, provider, element);
      }
      generator.writeEndArray();
      return;
    }
    // The lookup uses the value's runtime class, not the field's declared type.
    JsonSerializer<Object> serializer =
        (JsonSerializer<Object>) FbSerializerProvider.getSerializer(value.getClass());
    if (serializer != null) {
      serializer.serialize(value, generator, provider);
    } else {
      provider.defaultSerializeValue(value, generator);
    }
  }

  /**
   * A model class's entry in a registry of serializers or deserializers. Each registers itself when
   * its class loads, so a missing one is loaded from the companion class the model names.
   */
  @Nullable
  static <V> V lookUp(Map<Class<?>, V> registry, Class<?> modelClass, @Nullable Class<?> companion) {
    // Class.forName with initialize set to true runs the companion's static initializers, which is
    // where it registers. A class already initialized is not run again, so get can still return
    // null.
    if (!registry.containsKey(modelClass) && companion != null) {
      try {
        // Uses the companion's own class loader, so the class resolves where the annotation found
        // it.
        Class.forName(companion.getName(), true, companion.getClassLoader());
      } catch (ClassNotFoundException e) {
        // A companion that the annotation names but that can't be found at runtime is a setup
        // error, reported unchecked.
        throw new IllegalStateException(e);
      }
    }
    return registry.get(modelClass);
  }
}
