/*
 * A stateless factory for feed intents. A story intent carries an encoded story id in its URI and
 * the story's cache id as an extra.
 */
package com.facebook.intent.feed;

import android.content.Intent;
import android.net.Uri;

import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;

/** Builds feed intents; a story's is the view of its permalink, fb://story/{id}. */
public class DefaultFeedIntentBuilder implements IFeedIntentBuilder {
  public static final String EXTRA_STORY_CACHE_ID = "story_cache_id";

  public static IFeedIntentBuilder getInstance(InjectorLike injector) {
    // The injector is unused, and every call returns a new builder.
    return new DefaultFeedIntentBuilder();
  }

  @Override
  public Intent getIntentForStory(GraphQLStory story) {
    // Uri.encode escapes characters such as '/' in the id, so it stays a single path segment.
    return new Intent(Intent.ACTION_VIEW, Uri.parse("fb://story/" + Uri.encode(story.getId())))
        .putExtra(EXTRA_STORY_CACHE_ID, story.getCacheId());
  }
}
