/*
 * Parses a page's attribution source from its JSON name, ignoring case.
 */
package com.facebook.graphql.enums;

import com.fasterxml.jackson.annotation.JsonCreator;

import javax.annotation.Nullable;

/**
 * Where a page's vertex attribution comes from. The server's values are not in the code, so these
 * are chosen; any other value reads as UNSET_OR_UNRECOGNIZED_ENUM_VALUE.
 */
public enum GraphQLAttributionSource {
  UNSET_OR_UNRECOGNIZED_ENUM_VALUE,
  WIKIPEDIA,
  PAGE,
  USER;

  @JsonCreator
  @Nullable
  public static GraphQLAttributionSource fromString(@Nullable String value) {
    // Null passes through as null, unlike an unknown name, which gives
    // UNSET_OR_UNRECOGNIZED_ENUM_VALUE; "page" and "PAGE" both give PAGE.
    if (value == null) {
      return null;
    }
    for (GraphQLAttributionSource source : values()) {
      if (source.name().equalsIgnoreCase(value)) {
        return source;
      }
    }
    return UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  }
}
