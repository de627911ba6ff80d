/*
 * Wraps a mutation string as a request typed to JsonNode, so the executor's result for it holds
 * the mutation's data as a JSON tree.
 */
package com.facebook.graphql.executor.request;

import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.query.GraphQlMutationString;
import com.fasterxml.jackson.databind.JsonNode;

/** A request that changes data on the server; its answer is the mutation's raw JSON data. */
public class MutationRequest extends GraphQLRequest<JsonNode> {
  public MutationRequest(GraphQlMutationString<?> mutation) {
    super(mutation);
  }
}
