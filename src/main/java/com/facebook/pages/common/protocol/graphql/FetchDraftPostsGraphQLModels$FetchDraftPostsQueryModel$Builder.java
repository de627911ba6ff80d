/*
 * Mutable holder of the query result's admin info and GraphQL object type; both start null and may
 * stay so.
 */
package com.facebook.pages.common.protocol.graphql;

import com.facebook.graphql.enums.GraphQLObjectType;

import javax.annotation.Nullable;

public final class FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$Builder {
    @Nullable
    public FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel adminInfo;
    @Nullable
    public GraphQLObjectType graphqlObjectType;
}
