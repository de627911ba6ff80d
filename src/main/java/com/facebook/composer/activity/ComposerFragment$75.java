/*
 * Runnable that runs the fragment's pending update when it executes, so the update can be posted
 * or scheduled for later.
 */
package com.facebook.composer.activity;

class ComposerFragment$75 implements Runnable {
    final ComposerFragment fragment;

    ComposerFragment$75(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    @Override
    public void run() {
        this.fragment.runPendingUpdate();
    }
}
