/*
 * Adds a single getPrimaryKey accessor to the Parcelable and visitable contracts; its @Nullable
 * mark means callers must allow for no key.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

/** The album of a profile photo; its id is the primary key. */
public interface FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderProfilePhotoFields$Album extends Parcelable, GraphQLVisitableModel {
    @Nullable
    String getPrimaryKey();
}
