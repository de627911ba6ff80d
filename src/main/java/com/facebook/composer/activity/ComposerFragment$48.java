/*
 * Fetches the display name for the app in the current attribution by passing its app id to
 * composerService; appAttribution is read when call() runs, so it must be non-null by then.
 */
package com.facebook.composer.activity;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

class ComposerFragment$48 implements Callable<ListenableFuture<String>> {
   final ComposerFragment fragment;

   ComposerFragment$48(ComposerFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public ListenableFuture<String> call() {
      return this.fetchAppName();
   }

   private ListenableFuture<String> fetchAppName() {
      return this.fragment.composerService.fetchAppName(this.fragment.composerModel.appAttribution.getAppId());
   }
}
