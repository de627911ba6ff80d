/*
 * Mutable holder for a product lists model; edges starts null, unlike the non-null edges that the
 * interface promises.
 */
package com.facebook.localinfo.protocol.graphql;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public final class FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel$Builder {
    @Nullable
    public ImmutableList<FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel$EdgesModel> edges;
}
