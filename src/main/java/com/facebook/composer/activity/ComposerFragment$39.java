/*
 * Supplies the album creator with the edit flag, privacy data, target data, composition and viewer
 * context of the fragment's current composer model. Each getter returns the model's field
 * reference, so the album creator works on the same composition instance the fragment edits, and a
 * replaced composerModel is picked up on the next call.
 */
package com.facebook.composer.activity;

import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.composer.Composition;
import com.facebook.composer.privacy.common.ComposerPrivacyData;
import com.facebook.ipc.composer.intent.ComposerTargetData;

class ComposerFragment$39 implements AlbumCreatorController$AlbumCreatorDataProvider {
   final ComposerFragment fragment;

   ComposerFragment$39(ComposerFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final boolean isEdit() {
      return this.fragment.composerModel.isEdit;
   }

   @Override
   public final ComposerPrivacyData getPrivacyData() {
      // Can be null; $62 checks privacyData for null before using it.
      return this.fragment.composerModel.privacyData;
   }

   @Override
   public final ComposerTargetData getTargetData() {
      return this.fragment.composerModel.targetData;
   }

   @Override
   public final Composition getComposition() {
      return this.fragment.composerModel.composition;
   }

   @Override
   public final ViewerContext getViewerContext() {
      return this.fragment.composerModel.viewerContext;
   }
}
