package com.facebook.pages.common.protocol.graphql;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Holds a connection's count, edges list and page info as public mutable fields. The count starts
 * at 0, and edges and pageInfo start null and may stay so.
 */
public final class FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel$Builder {
    public int count;
    @Nullable
    public ImmutableList<FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel$EdgesModel> edges;
    @Nullable
    public FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel$PageInfoModel pageInfo;
}
