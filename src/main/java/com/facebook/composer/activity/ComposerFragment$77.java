/*
 * Runs when its dialog button is clicked, whatever the button index, and abandons the composer. It
 * logs the cancel, resets the status view, cancels all media preprocessing and sets a cancelled
 * result on the host activity. It then dismisses the dialog, notifies the fragment and finishes
 * the activity.
 */
package com.facebook.composer.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.facebook.ipc.composer.model.ComposerType;
import com.google.common.collect.Lists;

class ComposerFragment$77 implements DialogInterface.OnClickListener {
    final ComposerFragment fragment;

    ComposerFragment$77(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Full cancel logging happens for every composer type other than EDIT, and for an edit
        // that has changes. An unchanged edit takes the shorter logEditCancelled path; for
        // example, EDIT with hasEditChanges false goes to the else branch.
        if (this.fragment.composerModel.configuration.composerType != ComposerType.EDIT || this.fragment.hasEditChanges()) {
            // When privacyData is null, the privacy type is logged as null.
            this.fragment.analyticsLogger.logComposerCancelled(this.fragment.composerModel.composition.getSessionId(), this.fragment.hasUserInteracted(), this.fragment.composerModel.targetData.targetId, this.fragment.entryPoint, this.fragment.publishStateTracker.getState(), this.fragment.composerModel.privacyData == null ? null : this.fragment.composerModel.privacyData.selectedPrivacyType, this.fragment.composerModel.configuration.composerType, this.fragment.composerModel.composition.getMinutiaeObject(), this.fragment.composerModel.composition.getPlace(), this.fragment.getLoggingExtras(), this.fragment.sessionStopwatch.getStartTimeMs(), this.fragment.sessionStopwatch.getElapsedMs(), this.fragment.isTextModified(), this.fragment.composerModel.composition.getAttachments().size(), this.fragment.composerModel.composition.getDraftState().toString());
        } else {
            this.fragment.analyticsLogger.logEditCancelled(this.fragment.composerModel.composition.getSessionId(), this.fragment.composerModel.composition.getAttachments().size(), this.fragment.composerModel.composition.getDraftState().toString(), this.fragment.composerModel.configuration.sourceType);
        }
        // The funnel cancel is logged on both paths.
        this.fragment.funnelLogger.logCancel(this.fragment.composerModel.composition.getSessionId(), this.fragment.composerModel.composition.getAttachments().size());
        this.fragment.statusView.resetState();
        this.fragment.mediaPreprocessor.cancelAll();
        // The result is cancelled, sent with an empty "extra_media_items" list.
        this.fragment.getHostActivity().setResult(Activity.RESULT_CANCELED, new Intent().putParcelableArrayListExtra("extra_media_items", Lists.newArrayList()));
        dialogInterface.dismiss();
        // Called after the result is set and the dialog dismissed, but before the activity
        // finishes.
        this.fragment.onComposerDismissed();
        this.fragment.getHostActivity().finish();
    }
}
