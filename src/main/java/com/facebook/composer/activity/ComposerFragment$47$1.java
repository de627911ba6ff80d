/*
 * Handles the nearby-regions result started by $47. On success it fills in an implicit location
 * from the regions only if the composition has no location yet and the experiment flag does not
 * disable it, then signals a dataset change. On both success and failure it reports the load task
 * as finished.
 */
package com.facebook.composer.activity;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.composer.ComposerEvent;
import com.facebook.location.GeoRegion;
import com.google.common.collect.ImmutableList;

class ComposerFragment$47$1 extends AbstractDisposableFutureCallback<ImmutableList<GeoRegion>> {
   final ComposerFragment$47 parent;

   ComposerFragment$47$1(ComposerFragment$47 parent) {
      this.parent = parent;
   }

   protected final void onSuccess(ImmutableList<GeoRegion> regions) {
      // Only apply the implicit location when the user has not picked one and the experiment allows it
      if(!this.parent.fragment.composerModel.composition.hasLocation()) {
         // get(false) makes a missing flag count as not disabled, so the implicit location is
         // applied by default.
         boolean implicitLocationDisabled = this.parent.fragment.quickCamExperimentConfig.get().implicitLocationDisabled.get(false);
         if(!implicitLocationDisabled) {
            this.parent.fragment.composerModel.composition.setImplicitLocation(GeoRegion.toImplicitLocation(regions));
            ComposerFragment.dispatchComposerEvent(this.parent.fragment, ComposerEvent.ON_DATASET_CHANGE);
         }
      }

      // Reached whether or not the location was applied, so a skipped update still counts as a
      // finished load task.
      this.parent.fragment.onLoadTaskFinished();
   }

   protected final void onFailure(Throwable throwable) {
      this.parent.fragment.onLoadTaskFinished();
   }
}
