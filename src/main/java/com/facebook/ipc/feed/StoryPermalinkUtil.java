/*
 * One static helper that returns a story's target profile straight from GraphQLStory.getTo, adding
 * no checks of its own.
 */
package com.facebook.ipc.feed;

import com.facebook.graphql.model.GraphQLProfile;
import com.facebook.graphql.model.GraphQLStory;

import javax.annotation.Nullable;

/** What a story's permalink rests on. */
public class StoryPermalinkUtil {
  /** The profile that the story is posted to (a group, for a group's story), or null. */
  @Nullable
  public static GraphQLProfile getStoryOwner(GraphQLStory story) {
    // story must be non-null; a null story throws NullPointerException here.
    return story.getTo();
  }
}
