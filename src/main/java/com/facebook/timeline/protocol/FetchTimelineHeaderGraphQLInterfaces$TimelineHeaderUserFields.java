package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/** The header fields of a user. */
public interface FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderUserFields extends Parcelable, GraphQLVisitableModel {
}
