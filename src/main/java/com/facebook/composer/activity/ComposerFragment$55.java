/*
 * Marks the prefetch task finished whether it succeeded or failed, ignoring both the result value
 * and the error, so either outcome reaches onPrefetchTaskFinished() the same way.
 */
package com.facebook.composer.activity;

import com.facebook.common.futures.AbstractDisposableFutureCallback;

class ComposerFragment$55 extends AbstractDisposableFutureCallback {
   final ComposerFragment fragment;

   ComposerFragment$55(ComposerFragment fragment) {
      this.fragment = fragment;
   }

   protected final void onSuccess(Object result) {
      this.fragment.onPrefetchTaskFinished();
   }

   protected final void onFailure(Throwable throwable) {
      this.fragment.onPrefetchTaskFinished();
   }
}
