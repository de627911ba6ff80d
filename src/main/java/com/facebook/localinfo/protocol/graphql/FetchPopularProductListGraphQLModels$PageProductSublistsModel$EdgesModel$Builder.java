/*
 * Mutable holder for one sublist edge; its node field starts out null.
 */
package com.facebook.localinfo.protocol.graphql;

import javax.annotation.Nullable;

public final class FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$Builder {
    @Nullable
    public FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel node;
}
