/*
 * Watches the status text. After each edit it copies the text with its entities into the
 * composition and refreshes the post button. If link detection is on and a link is found, it
 * stores the share params in a rebuilt model and either attaches the link or shows a preview. A
 * status-text-changed event is dispatched after every edit, whether or not a link was found.
 */
package com.facebook.composer.activity;

import android.text.Editable;

import com.facebook.common.util.TriState;
import com.facebook.composer.ComposerEvent;
import com.facebook.ipc.composer.intent.ComposerShareParams;
import com.facebook.widget.text.watcher.BaseTextWatcher;

class ComposerFragment$72 extends BaseTextWatcher {
    final ComposerFragment fragment;

    ComposerFragment$72(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        this.fragment.composerModel.composition.setStatusText(this.fragment.statusView.getStatusTextWithEntities());
        this.fragment.updatePostButton();
        if (this.fragment.isLinkDetectionEnabled()) {
            // The detector gets the raw text, the current share link (null when there are no share
            // params) and the removed links. A null result leaves the model unchanged.
            ComposerShareParams shareParams = this.fragment.getShareLinkDetector().detect(editable.toString(), this.fragment.composerModel.shareParams == null ? null : this.fragment.composerModel.shareParams.linkForShare, this.fragment.composerModel.composition.getRemovedLinks());
            if (shareParams != null) {
                this.fragment.composerModel = this.fragment.composerModel.toBuilder().setShareParams(shareParams).build();
                // A NO or any other state that is not YES attaches the link directly; only YES
                // shows the preview.
                if (this.fragment.linkPreviewGatekeeper.getState() != TriState.YES) {
                    this.fragment.attachLinkShare();
                } else {
                    this.fragment.showLinkPreview();
                }
                ComposerFragment.dispatchComposerEvent(this.fragment, ComposerEvent.ON_DATASET_CHANGE);
            }
        }
        ComposerFragment.dispatchComposerEvent(this.fragment, ComposerEvent.ON_STATUS_TEXT_CHANGED);
    }
}
