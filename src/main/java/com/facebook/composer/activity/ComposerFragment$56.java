/*
 * Asks composerService to prefetch places and returns the future it gives back unchanged; each
 * call() issues a new request to the service.
 */
package com.facebook.composer.activity;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

class ComposerFragment$56 implements Callable<ListenableFuture<String>> {
   final ComposerFragment fragment;

   ComposerFragment$56(ComposerFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public ListenableFuture<String> call() {
      return this.prefetchPlaces();
   }

   private ListenableFuture<String> prefetchPlaces() {
      return this.fragment.composerService.prefetchPlaces();
   }
}
