/*
 * Forwards the share attachment controller's remove request to the fragment's
 * removeShareAttachment(), which performs the removal; nothing is changed here.
 */
package com.facebook.composer.activity;

import com.facebook.composer.feedattachment.ShareComposerAttachmentController$Callback;

class ComposerFragment$43 implements ShareComposerAttachmentController$Callback {
   final ComposerFragment fragment;

   ComposerFragment$43(ComposerFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onRemoveAttachment() {
      this.fragment.removeShareAttachment();
   }
}
