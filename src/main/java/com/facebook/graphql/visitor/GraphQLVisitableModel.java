/*
 * The model side of the visitor pair; a model calls back into GraphQLModelVisitor.
 */
package com.facebook.graphql.visitor;

/** A model that hands itself, then its child models in field order, to a visitor. */
public interface GraphQLVisitableModel {
  void accept(GraphQLModelVisitor visitor);
}
