/*
 * Holds the admin info model, an object type value and a review flag. The references start at
 * null, and shouldShowReviewsOnProfile starts at false.
 */
package com.facebook.pages.common.protocol.graphql;

import com.facebook.graphql.enums.GraphQLObjectType;

import javax.annotation.Nullable;

public final class FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel$Builder {
    @Nullable
    public FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel$AdminInfoModel adminInfo;
    @Nullable
    public GraphQLObjectType graphqlObjectType;
    public boolean shouldShowReviewsOnProfile;
}
