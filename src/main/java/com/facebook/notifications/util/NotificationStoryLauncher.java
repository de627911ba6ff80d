/*
 * NotificationsView invokes this once per row tap with the tapped story and ignores the returned
 * flag.
 */
package com.facebook.notifications.util;

import android.content.Context;

import com.facebook.graphql.model.GraphQLStory;

/** Opens what a tapped notification's story points at; false when there is nothing to open. */
public interface NotificationStoryLauncher {
  boolean launchStory(Context context, GraphQLStory story);
}
