/*
 * Mutable holder for one product list node, with a name and its sublists, both null until
 * assigned.
 */
package com.facebook.localinfo.protocol.graphql;

import javax.annotation.Nullable;

public final class FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel$EdgesModel$NodeModel$Builder {
    @Nullable
    public String name;
    @Nullable
    public FetchPopularProductListGraphQLModels$PageProductSublistsModel pageProductListSublists;
}
