/*
 * Mutable holder whose only field, count, stays 0 until assigned.
 */
package com.facebook.pages.common.protocol.graphql;

public final class FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$AllDraftPostsModel$Builder {
    public int count;
}
