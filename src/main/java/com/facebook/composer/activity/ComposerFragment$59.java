/*
 * Routes the title bar's back button to the hosting activity's onBackPressed(), the same handler
 * the device back key triggers.
 */
package com.facebook.composer.activity;

import com.facebook.widget.titlebar.FbTitleBar;

class ComposerFragment$59 implements FbTitleBar.OnBackPressedListener {
   final ComposerFragment fragment;

   ComposerFragment$59(ComposerFragment fragment) {
      this.fragment = fragment;
   }

   public final void onBackPressed() {
      this.fragment.getActivity().onBackPressed();
   }
}
