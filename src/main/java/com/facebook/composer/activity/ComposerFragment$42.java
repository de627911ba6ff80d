/*
 * Provides the share attachment controller with the status text, share params, composer type and
 * app attribution of the fragment's current composer model.
 */
package com.facebook.composer.activity;

import com.facebook.composer.feedattachment.ShareComposerAttachmentController$DataProvider;
import com.facebook.ipc.composer.intent.ComposerShareParams;
import com.facebook.ipc.composer.model.ComposerAppAttribution;
import com.facebook.ipc.composer.model.ComposerType;

class ComposerFragment$42 implements ShareComposerAttachmentController$DataProvider {
   final ComposerFragment fragment;

   ComposerFragment$42(ComposerFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final String getStatusText() {
      return this.fragment.composerModel.composition.getStatusText();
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
   public final ComposerAppAttribution getAppAttribution() {
      // When $49 resolves the app name it rebuilds the model with a new attribution, so a call
      // after that returns the attribution carrying the fetched name.
      return this.fragment.composerModel.appAttribution;
   }
}
