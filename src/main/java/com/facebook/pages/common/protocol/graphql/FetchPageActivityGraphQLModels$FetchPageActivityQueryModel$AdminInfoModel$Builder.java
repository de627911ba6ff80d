/*
 * Mutable holder for building an admin info value. The four nested models and the description
 * string may stay null, and canViewerPromoteForPageLikes defaults to false. No method copies or
 * checks these fields, so whatever a caller assigns is what the holder carries.
 */
package com.facebook.pages.common.protocol.graphql;

import javax.annotation.Nullable;

public final class FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$Builder {
    @Nullable
    public FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$AllDraftPostsModel allDraftPosts;
    @Nullable
    public FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$AllScheduledPostsModel allScheduledPosts;
    @Nullable
    public FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$BoostedPageLikePromotionInfoModel boostedPageLikePromotionInfo;
    @Nullable
    public String boostedPageLikePromotionStatusDescription;
    public boolean canViewerPromoteForPageLikes;
    @Nullable
    public FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$PageInsightsSummaryModel pageInsightsSummary;
}
