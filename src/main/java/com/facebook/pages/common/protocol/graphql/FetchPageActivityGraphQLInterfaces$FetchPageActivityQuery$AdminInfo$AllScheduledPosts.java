/*
 * Declares no methods; it only groups Parcelable and GraphQLVisitableModel under one type that
 * models can implement.
 */
package com.facebook.pages.common.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface FetchPageActivityGraphQLInterfaces$FetchPageActivityQuery$AdminInfo$AllScheduledPosts extends Parcelable, GraphQLVisitableModel {
}
