package com.facebook.graphql.executor;

import com.facebook.graphql.executor.request.MutationRequest;
import com.facebook.graphql.query.GraphQlMutationString;
import com.facebook.graphql.query.GraphQlQueryString;

import java.util.Map;

/** A request for the query executor: the query to send. */
public class GraphQLRequest<T> {
  private final GraphQlQueryString<T> query;

  protected GraphQLRequest(GraphQlQueryString<T> query) {
    this.query = query;
  }

  public static <T> GraphQLRequest<T> of(GraphQlQueryString<T> query) {
    return new GraphQLRequest<>(query);
  }

  public static MutationRequest ofMutation(GraphQlMutationString<?> mutation) {
    return new MutationRequest(mutation);
  }

  /** Sets these parameters on the query, e.g. those another query of the same kind was given. */
  public final GraphQLRequest<T> setParams(Map<String, Object> params) {
    query.getParams().putAll(params);
    return this;
  }

  public final GraphQlQueryString<T> getQuery() {
    return query;
  }
}
