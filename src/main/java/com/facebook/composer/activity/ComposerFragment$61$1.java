/*
 * Click listener attached to the lazily inflated view by $61; every click is passed to the
 * fragment's onInflatedViewClicked().
 */
package com.facebook.composer.activity;

import android.view.View;

class ComposerFragment$61$1 implements View.OnClickListener {
   final ComposerFragment$61 inflateRunner;

   ComposerFragment$61$1(ComposerFragment$61 inflateRunner) {
      this.inflateRunner = inflateRunner;
   }

   @Override
   public void onClick(View view) {
      this.inflateRunner.fragment.onInflatedViewClicked();
   }
}
