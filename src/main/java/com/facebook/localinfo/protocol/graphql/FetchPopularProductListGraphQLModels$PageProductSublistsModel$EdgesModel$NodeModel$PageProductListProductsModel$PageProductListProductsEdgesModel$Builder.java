/*
 * Mutable holder for one product edge, whose node is a full PageProductModel once assigned.
 */
package com.facebook.localinfo.protocol.graphql;

import javax.annotation.Nullable;

public final class FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel$PageProductListProductsModel$PageProductListProductsEdgesModel$Builder {
    @Nullable
    public PopularProductFragmentsModels$PageProductModel node;
}
