/*
 * Deferred task for the fragment: fullScroll with FOCUS_DOWN moves scrollView to its end and also
 * moves focus to the bottom view.
 */
package com.facebook.composer.activity;

import android.view.View;

/**
 * Scrolls the composer to the bottom.
 */
class ComposerFragment$86 implements Runnable {
    final ComposerFragment fragment;

    ComposerFragment$86(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    @Override
    public void run() {
        this.fragment.scrollView.fullScroll(View.FOCUS_DOWN);
    }
}
