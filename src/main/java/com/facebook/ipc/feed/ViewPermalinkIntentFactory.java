/*
 * A single-method contract that turns story identifiers into an Android Intent; callers have to
 * handle a null result.
 */
package com.facebook.ipc.feed;

import android.content.Intent;

import javax.annotation.Nullable;

/** Makes the intent that views a story's permalink; null when there is none to view. */
public interface ViewPermalinkIntentFactory {
  @Nullable
  Intent createIntent(PermalinkStoryIdParams params);
}
