/*
 * Mutable holder for building an AllProducts model; pageProductLists stays null until it is
 * assigned.
 */
package com.facebook.localinfo.protocol.graphql;

import javax.annotation.Nullable;

public final class FetchPopularProductListGraphQLModels$AllProductsModel$Builder {
    @Nullable
    public FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel pageProductLists;
}
