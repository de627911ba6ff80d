/*
 * Once the status view's layout pass runs, logs the composer-text-ready event with the session id
 * and marks text ready in the perf logger. It then unregisters itself from the status view's tree
 * observer, so this happens only on the first layout it sees.
 */
package com.facebook.composer.activity;

import android.view.ViewTreeObserver;

import com.facebook.composer.analytics.ComposerAnalyticsLogger;

class ComposerFragment$65 implements ViewTreeObserver.OnGlobalLayoutListener {
    final ComposerFragment fragment;

    ComposerFragment$65(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    @Override
    public void onGlobalLayout() {
        this.fragment.analyticsLogger.logEvent(ComposerAnalyticsLogger.Events.COMPOSER_TEXT_READY, this.fragment.composerModel.composition.getSessionId());
        this.fragment.perfLogger.markTextReady();
        this.fragment.statusView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
