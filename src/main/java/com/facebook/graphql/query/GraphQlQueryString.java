/*
 * Holds what a query needs to be sent: its name, its result class, and a parameter map that
 * subclasses fill through setParam.
 */
package com.facebook.graphql.query;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A GraphQL query as the client sends it: the query's name, its parameters, and the model class
 * that the answer's data parses into. Generated query classes add the setters of their parameters.
 */
public class GraphQlQueryString<T> {
  private final String queryName;
  private final Class<T> resultClass;
  /**
   * Keeps parameters in the order they were first set. Setting a name again replaces its value but
   * keeps its position.
   */
  private final Map<String, Object> params = new LinkedHashMap<>();

  public GraphQlQueryString(String queryName, Class<T> resultClass) {
    this.queryName = queryName;
    this.resultClass = resultClass;
  }

  public final String getQueryName() {
    return queryName;
  }

  public final Class<T> getResultClass() {
    return resultClass;
  }

  /**
   * Returns the map itself, not a copy, so a caller that holds it sees later setParam calls.
   */
  public final Map<String, Object> getParams() {
    return params;
  }

  protected final void setParam(String name, Object value) {
    params.put(name, value);
  }
}
