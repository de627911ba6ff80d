/*
 * Marks a locally added comment as still posting or as failed.
 */
package com.facebook.graphql.model;

/** Where a comment shown before the server confirmed it stands. */
public enum FeedOptimisticPublishState {
    POSTING,
    FAILED
}
