/*
 * A single-method callback, so a lambda can act as the visitor.
 */
package com.facebook.graphql.visitor;

/** Walks a model tree: a model's children are visited only when visit returns true for it. */
public interface GraphQLModelVisitor {
  boolean visit(GraphQLVisitableModel model);
}
