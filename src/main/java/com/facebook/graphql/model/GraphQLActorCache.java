/*
 * Supplies the viewer as an actor; the result may be null.
 */
package com.facebook.graphql.model;

import javax.annotation.Nullable;

/** Knows the viewer, as the actor that the viewer's likes and comments show. */
public interface GraphQLActorCache {
    @Nullable
    GraphQLActor getViewerAsActor();
}
