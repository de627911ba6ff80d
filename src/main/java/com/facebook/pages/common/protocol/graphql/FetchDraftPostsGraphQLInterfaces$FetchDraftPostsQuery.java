/*
 * Marks the draft-posts query result as parcelable and GraphQL-visitable, adding no methods.
 */
package com.facebook.pages.common.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface FetchDraftPostsGraphQLInterfaces$FetchDraftPostsQuery extends Parcelable, GraphQLVisitableModel {
}
