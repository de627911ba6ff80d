/*
 * Forwards the minutiae tip controller's shown notice to the fragment's onMinutiaeNuxShown. It
 * holds no state beyond the fragment reference.
 */
package com.facebook.composer.activity;

import com.facebook.composer.tip.MinutiaeNuxBubbleInterstitialController;

class ComposerFragment$9 implements MinutiaeNuxBubbleInterstitialController.Listener {
    final ComposerFragment fragment;

    ComposerFragment$9(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    public final void onNuxShown() {
        this.fragment.onMinutiaeNuxShown();
    }
}
