/*
 * Empty interface whose implementers must satisfy both Parcelable and GraphQLVisitableModel
 * through this type.
 */
package com.facebook.pages.common.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface FetchPagesManagerMoreTabGraphQLInterfaces$FetchPagesManagerMoreTabQuery extends Parcelable, GraphQLVisitableModel {
}
