/*
 * Refreshes the post button whenever the feed attachment fragment reports that its attachment
 * changed, so the button state follows the attachment.
 */
package com.facebook.composer.activity;

import com.facebook.composer.feedattachment.ComposerFeedAttachmentFragment$ComposerFeedAttachmentListener;

class ComposerFragment$74 implements ComposerFeedAttachmentFragment$ComposerFeedAttachmentListener {
    final ComposerFragment fragment;

    ComposerFragment$74(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    @Override
    public final void onAttachmentChanged() {
        this.fragment.updatePostButton();
    }
}
