/*
 * Turns a story into the Intent that opens it.
 */
package com.facebook.intent.feed;

import android.content.Intent;

import com.facebook.graphql.model.GraphQLStory;

/** Builds the intents that open feed screens. */
public interface IFeedIntentBuilder {
  Intent getIntentForStory(GraphQLStory story);
}
