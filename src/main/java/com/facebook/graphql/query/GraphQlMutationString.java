/*
 * Builds a mutation request on top of GraphQlQueryString, with JsonNode as the result class, so
 * the answer stays untyped JSON.
 */
package com.facebook.graphql.query;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.fasterxml.jackson.databind.JsonNode;

/** A GraphQL mutation: a query whose one parameter, "input", is the call's input data. */
public class GraphQlMutationString<I extends GraphQlCallInput> extends GraphQlQueryString<JsonNode> {
  public GraphQlMutationString(String mutationName) {
    super(mutationName, JsonNode.class);
  }

  /**
   * A second call replaces the first input under the same key. The input must not be null, because
   * its values are read at once.
   */
  public final GraphQlMutationString<I> setInput(I input) {
    setParam("input", input.getValues());
    return this;
  }
}
