/*
 * Callback for the add-comment task started by postComment. On success it passes the result's data
 * string, as the comment id, to fetchLegacyComment along with the request id, the entry's legacy
 * post id and the same listeners. On a service exception it marks the optimistic comment FAILED
 * and hands it back to each listener, so the pending comment is redrawn as failed.
 */
package com.facebook.feedback.ui;

import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.graphql.model.FeedOptimisticPublishState;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.ufiservices.cache.PendingCommentInputEntry;

class FeedbackController$3 extends OperationResultFutureCallback {
  final FeedbackController controller;
  final String clientRequestId;
  final PendingCommentInputEntry inputEntry;
  final OnCommentLoadListener[] listeners;
  final GraphQLComment optimisticlyPublishingComment;

  FeedbackController$3(
      FeedbackController controller,
      String clientRequestId,
      PendingCommentInputEntry inputEntry,
      OnCommentLoadListener[] listeners,
      GraphQLComment optimisticlyPublishingComment) {
    this.controller = controller;
    this.clientRequestId = clientRequestId;
    this.inputEntry = inputEntry;
    this.listeners = listeners;
    this.optimisticlyPublishingComment = optimisticlyPublishingComment;
  }

  public final void onSuccess(OperationResult result) {
    // A null result is dropped: listeners keep the optimistic comment, which is neither replaced
    // nor marked failed.
    if (result != null) {
      controller.fetchLegacyComment(
          this.clientRequestId,
          this.inputEntry.legacyApiPostId,
          result.getResultDataString(),
          this.listeners);
    }
  }

  public final void onServiceException(ServiceException serviceException) {
    // Changes the same comment object that postComment already gave the listeners, then delivers
    // it again so they redraw it.
    this.optimisticlyPublishingComment.setOptimisticPublishState(FeedOptimisticPublishState.FAILED);
    for (OnCommentLoadListener listener : this.listeners) {
      listener.onCommentLoaded(this.optimisticlyPublishingComment);
    }
  }
}
