package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/** The header fields that only a user, not a page, has. */
public interface FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderUserOnlyFields extends Parcelable, GraphQLVisitableModel {
}
