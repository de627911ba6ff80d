/*
 * Marker for a life event fields model: parcelable and GraphQL-visitable, with no methods of its
 * own.
 */
package com.facebook.composer.lifeevent.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface FetchLifeEventComposerDataGraphQLInterfaces$LifeEventFields extends Parcelable, GraphQLVisitableModel {
}
