/*
 * Mutable holder for one sublist node: a name and its products container, each null until set.
 */
package com.facebook.localinfo.protocol.graphql;

import javax.annotation.Nullable;

public final class FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel$Builder {
    @Nullable
    public String name;
    @Nullable
    public FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel$PageProductListProductsModel pageProductListProducts;
}
