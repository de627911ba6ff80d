/*
 * Mutable holder; its single count field is 0 until set.
 */
package com.facebook.pages.common.protocol.graphql;

public final class FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$AllScheduledPostsModel$Builder {
    public int count;
}
