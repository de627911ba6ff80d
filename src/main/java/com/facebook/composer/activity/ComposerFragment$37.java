/*
 * Exposes the fragment's current composer configuration, composition, share params and edit flag
 * to the submit-enabled controller. Each value is read through composerModel on every call, so a
 * later replacement of that model is seen.
 */
package com.facebook.composer.activity;

import com.facebook.composer.ComposerSubmitEnabledController;
import com.facebook.composer.Composition;
import com.facebook.ipc.composer.intent.ComposerConfiguration;
import com.facebook.ipc.composer.intent.ComposerShareParams;

class ComposerFragment$37 implements ComposerSubmitEnabledController.DataProvider {
   final ComposerFragment fragment;

   ComposerFragment$37(ComposerFragment fragment) {
      this.fragment = fragment;
   }

   public final ComposerConfiguration getConfiguration() {
      return this.fragment.composerModel.configuration;
   }

   public final Composition getComposition() {
      return this.fragment.composerModel.composition;
   }

   public final ComposerShareParams getShareParams() {
      // Returned as is, so the result can be null, as the null check on shareParams in $36 allows.
      return this.fragment.composerModel.shareParams;
   }

   public final boolean isEdit() {
      return this.fragment.composerModel.isEdit;
   }
}
