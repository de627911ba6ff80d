/*
 * Callback that carries a new minutiae object from the minutiae page attachment controller to the
 * composer.
 */
package com.facebook.composer.feedattachment;

import com.facebook.composer.minutiae.model.MinutiaeObject;

/** Told when the minutiae page attachment changes the minutiae. */
public interface MinutiaeSimplePageComposerAttachmentController$Callback {
  void onMinutiaeObjectChanged(MinutiaeObject minutiaeObject);
}
