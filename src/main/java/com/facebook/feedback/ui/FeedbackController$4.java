/*
 * Callback for the toggle-like task. Success does nothing, because listeners already hold the
 * optimistic state. On a service exception each listener gets back the feedback as it was before
 * the toggle, which undoes the optimistic like, and the controller then reports the error.
 */
package com.facebook.feedback.ui;

import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.graphql.model.GraphQLFeedback;

class FeedbackController$4 extends OperationResultFutureCallback {
  final FeedbackController controller;
  final OnFeedbackLoadListener[] listeners;
  final GraphQLFeedback feedback;

  FeedbackController$4(
      FeedbackController controller,
      OnFeedbackLoadListener[] listeners,
      GraphQLFeedback feedback) {
    this.controller = controller;
    this.listeners = listeners;
    this.feedback = feedback;
  }

  public final void onSuccess(OperationResult result) {}

  public final void onServiceException(ServiceException serviceException) {
    for (OnFeedbackLoadListener listener : this.listeners) {
      listener.onFeedbackLoaded(this.feedback);
    }
    controller.handleError(serviceException);
  }
}
