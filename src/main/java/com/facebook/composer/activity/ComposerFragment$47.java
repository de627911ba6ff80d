/*
 * Receives the result of the implicit location setting check and, when it is enabled, starts the
 * FETCH_NEARBY_REGIONS task for the location captured at construction, with $47$1 handling that
 * result. A failed check is only reported as a soft error; no task starts and onLoadTaskFinished()
 * is not called here.
 */
package com.facebook.composer.activity;

import android.location.Location;

import com.facebook.common.errorreporting.SoftError;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.composer.tasks.ComposerTaskId;
import com.google.common.util.concurrent.Callables;

class ComposerFragment$47 extends AbstractDisposableFutureCallback<Boolean> {
   final Location location;
   final ComposerFragment fragment;

   ComposerFragment$47(ComposerFragment fragment, Location location) {
      this.fragment = fragment;
      this.location = location;
   }

   protected final void onSuccess(Boolean enabled) {
      if(enabled) {
         // fetchNearbyRegions(location) runs right here and Callables.returning only wraps its
         // result, so the request is issued before the task manager invokes the callable.
         this.fragment.taskManager.startTask(ComposerTaskId.FETCH_NEARBY_REGIONS, Callables.returning(this.fragment.composerService.fetchNearbyRegions(this.location)), new ComposerFragment$47$1(this));
      }

   }

   protected final void onFailure(Throwable throwable) {
      this.fragment.errorReporter.report(SoftError.newBuilder("composer_implicit_location", "Could not fetch implicit location setting").setCause(throwable).build());
   }
}
