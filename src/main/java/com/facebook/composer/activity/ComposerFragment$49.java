/*
 * Handles a fetched app name: a null or empty name, or a failure, is reported as an error;
 * otherwise the composer model is rebuilt with a new attribution carrying the name and the visible
 * attribution UI is updated. onLoadTaskFinished() is called only on that non-empty success path.
 */
package com.facebook.composer.activity;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.common.util.TriState;
import com.facebook.ipc.composer.model.ComposerAppAttribution;
import com.google.common.base.Strings;

class ComposerFragment$49 extends AbstractDisposableFutureCallback<String> {
   final ComposerFragment fragment;

   ComposerFragment$49(ComposerFragment fragment) {
      this.fragment = fragment;
   }

   protected final void onSuccess(String appName) {
      if(Strings.isNullOrEmpty(appName)) {
         ComposerFragment.reportError(this.fragment, null, "Failed to get app name.");
      } else {
         // Rebuilds the whole model through toBuilder(), keeping the app id and metadata and
         // swapping only the name, so every holder reading composerModel afterwards sees the new
         // attribution.
         this.fragment.composerModel = this.fragment.composerModel.toBuilder().setAppAttribution(new ComposerAppAttribution(this.fragment.composerModel.appAttribution.getAppId(), appName, this.fragment.composerModel.appAttribution.getAppMetadata())).build();
         // Gatekeeper YES refreshes the header controller; NO or any other state sets the name
         // directly on appAttributionView. Either view may be absent, in which case nothing is
         // updated.
         if(this.fragment.attributionGatekeeper.get() != TriState.YES) {
            if(this.fragment.appAttributionView != null) {
               this.fragment.appAttributionView.setAppName(appName);
            }
         } else if(this.fragment.attributionHeaderController != null) {
            this.fragment.attributionHeaderController.refresh();
         }

         this.fragment.onLoadTaskFinished();
      }
   }

   protected final void onFailure(Throwable throwable) {
      ComposerFragment.reportError(this.fragment, throwable, "Failed to get app name.");
   }
}
