/*
 * Base of the mutation inputs: subclass setters store values by name, and getValues hands them out
 * in insertion order.
 */
package com.facebook.graphql.calls;

import java.util.LinkedHashMap;
import java.util.Map;

/** The input data of a GraphQL mutation: named values, sent as one JSON object. */
public class GraphQlCallInput {
  private final Map<String, Object> values = new LinkedHashMap<>();

  protected final void put(String name, Object value) {
    // Setting a name again replaces its value but keeps its first position.
    values.put(name, value);
  }

  /**
   * Returns the live map, not a copy.
   */
  public final Map<String, Object> getValues() {
    return values;
  }
}
