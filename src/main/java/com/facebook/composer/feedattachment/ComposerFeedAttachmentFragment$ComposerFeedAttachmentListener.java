/*
 * Callback that ShareComposerAttachmentController fires on every refresh.
 */
package com.facebook.composer.feedattachment;

/** Told when the post's attachment changes. */
public interface ComposerFeedAttachmentFragment$ComposerFeedAttachmentListener {
  void onAttachmentChanged();
}
