/*
 * Holds only count, which starts at 0 until a caller sets it.
 */
package com.facebook.pages.common.protocol.graphql;

public final class FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel$AdminInfoModel$AllScheduledPostsModel$Builder {
    public int count;
}
