/*
 * Mutable holder for a sublists model; edges is a public field that stays null until a caller
 * assigns it.
 */
package com.facebook.localinfo.protocol.graphql;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public final class FetchPopularProductListGraphQLModels$PageProductSublistsModel$Builder {
    @Nullable
    public ImmutableList<FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel> edges;
}
