/*
 * Requests a robotext preview from the fragment's robotextController, passing the two strings
 * captured at construction in their stored order along with the composer model's app attribution
 * as read at call time. The returned future is handed back without waiting on it.
 */
package com.facebook.composer.activity;

import com.facebook.fbservice.service.OperationResult;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

class ComposerFragment$50 implements Callable<ListenableFuture<OperationResult>> {
   final String first;
   final String second;
   final ComposerFragment fragment;

   ComposerFragment$50(ComposerFragment fragment, String first, String second) {
      this.fragment = fragment;
      this.first = first;
      this.second = second;
   }

   @Override
   public ListenableFuture<OperationResult> call() {
      return this.fetchPreview();
   }

   private ListenableFuture<OperationResult> fetchPreview() {
      return this.fragment.robotextController.fetchPreview(this.first, this.second, this.fragment.composerModel.appAttribution);
   }
}
