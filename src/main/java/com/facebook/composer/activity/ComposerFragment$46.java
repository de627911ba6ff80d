/*
 * Starts the implicit location check: each call submits a new $46$1 to the fragment's background
 * executor and returns its future at once, without waiting for it. The returned future completes
 * with the setting's value once the executor has run the task.
 */
package com.facebook.composer.activity;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

class ComposerFragment$46 implements Callable<ListenableFuture<Boolean>> {
   final ComposerFragment fragment;

   ComposerFragment$46(ComposerFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public ListenableFuture<Boolean> call() {
      return this.checkImplicitLocationSetting();
   }

   private ListenableFuture<Boolean> checkImplicitLocationSetting() {
      return this.fragment.backgroundExecutor.submit(new ComposerFragment$46$1(this));
   }
}
