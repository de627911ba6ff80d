/*
 * Holds a comment that is being posted as an immutable value: the feedback id, the legacy API post
 * id and the typed text, each final and set once.
 */
package com.facebook.ufiservices.cache;

/** A comment the viewer has typed and posts: the feedback and post it goes on, and its text. */
public class PendingCommentInputEntry {
  public final String feedbackId;
  public final String legacyApiPostId;
  public final String text;

  public PendingCommentInputEntry(String feedbackId, String legacyApiPostId, String text) {
    this.feedbackId = feedbackId;
    this.legacyApiPostId = legacyApiPostId;
    this.text = text;
  }
}
