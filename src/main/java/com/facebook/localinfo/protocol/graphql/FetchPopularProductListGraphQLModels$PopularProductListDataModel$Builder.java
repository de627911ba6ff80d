/*
 * Mutable holder for the whole query result: its GraphQL object type, the popular products block
 * and the product lists, all nullable public fields.
 */
package com.facebook.localinfo.protocol.graphql;

import com.facebook.graphql.enums.GraphQLObjectType;

import javax.annotation.Nullable;

public final class FetchPopularProductListGraphQLModels$PopularProductListDataModel$Builder {
    @Nullable
    public GraphQLObjectType graphqlObjectType;
    @Nullable
    public PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel popularAtProducts;
    @Nullable
    public FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel pageProductLists;
}
