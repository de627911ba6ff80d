/*
 * Registry of the generated serializers by model class, filled by registerSerializer and read by
 * AutoGenJsonHelper when it writes nested values.
 */
package com.facebook.common.json;

import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

/** The generated serializers, by model class; each registers itself when its class loads. */
public class FbSerializerProvider {
  /**
   * A concurrent map, since registrations run during class loading on whichever thread first
   * touches a model.
   */
  private static final Map<Class<?>, JsonSerializer<?>> serializers = new ConcurrentHashMap<>();

  public static void registerSerializer(Class<?> modelClass, JsonSerializer<?> serializer) {
    // A second registration for the same class replaces the first.
    serializers.put(modelClass, serializer);
  }

  /**
   * The serializer of a model class, loading the one its @JsonSerialize names if none has
   * registered yet; null for a class without one.
   */
  @Nullable
  public static JsonSerializer<?> getSerializer(Class<?> modelClass) {
    // A class without @JsonSerialize gives no companion, so only a serializer that has already
    // registered can be found for it.
    JsonSerialize annotation = modelClass.getAnnotation(JsonSerialize.class);
    return AutoGenJsonHelper.lookUp(
        serializers, modelClass, annotation == null ? null : annotation.using());
  }
}
