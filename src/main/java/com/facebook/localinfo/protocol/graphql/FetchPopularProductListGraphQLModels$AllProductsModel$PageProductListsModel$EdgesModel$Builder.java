/*
 * Mutable holder for one product list edge; node stays null unless it is assigned before building.
 */
package com.facebook.localinfo.protocol.graphql;

import javax.annotation.Nullable;

public final class FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel$EdgesModel$Builder {
    @Nullable
    public FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel$EdgesModel$NodeModel node;
}
