/*
 * Turns a story's id params into a view intent on the story URI, with the feed cache id as an
 * extra.
 */
package com.facebook.groups.treehouse.chrome;

import android.content.Intent;
import android.net.Uri;

import com.facebook.inject.InjectorLike;
import com.facebook.intent.feed.DefaultFeedIntentBuilder;
import com.facebook.ipc.feed.PermalinkStoryIdParams;
import com.facebook.ipc.feed.ViewPermalinkIntentFactory;

import javax.annotation.Nullable;

/** The groups app's story permalink: the view of fb://story/{id}; none for a story without id. */
public class GroupsChromeViewPermalinkIntentFactory implements ViewPermalinkIntentFactory {
  public static GroupsChromeViewPermalinkIntentFactory getInstance(InjectorLike injector) {
    return new GroupsChromeViewPermalinkIntentFactory();
  }

  @Override
  @Nullable
  public Intent createIntent(PermalinkStoryIdParams params) {
    // A story without id gives no intent, so callers must handle null.
    if (params.getStoryId() == null) {
      return null;
    }
    // The id is URI-encoded, so an id a/b becomes a%2Fb and cannot add path segments; the cache id
    // is put as given, null included.
    return new Intent(Intent.ACTION_VIEW, Uri.parse("fb://story/" + Uri.encode(params.getStoryId())))
        .putExtra(DefaultFeedIntentBuilder.EXTRA_STORY_CACHE_ID, params.getCacheId());
  }
}
