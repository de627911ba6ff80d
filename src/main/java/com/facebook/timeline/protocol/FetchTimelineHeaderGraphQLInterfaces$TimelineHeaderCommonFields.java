/*
 * Declares getPrimaryKey on top of the Parcelable and visitor contracts; implementations may
 * answer with null, so callers must handle a missing key.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

/** The fields every timeline header user model holds; the id is the primary key. */
public interface FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderCommonFields extends Parcelable, GraphQLVisitableModel {
    @Nullable
    String getPrimaryKey();
}
