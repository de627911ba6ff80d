package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/** A user with the context lines the header shows first. */
public interface FetchTimelineHeaderGraphQLInterfaces$TimelineHighQualityContextUserFields extends Parcelable, GraphQLVisitableModel {
}
