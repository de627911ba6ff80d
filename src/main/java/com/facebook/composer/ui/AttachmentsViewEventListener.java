/*
 * Callbacks the attachments view uses to report taps, moves, removals, edits and replacements.
 * Some callbacks name the attachment itself, others its index in the bound list.
 */
package com.facebook.composer.ui;

import com.facebook.composer.attachments.ComposerAttachment;
import com.facebook.photos.base.tagging.FaceBox;

import javax.annotation.Nullable;

/** Told what the user does to the attachments the composer shows. */
public interface AttachmentsViewEventListener {
  /** A tap to tag the attachment: at the face box, or at the whole photo when null. */
  void onFaceBoxClicked(ComposerAttachment attachment, @Nullable FaceBox faceBox);

  /**
   * ComposerAttachmentsView always passes 0 as to, so a long click moves the attachment to the
   * front.
   */
  void onAttachmentMoved(int from, int to);

  void onAttachmentRemoved(ComposerAttachment attachment);

  /** The attachment at the index changed; committed edits are shown again. */
  void onAttachmentUpdated(int index, ComposerAttachment attachment, boolean committed);

  /** The attachment at the index now shows other media. */
  void onAttachmentReplaced(int index, ComposerAttachment attachment);

  void onAttachmentsViewClicked();
}
