/*
 * Writes the minutiae object chosen in the attachment controller back into the fragment's current
 * composition, the same object $40 reads from, so the controller's next getMinutiaeObject() call
 * sees the change.
 */
package com.facebook.composer.activity;

import com.facebook.composer.feedattachment.MinutiaeSimplePageComposerAttachmentController$Callback;
import com.facebook.composer.minutiae.model.MinutiaeObject;

class ComposerFragment$41 implements MinutiaeSimplePageComposerAttachmentController$Callback {
   final ComposerFragment fragment;

   ComposerFragment$41(ComposerFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onMinutiaeObjectChanged(MinutiaeObject minutiaeObject) {
      this.fragment.composerModel.composition.setMinutiaeObject(minutiaeObject);
   }
}
