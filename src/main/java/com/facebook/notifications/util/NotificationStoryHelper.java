/*
 * Gives the link that a notification's story points at. getInstance ignores the injector and
 * builds a new helper on every call, and the helper keeps no state.
 */
package com.facebook.notifications.util;

import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;

/** Reads what a notification's story opens. */
public class NotificationStoryHelper {
  public static NotificationStoryHelper getInstance(InjectorLike injector) {
    return new NotificationStoryHelper();
  }

  /** The URI that the notification opens: its story's link, or null when it has none. */
  @Nullable
  public String getLaunchUri(GraphQLStory story) {
    return story.getUrlString();
  }
}
