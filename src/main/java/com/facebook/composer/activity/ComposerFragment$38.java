/*
 * Gives the quick-cam fragment read-only access to whether the current composition has media and
 * to its status text, both read afresh from the fragment's composer model on each call.
 */
package com.facebook.composer.activity;

class ComposerFragment$38 implements ComposerQuickCamFragment$DataProvider {
   final ComposerFragment fragment;

   ComposerFragment$38(ComposerFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final boolean hasMedia() {
      return this.fragment.composerModel.composition.hasMedia();
   }

   @Override
   public final String getStatusText() {
      return this.fragment.composerModel.composition.getStatusText();
   }
}
