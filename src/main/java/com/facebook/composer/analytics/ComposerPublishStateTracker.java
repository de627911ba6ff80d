/*
 * The publish state is fixed: getState always returns "not_published".
 */
package com.facebook.composer.analytics;

/** Where the composer's post stands in publishing; it is not published while being composed. */
public class ComposerPublishStateTracker {
  public String getState() {
    return "not_published";
  }
}
