/*
 * Runnable that hides the fragment's quick camera when run. The quick camera callback posts it to
 * the camera view when the transition is not yet ready.
 */
package com.facebook.composer.activity;

class ComposerFragment$66$1 implements Runnable {
    final ComposerFragment$66 callback;

    ComposerFragment$66$1(ComposerFragment$66 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.fragment.hideQuickCam();
    }
}
