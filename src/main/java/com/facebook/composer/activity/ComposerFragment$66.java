/*
 * Receives events from the quick camera fragment and applies them to the composer. A captured
 * media URI becomes a new attachment after the existing ones; then the camera is hidden and
 * listeners are told. When the camera view is created, a transition is built from the composer
 * content wrapper to the camera preview and stored on the fragment. The later start, expand and
 * collapse calls use that stored transition, so onCameraViewCreated must run before them.
 */
package com.facebook.composer.activity;

import android.net.Uri;
import android.view.View;

import com.facebook.R;
import com.facebook.composer.ComposerEvent;
import com.facebook.composer.attachments.ComposerAttachment;
import com.google.common.collect.ImmutableList;

class ComposerFragment$66 implements ComposerQuickCamFragment$QuickCamCallBack {
    final ComposerFragment fragment;

    ComposerFragment$66(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    @Override
    public final void onMediaCaptured(Uri uri) {
        // Builds a new list of all current attachments in order, then the captured one last. For
        // example, two attachments plus one capture gives three, with the capture at index 2.
        ImmutableList attachments = new ImmutableList.Builder().addAll(this.fragment.composerModel.composition.getAttachments()).add(ComposerAttachment.Builder.fromUri(uri, this.fragment.mediaItemFactory).build()).build();
        ComposerFragment.setAttachments(this.fragment, attachments);
        this.fragment.hideQuickCam();
        this.fragment.onQuickCamMediaAdded();
        // Dispatched after the attachment list is set and the camera is hidden, so listeners see
        // the new attachment.
        ComposerFragment.dispatchComposerEvent(this.fragment, ComposerEvent.ON_NEW_MEDIA_ATTACHED_FROM_QUICK_CAM_AFTER_RESUMED);
        this.fragment.updatePostButton();
    }

    @Override
    public final void onDismissed() {
        this.fragment.hideQuickCam();
    }

    @Override
    public final void onCameraViewCreated(View view) {
        this.fragment.quickCamTransition = this.fragment.quickCamTransitionFactory.create(this.fragment.getOwnerActivity(), this.fragment.getOwnerActivity().findViewById(R.id.composer_content_wrapper), view, this.fragment.quickCamFragmentLazy.get().getCameraPreview());
        if (this.fragment.quickCamTransition.isReady()) {
            this.fragment.quickCamTransition.start();
        } else {
            // When the transition is not ready it is not started; instead the camera is hidden on
            // a later pass of the view's message queue.
            view.post(new ComposerFragment$66$1(this));
        }
    }

    @Override
    public final void onStartTransition() {
        this.fragment.quickCamTransition.start();
    }

    @Override
    public final void onExpandChanged(boolean expanded) {
        if (expanded) {
            // Both branches act on the transition stored by onCameraViewCreated.
            this.fragment.quickCamTransition.expand();
        } else {
            this.fragment.quickCamTransition.collapse();
        }
    }
}
