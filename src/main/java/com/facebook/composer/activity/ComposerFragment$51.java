/*
 * Handles the robotext preview result: on success the result data is handed to robotextController
 * and the load task is marked finished, while a ServiceException is reported as an error without
 * calling onLoadTaskFinished().
 */
package com.facebook.composer.activity;

import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.platform.opengraph.model.OpenGraphActionRobotext;

class ComposerFragment$51 extends OperationResultFutureCallback {
   final ComposerFragment fragment;

   ComposerFragment$51(ComposerFragment fragment) {
      this.fragment = fragment;
   }

   protected final void onSuccess(OperationResult result) {
      // The cast relies on the operation's result data being an OpenGraphActionRobotext; any other
      // type throws ClassCastException.
      this.fragment.robotextController.setPreview((OpenGraphActionRobotext)result.getResultData());
      this.fragment.onLoadTaskFinished();
   }

   public final void onServiceException(ServiceException exception) {
      ComposerFragment.reportError(this.fragment, exception, "Failed to generate preview for user.");
   }
}
