/*
 * Each public method picks a screen name and lets groupIntent build the view intent on the group's
 * URI. It then adds extras: the notification and admin flags, or the story's feed cache id for a
 * permalink.
 */
package com.facebook.groups.treehouse.mall;

import android.content.Intent;
import android.net.Uri;

import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;
import com.facebook.intent.feed.DefaultFeedIntentBuilder;

/**
 * Builds the intents of a group's screens in the groups app (its "mall"): the views of
 * fb://group/{id}/… URIs.
 */
public class TreehouseMallIntentBuilder {
  /**
   * Extra keys of the two boolean flags, public so the receiving side can read the same strings.
   */
  public static final String EXTRA_FROM_NOTIFICATION = "from_notification";
  public static final String EXTRA_VIEWER_IS_ADMIN = "viewer_is_admin";

  /**
   * The builder keeps no state, so a new instance per call is enough.
   */
  public static TreehouseMallIntentBuilder getInstance(InjectorLike injector) {
    return new TreehouseMallIntentBuilder();
  }

  public Intent buildReportedPostsIntent(String groupId, boolean fromNotification, boolean viewerIsAdmin) {
    return groupIntent(groupId, "reported_posts")
        .putExtra(EXTRA_FROM_NOTIFICATION, fromNotification)
        .putExtra(EXTRA_VIEWER_IS_ADMIN, viewerIsAdmin);
  }

  public Intent buildPendingPostsIntent(String groupId, boolean fromNotification, boolean viewerIsAdmin) {
    return groupIntent(groupId, "pending_posts")
        .putExtra(EXTRA_FROM_NOTIFICATION, fromNotification)
        .putExtra(EXTRA_VIEWER_IS_ADMIN, viewerIsAdmin);
  }

  /**
   * Join requests carry only the notification flag, with no admin flag.
   */
  public Intent buildJoinRequestsIntent(String groupId, boolean fromNotification) {
    return groupIntent(groupId, "join_requests").putExtra(EXTRA_FROM_NOTIFICATION, fromNotification);
  }

  /** The story's permalink inside its group. */
  public Intent buildGroupPermalinkIntent(String groupId, GraphQLStory story) {
    // Only the story id is encoded, not the screen prefix: story id s:1 ends the path as
    // permalink/s%3A1.
    return groupIntent(groupId, "permalink/" + Uri.encode(story.getId()))
        .putExtra(DefaultFeedIntentBuilder.EXTRA_STORY_CACHE_ID, story.getCacheId());
  }

  private static Intent groupIntent(String groupId, String screen) {
    // The group id is encoded but the screen is not, so a screen name may hold its own slashes.
    return new Intent(Intent.ACTION_VIEW, Uri.parse("fb://group/" + Uri.encode(groupId) + "/" + screen));
  }
}
