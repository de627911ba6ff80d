package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/** A user with the media set of the cover carousel. */
public interface FetchTimelineCoverMediaGraphQLInterfaces$TimelineCoverMediaSet extends Parcelable, GraphQLVisitableModel {
}
