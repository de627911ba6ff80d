/*
 * Forwards every future call to the executor's task; since the constructor is package-private,
 * only classes in this package create one.
 */
package com.facebook.graphql.executor;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;

/** The pending answer to a query sent by {@link GraphQLQueryExecutor}. */
public class GraphQLQueryFuture<T>
    extends ForwardingListenableFuture.SimpleForwardingListenableFuture<GraphQLResult<T>> {
  GraphQLQueryFuture(ListenableFuture<GraphQLResult<T>> delegate) {
    super(delegate);
  }
}
