/*
 * Declares nothing itself; it only combines Parcelable and GraphQLVisitableModel into one type for
 * implementing models.
 */
package com.facebook.pages.common.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface FetchPagesManagerMoreTabGraphQLInterfaces$FetchPagesManagerMoreTabQuery$AdminInfo$AllDraftPosts extends Parcelable, GraphQLVisitableModel {
}
