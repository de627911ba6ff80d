/*
 * Callback fired when the remove button on the share attachment is tapped.
 */
package com.facebook.composer.feedattachment;

/** Told when the user removes the shared link. */
public interface ShareComposerAttachmentController$Callback {
  void onRemoveAttachment();
}
