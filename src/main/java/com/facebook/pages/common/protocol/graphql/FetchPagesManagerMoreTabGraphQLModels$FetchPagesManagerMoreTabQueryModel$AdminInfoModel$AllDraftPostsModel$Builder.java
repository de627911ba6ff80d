/*
 * Mutable holder with one field, count, which is 0 until assigned.
 */
package com.facebook.pages.common.protocol.graphql;

public final class FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel$AdminInfoModel$AllDraftPostsModel$Builder {
    public int count;
}
