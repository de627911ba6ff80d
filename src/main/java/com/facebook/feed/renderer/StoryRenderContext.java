/*
 * Each constant carries a fixed module string, read through the public final field.
 */
package com.facebook.feed.renderer;

/** Where a story is shown, with the analytics module that events from there name. */
public enum StoryRenderContext {
  NEWSFEED("native_newsfeed");

  public final String analyticModule;

  StoryRenderContext(String analyticModule) {
    this.analyticModule = analyticModule;
  }
}
