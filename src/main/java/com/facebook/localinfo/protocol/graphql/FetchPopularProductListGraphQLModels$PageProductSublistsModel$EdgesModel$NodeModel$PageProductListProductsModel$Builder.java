/*
 * Mutable holder for the products inside a sublist; edges starts null, although the matching
 * interface declares its edges non-null.
 */
package com.facebook.localinfo.protocol.graphql;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public final class FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel$PageProductListProductsModel$Builder {
    @Nullable
    public ImmutableList<FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel$PageProductListProductsModel$PageProductListProductsEdgesModel> edges;
}
