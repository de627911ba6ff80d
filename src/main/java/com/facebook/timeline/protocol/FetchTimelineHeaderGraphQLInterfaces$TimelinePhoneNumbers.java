package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/** A user's phone numbers. */
public interface FetchTimelineHeaderGraphQLInterfaces$TimelinePhoneNumbers extends Parcelable, GraphQLVisitableModel {
}
