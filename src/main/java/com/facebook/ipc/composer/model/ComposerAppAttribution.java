package com.facebook.ipc.composer.model;

/** The app a post is shared from. */
public class ComposerAppAttribution {
  private final String appId;

  public ComposerAppAttribution(String appId) {
    this.appId = appId;
  }

  public String getAppId() {
    return appId;
  }
}
