package com.facebook.composer.activity;

/**
 * 130 is View.FOCUS_DOWN, so fullScroll scrolls to the bottom.
 */
class ComposerFragment$86 implements Runnable {
    final ComposerFragment fragment;

    ComposerFragment$86(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    @Override
    public void run() {
        this.fragment.scrollView.fullScroll(130);
    }
}
