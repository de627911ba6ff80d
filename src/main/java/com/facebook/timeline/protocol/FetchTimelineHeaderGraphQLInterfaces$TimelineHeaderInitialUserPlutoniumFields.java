package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/** The header of a user as first shown, before the full one loads. */
public interface FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderInitialUserPlutoniumFields extends Parcelable, GraphQLVisitableModel {
}
