/*
 * Read-only queries the quick camera makes about the composer's current post.
 */
package com.facebook.composer.activity;

/** What the quick camera reads from the composer. */
public interface ComposerQuickCamFragment$DataProvider {
  boolean hasMedia();

  String getStatusText();
}
