/*
 * Lets the review length controller read the review text of the fragment's current composition on
 * demand; nothing is stored here.
 */
package com.facebook.composer.activity;

import com.facebook.composer.ReviewLengthController;

class ComposerFragment$44 implements ReviewLengthController.DataProvider {
   final ComposerFragment fragment;

   ComposerFragment$44(ComposerFragment fragment) {
      this.fragment = fragment;
   }

   public final String getReviewText() {
      return this.fragment.composerModel.composition.getReviewText();
   }
}
