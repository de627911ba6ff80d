/*
 * Holds static preference keys for the feed, each built under one shared prefix.
 */
package com.facebook.feed.prefs.keys;

import com.facebook.prefs.shared.PrefKey;

/** The feed's preference keys. */
public class FeedPrefKeys {
  /**
   * Root key; others extend it, so they share its path.
   */
  public static final PrefKey FEED_PREFIX = new PrefKey("/feed/");
  /** Whether a story's feedback opens in a flyout (true, the default) or on its permalink. */
  public static final PrefKey FLYOUT_ENABLED = FEED_PREFIX.extend("flyout_enabled");
}
