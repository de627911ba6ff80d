/*
 * Completes a place whose page information was fetched. On success it builds a new FacebookPlace,
 * stores it in the composition, refreshes the place text, notifies the fragment and dataset
 * listeners, and finishes the load task. On failure the outcome depends on whether a place is
 * required.
 */
package com.facebook.composer.activity;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.composer.ComposerEvent;
import com.facebook.ipc.katana.model.FacebookPlace;
import com.facebook.pages.identity.protocol.graphql.PageInformationDataModels;

class ComposerFragment$53 extends AbstractDisposableFutureCallback<PageInformationDataModels.PageInformationDataModel> {
   final FacebookPlace place;
   final ComposerFragment fragment;

   ComposerFragment$53(ComposerFragment fragment, FacebookPlace place) {
      this.fragment = fragment;
      this.place = place;
   }

   protected final void onSuccess(PageInformationDataModels.PageInformationDataModel model) {
      // Only mPageId comes from the original place; name, latitude and longitude come from the
      // fetched model, and the remaining arguments are fixed to null or 0.
      this.fragment.composerModel.composition.setPlace(new FacebookPlace(this.place.mPageId, model.getName(), null, model.getLocation().getLatitude(), model.getLocation().getLongitude(), 0, null));
      ComposerFragment.updatePlaceText(this.fragment, this.fragment.composerModel.composition.getPlace());
      this.fragment.onPlaceUpdated();
      ComposerFragment.dispatchComposerEvent(this.fragment, ComposerEvent.ON_DATASET_CHANGE);
      this.fragment.onLoadTaskFinished();
   }

   protected final void onFailure(Throwable throwable) {
      // A required place turns the failure into a reported error; an optional one just lets
      // loading finish without the place.
      if(this.fragment.composerModel.isPlaceRequired) {
         ComposerFragment.reportError(this.fragment, throwable, "Failed to get place name.");
      } else {
         this.fragment.onLoadTaskFinished();
      }
   }
}
