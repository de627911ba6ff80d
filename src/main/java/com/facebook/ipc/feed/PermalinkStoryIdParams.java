/*
 * Immutable pair of nullable identifiers for a story, its id and its cache id; either or both may
 * be null.
 */
package com.facebook.ipc.feed;

import javax.annotation.Nullable;

/** Names the story whose permalink to view: its id and cache id. */
public class PermalinkStoryIdParams {
  @Nullable private final String storyId;
  @Nullable private final String cacheId;

  public PermalinkStoryIdParams(@Nullable String storyId, @Nullable String cacheId) {
    this.storyId = storyId;
    this.cacheId = cacheId;
  }

  @Nullable
  public String getStoryId() {
    return storyId;
  }

  @Nullable
  public String getCacheId() {
    return cacheId;
  }
}
