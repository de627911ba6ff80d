/*
 * Registry of the generated deserializers by model class, filled by registerDeserializer and read
 * by FbJsonField when it reads nested values.
 */
package com.facebook.common.json;

import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

/** The generated deserializers, by model class; each registers itself when its class loads. */
public class GlobalAutoGenDeserializerCache {
  /**
   * A concurrent map, since registrations run during class loading on whichever thread first
   * touches a model.
   */
  private static final Map<Class<?>, JsonDeserializer<?>> deserializers = new ConcurrentHashMap<>();

  public static void registerDeserializer(Class<?> modelClass, JsonDeserializer<?> deserializer) {
    // A second registration for the same class replaces the first.
    deserializers.put(modelClass, deserializer);
  }

  /**
   * The deserializer of a model class, loading the one its @JsonDeserialize names if none has
   * registered yet; null for a class without one.
   */
  @Nullable
  public static JsonDeserializer<?> getDeserializer(Class<?> modelClass) {
    // A class without @JsonDeserialize gives no companion, so only a deserializer that has already
    // registered can be found; otherwise Jackson reads the value.
    JsonDeserialize annotation = modelClass.getAnnotation(JsonDeserialize.class);
    return AutoGenJsonHelper.lookUp(
        deserializers, modelClass, annotation == null ? null : annotation.using());
  }
}
