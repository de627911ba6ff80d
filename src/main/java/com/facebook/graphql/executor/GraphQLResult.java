/*
 * Holds the parsed data of one answer, fixed at construction.
 */
package com.facebook.graphql.executor;

import javax.annotation.Nullable;

/** The answer to a query: its data, parsed into the query's model class (null when none). */
public class GraphQLResult<T> {
  @Nullable private final T data;

  public GraphQLResult(@Nullable T data) {
    this.data = data;
  }

  @Nullable
  public T getData() {
    return data;
  }
}
