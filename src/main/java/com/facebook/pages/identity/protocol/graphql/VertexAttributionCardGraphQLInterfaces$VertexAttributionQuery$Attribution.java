/*
 * A marker joining Parcelable and GraphQLVisitableModel; it declares no methods beyond those two.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface VertexAttributionCardGraphQLInterfaces$VertexAttributionQuery$Attribution extends Parcelable, GraphQLVisitableModel {
}
