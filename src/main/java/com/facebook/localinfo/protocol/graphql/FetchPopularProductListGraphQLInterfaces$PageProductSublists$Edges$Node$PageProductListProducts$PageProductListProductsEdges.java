/*
 * Leaf edge of the tree, holding one PageProduct fragment as its node; the node may be null.
 */
package com.facebook.localinfo.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchPopularProductListGraphQLInterfaces$PageProductSublists$Edges$Node$PageProductListProducts$PageProductListProductsEdges extends Parcelable, GraphQLVisitableModel {
    @Nullable
    PopularProductFragmentsInterfaces$PageProduct node();
}
