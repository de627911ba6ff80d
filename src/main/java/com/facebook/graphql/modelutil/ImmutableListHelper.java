/*
 * Turns a nullable list into an ImmutableList through Guava's copyOf, passing null straight
 * through rather than making an empty list.
 */
package com.facebook.graphql.modelutil;

import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;

public class ImmutableListHelper {
  /** An immutable copy of a list read from a parcel or a flat buffer; null stays null. */
  @Nullable
  public static <T> ImmutableList<T> toImmutableList(@Nullable List<? extends T> list) {
    return list == null ? null : ImmutableList.copyOf(list);
  }
}
