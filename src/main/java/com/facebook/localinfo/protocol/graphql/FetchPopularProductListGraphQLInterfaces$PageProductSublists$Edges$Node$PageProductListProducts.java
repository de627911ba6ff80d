/*
 * Products inside one sublist, as a non-null list of edges whose nodes are the products; the list
 * can be iterated freely, but each edge's node needs a null check.
 */
package com.facebook.localinfo.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;

public interface FetchPopularProductListGraphQLInterfaces$PageProductSublists$Edges$Node$PageProductListProducts extends Parcelable, GraphQLVisitableModel {
    @Nonnull
    ImmutableList<? extends FetchPopularProductListGraphQLInterfaces$PageProductSublists$Edges$Node$PageProductListProducts$PageProductListProductsEdges> edges();
}
