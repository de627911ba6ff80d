package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/** The full header of a user. */
public interface FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFullUserPlutoniumFields extends Parcelable, GraphQLVisitableModel {
}
