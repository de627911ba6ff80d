/*
 * Applies a privacy answer to the composer. It checks that the fragment still has a view, builds a
 * new model with the passed privacy data, flags a change of selected privacy, logs readiness, then
 * swaps the model in. The new privacy data then decides which of the two privacy views is shown
 * and bound. When privacy is visible, the post button, the privacy tip and ON_DATASET_CHANGE
 * listeners are refreshed after the model update, so they read the new data.
 */
package com.facebook.composer.activity;

import android.view.View;

import com.facebook.composer.ComposerEvent;
import com.facebook.composer.ComposerModel;
import com.facebook.composer.analytics.ComposerAnalyticsLogger;
import com.facebook.composer.privacy.common.ComposerPrivacyData;
import com.facebook.composer.privacy.common.ComposerPrivacyDelegate;

/**
 * Rebuilds composerModel from new privacy data and updates the privacy views.
 */
class ComposerFragment$83 implements ComposerPrivacyDelegate.PrivacyUpdatedHandler {
    final ComposerFragment fragment;

    ComposerFragment$83(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    @Override
    public final void onPrivacyUpdated(ComposerPrivacyData composerPrivacyData) {
        // An answer that comes after the screen is gone does nothing.
        if (this.fragment.getView() == null) {
            // Returns before the perf mark, so a late answer leaves both the model and the timing
            // untouched.
            return;
        }
        // Marked before any model or view work.
        this.fragment.privacyPerfLogger.markPrivacyUpdated();
        ComposerModel.Builder builder = this.fragment.composerModel.toBuilder();
        builder.setPrivacyData(composerPrivacyData).build();
        // The privacy-changed flag is set only when hasSelectedPrivacyChanged returns true for the old and new
        // selectable data.
        if (ComposerFragment.hasSelectedPrivacyChanged(this.fragment.composerModel.privacyData == null ? null : this.fragment.composerModel.privacyData.selectablePrivacyData, composerPrivacyData.selectablePrivacyData)) {
            builder.setPrivacyChanged(true);
        }
        // Reads isSelectable from the previous model, because composerModel is reassigned only
        // below.
        if (composerPrivacyData.selectablePrivacyData != null && (this.fragment.composerModel.privacyData == null || this.fragment.composerModel.privacyData.isSelectable)) {
            // For example, a first answer that carries selectable data, arriving while the old
            // model has no privacy data, is logged; an answer arriving after a non-selectable one
            // is not.
            this.fragment.analyticsLogger.logEvent(ComposerAnalyticsLogger.Events.COMPOSER_PRIVACY_READY, this.fragment.composerModel.composition.getSessionId());
        }
        this.fragment.composerModel = builder.build();
        // From here on composerModel.privacyData is the data passed in. Hidden privacy only hides
        // the container, with no post button refresh and no event. With no selected privacy yet,
        // either the selectable or the fixed view is used. Otherwise the selectable view is shown.
        if (!this.fragment.composerModel.privacyData.isPrivacyVisible) {
            this.fragment.privacyContainer.setVisibility(View.GONE);
        } else if (this.fragment.composerModel.privacyData.selectablePrivacyData == null || this.fragment.composerModel.privacyData.selectablePrivacyData.selectedPrivacy == null) {
            this.fragment.privacyContainer.setVisibility(View.VISIBLE);
            if (this.fragment.composerModel.privacyData.isSelectable) {
                this.fragment.selectablePrivacyViewStub.getView().setVisibility(View.VISIBLE);
                // The other view is hidden only if it was already inflated.
                if (this.fragment.fixedPrivacyViewStub.isInflated()) {
                    this.fragment.fixedPrivacyViewStub.getView().setVisibility(View.GONE);
                }
                this.fragment.selectablePrivacyViewStub.getView().bind(this.fragment.getPrivacyViewListener(), this.fragment.composerModel.privacyData);
            } else if (this.fragment.composerModel.privacyData.fixedPrivacyData != null) {
                if (this.fragment.selectablePrivacyViewStub.isInflated()) {
                    this.fragment.selectablePrivacyViewStub.getView().setVisibility(View.GONE);
                }
                this.fragment.fixedPrivacyViewStub.getView().setVisibility(View.VISIBLE);
                this.fragment.fixedPrivacyViewStub.getView().bind(this.fragment.composerModel.privacyData.fixedPrivacyData);
            }
            this.fragment.updatePostButton();
            this.fragment.updatePrivacyTip();
            ComposerFragment.dispatchComposerEvent(this.fragment, ComposerEvent.ON_DATASET_CHANGE);
        } else {
            this.fragment.privacyContainer.setVisibility(View.VISIBLE);
            this.fragment.selectablePrivacyViewStub.getView().setVisibility(View.VISIBLE);
            this.fragment.selectablePrivacyViewStub.getView().bind(this.fragment.getPrivacyViewListener(), this.fragment.composerModel.privacyData);
            if (this.fragment.pendingAudienceEducator) {
                // Cleared before the call, so a later update that has a selected privacy does not
                // show the educator again.
                this.fragment.pendingAudienceEducator = false;
                this.fragment.maybeShowAudienceEducator();
            }
            // The selected privacy is copied into the model after binding.
            this.fragment.composerModel = this.fragment.composerModel.toBuilder().setSelectedPrivacy(this.fragment.composerModel.privacyData.selectablePrivacyData.getSelectedPrivacy()).build();
            this.fragment.updatePostButton();
            this.fragment.updatePrivacyTip();
            ComposerFragment.dispatchComposerEvent(this.fragment, ComposerEvent.ON_DATASET_CHANGE);
        }
    }
}
