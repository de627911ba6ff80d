/*
 * Read-only view of the composer state the minutiae page attachment controller consults: the
 * current minutiae, status text, tags, edit photos, share params, composer type and edit-tag flag.
 */
package com.facebook.composer.feedattachment;

import com.facebook.composer.minutiae.model.MinutiaeObject;
import com.facebook.ipc.composer.intent.ComposerShareParams;
import com.facebook.ipc.composer.model.ComposerType;

/** What the minutiae page attachment reads from the composer. */
public interface MinutiaeSimplePageComposerAttachmentController$DataProvider {
  MinutiaeObject getMinutiaeObject();

  String getStatusText();

  boolean hasTaggedUsers();

  boolean hasEditPhotos();

  ComposerShareParams getShareParams();

  ComposerType getComposerType();

  boolean isEditTagEnabled();
}
