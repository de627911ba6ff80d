/*
 * Mutable holder of one edge's story node, which may be left null.
 */
package com.facebook.pages.common.protocol.graphql;

import com.facebook.graphql.model.GraphQLStory;

import javax.annotation.Nullable;

public final class FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel$EdgesModel$Builder {
    @Nullable
    public GraphQLStory node;
}
