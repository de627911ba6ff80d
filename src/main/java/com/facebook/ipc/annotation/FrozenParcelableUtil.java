/*
 * Reflective helpers around FrozenParcelable. Reading calls the type's private Parcel constructor,
 * and writing delegates to writeFrozenToParcel. The two sides must agree on field order.
 */
package com.facebook.ipc.annotation;

import android.os.Parcel;

import java.lang.reflect.Constructor;

public class FrozenParcelableUtil {
  /** Makes a T with its private (Parcel) constructor, which reads the whole layout itself. */
  public static <T> T readFromParcel(Parcel parcel, Class<T> type) {
    try {
      Constructor<T> constructor = type.getDeclaredConstructor(Parcel.class);
      // The Parcel constructor is private, so it is not reachable without setAccessible.
      constructor.setAccessible(true);
      return constructor.newInstance(parcel);
    } catch (ReflectiveOperationException e) {
      // A missing Parcel constructor, or one that throws, ends up here with the reflective
      // exception as the cause.
      throw new IllegalStateException("cannot read " + type.getName() + " from a parcel", e);
    }
  }

  public static void writeToParcel(Parcel parcel, int flags, FrozenParcelable value) {
    value.writeFrozenToParcel(parcel, flags);
  }
}
