package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/** A user with the context lines under the name. */
public interface FetchTimelineHeaderGraphQLInterfaces$TimelineContextUserFields extends Parcelable, GraphQLVisitableModel {
}
