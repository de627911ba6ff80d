/*
 * Gives the minutiae tip controller answers from the fragment: whether the composer type is SHARE,
 * whether minutiae are selected, and the session id. Each call reads the fragment's current state.
 */
package com.facebook.composer.activity;

import com.facebook.composer.tip.MinutiaeNuxBubbleInterstitialController;
import com.facebook.ipc.composer.model.ComposerType;

class ComposerFragment$8 implements MinutiaeNuxBubbleInterstitialController.DataProvider {
    final ComposerFragment fragment;

    ComposerFragment$8(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    public final boolean isShareComposer() {
        return this.fragment.composerModel.configuration.composerType == ComposerType.SHARE;
    }

    public final boolean hasMinutiae() {
        return this.fragment.hasMinutiaeSelected();
    }

    public final String getSessionId() {
        return this.fragment.composerModel.composition.getSessionId();
    }
}
