package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/** The header fields of a user with the context lines. */
public interface FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderUserFieldsWithContext extends Parcelable, GraphQLVisitableModel {
}
