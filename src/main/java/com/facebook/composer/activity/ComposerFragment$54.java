/*
 * Starts the privacy prefetch through composerService and returns its future unchanged; each
 * call() asks the service again.
 */
package com.facebook.composer.activity;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

class ComposerFragment$54 implements Callable<ListenableFuture<String>> {
   final ComposerFragment fragment;

   ComposerFragment$54(ComposerFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public ListenableFuture<String> call() {
      return this.prefetchPrivacy();
   }

   private ListenableFuture<String> prefetchPrivacy() {
      return this.fragment.composerService.prefetchPrivacy();
   }
}
