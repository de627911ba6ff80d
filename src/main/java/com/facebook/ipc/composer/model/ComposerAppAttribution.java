/*
 * Immutable record of the app behind a post: a required id plus an optional name and metadata
 * string, all set once in the constructor.
 */
package com.facebook.ipc.composer.model;

import javax.annotation.Nullable;

/** The app a post is shared from: its id, its name once fetched, and what the app sent along. */
public class ComposerAppAttribution {
  private final String appId;
  @Nullable private final String appName;
  @Nullable private final String appMetadata;

  public ComposerAppAttribution(String appId) {
    // The short form leaves name and metadata null, so callers of those getters must allow for
    // null.
    this(appId, null, null);
  }

  public ComposerAppAttribution(String appId, @Nullable String appName, @Nullable String appMetadata) {
    this.appId = appId;
    this.appName = appName;
    this.appMetadata = appMetadata;
  }

  public String getAppId() {
    return appId;
  }

  @Nullable
  public String getAppName() {
    return appName;
  }

  @Nullable
  public String getAppMetadata() {
    return appMetadata;
  }
}
