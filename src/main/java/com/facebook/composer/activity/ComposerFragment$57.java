/*
 * Calls onLoadTaskFinished() on both success and failure, discarding the result and the error, so
 * this load task counts as done either way.
 */
package com.facebook.composer.activity;

import com.facebook.common.futures.AbstractDisposableFutureCallback;

class ComposerFragment$57 extends AbstractDisposableFutureCallback {
   final ComposerFragment fragment;

   ComposerFragment$57(ComposerFragment fragment) {
      this.fragment = fragment;
   }

   protected final void onSuccess(Object result) {
      this.fragment.onLoadTaskFinished();
   }

   protected final void onFailure(Throwable throwable) {
      this.fragment.onLoadTaskFinished();
   }
}
