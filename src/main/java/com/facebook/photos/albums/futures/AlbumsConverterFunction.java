/*
 * Adapts a typed query result into an operation result by taking the connection's album nodes. One
 * shared, stateless instance serves all callers.
 */
package com.facebook.photos.albums.futures;

import com.facebook.fbservice.service.OperationResult;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.model.GraphQLAlbumsConnection;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;

/** Turns an album list query's answer into a result that holds the list of its albums. */
public class AlbumsConverterFunction
    implements Function<GraphQLResult<GraphQLAlbumsConnection>, OperationResult> {
  private static final AlbumsConverterFunction INSTANCE = new AlbumsConverterFunction();

  public static Lazy<AlbumsConverterFunction> getLazy(InjectorLike injector) {
    // Every get returns the same instance, so nothing is built on first use.
    return () -> INSTANCE;
  }

  @Override
  public OperationResult apply(GraphQLResult<GraphQLAlbumsConnection> result) {
    // Copies the nodes into an immutable list, so later changes to the response's list do not
    // reach the result.
    return new OperationResult(ImmutableList.copyOf(result.getData().getNodes()));
  }
}
