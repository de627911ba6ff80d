package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/** The user fields the navigation tiles use. */
public interface FetchTimelineHeaderGraphQLInterfaces$TimelineBasicNavtileUserFields extends Parcelable, GraphQLVisitableModel {
}
