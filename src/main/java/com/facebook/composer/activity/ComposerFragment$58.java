/*
 * Resumes the fragment's flow once the zero dialog is confirmed; the passed data is ignored, and
 * cancelling does nothing.
 */
package com.facebook.composer.activity;

import android.os.Parcelable;

import com.facebook.zero.common.ui.ZeroDialogController;

class ComposerFragment$58 implements ZeroDialogController.Listener {
   final ComposerFragment fragment;

   ComposerFragment$58(ComposerFragment fragment) {
      this.fragment = fragment;
   }

   public final void onCancel() {
   }

   public final void onConfirm(Parcelable data) {
      this.fragment.continueAfterZeroDialog();
   }
}
