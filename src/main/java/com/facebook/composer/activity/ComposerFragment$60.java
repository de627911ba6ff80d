package com.facebook.composer.activity;

import com.facebook.composer.ui.ComposerStatusView;

/**
 * Starts plugin setup from the status view's first draw callback.
 */
class ComposerFragment$60 implements ComposerStatusView.OnFirstDrawListener {
   final ComposerFragment fragment;

   ComposerFragment$60(ComposerFragment fragment) {
      this.fragment = fragment;
   }

   public final void onFirstDraw() {
      // Plugin setup is deferred until after the status view has been drawn once
      this.fragment.statusView.post(new ComposerFragment$60$1(this));
      // Marks only that setup was posted; setup has not run yet at this point.
      this.fragment.perfLogger.markFirstDrawPosted();
   }
}
