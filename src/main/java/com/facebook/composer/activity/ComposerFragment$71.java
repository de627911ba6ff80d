/*
 * Touch listener that gives the touched view focus in touch mode. It returns false, so the touch
 * is not consumed and the view still handles it as usual.
 */
package com.facebook.composer.activity;

import android.view.MotionEvent;
import android.view.View;

class ComposerFragment$71 implements View.OnTouchListener {
    final ComposerFragment fragment;

    ComposerFragment$71(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        view.requestFocusFromTouch();
        return false;
    }
}
