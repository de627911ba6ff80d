/*
 * Feeds the minutiae simple-page attachment controller read-only facts about the current post: the
 * chosen minutiae object, status text, whether friends are tagged, whether photos are being
 * edited, share params, composer type and whether tag editing is on. Every value comes straight
 * from the fragment's composer model or its configuration on each call.
 */
package com.facebook.composer.activity;

import com.facebook.composer.feedattachment.MinutiaeSimplePageComposerAttachmentController$DataProvider;
import com.facebook.composer.minutiae.model.MinutiaeObject;
import com.facebook.ipc.composer.intent.ComposerShareParams;
import com.facebook.ipc.composer.model.ComposerType;

class ComposerFragment$40 implements MinutiaeSimplePageComposerAttachmentController$DataProvider {
   final ComposerFragment fragment;

   ComposerFragment$40(ComposerFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final MinutiaeObject getMinutiaeObject() {
      return this.fragment.composerModel.composition.getMinutiaeObject();
   }

   @Override
   public final String getStatusText() {
      return this.fragment.composerModel.composition.getStatusText();
   }

   @Override
   public final boolean hasTaggedUsers() {
      // Calls isEmpty() directly on getTaggedUsers(), so this relies on that list being non-null;
      // an empty list yields false.
      return !this.fragment.composerModel.composition.getTaggedUsers().isEmpty();
   }

   @Override
   public final boolean hasEditPhotos() {
      // False both when editPhotoUris is null and when it is an empty collection.
      return this.fragment.composerModel.configuration.editPhotoUris != null && !this.fragment.composerModel.configuration.editPhotoUris.isEmpty();
   }

   @Override
   public final ComposerShareParams getShareParams() {
      return this.fragment.composerModel.shareParams;
   }

   @Override
   public final ComposerType getComposerType() {
      return this.fragment.composerModel.configuration.composerType;
   }

   @Override
   public final boolean isEditTagEnabled() {
      return this.fragment.composerModel.configuration.isEditTagEnabled;
   }
}
