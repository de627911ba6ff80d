/*
 * Callback for the fetchLegacyComment task. When the server comment loads, it rebuilds the comment
 * with the client request id whenever that id is non-empty, so it carries the same id as the
 * optimistic comment from postComment, and then delivers it to each listener. Failures are
 * ignored.
 */
package com.facebook.feedback.ui;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.common.util.StringUtil;
import com.facebook.graphql.model.GraphQLComment;

class FeedbackController$5 extends AbstractDisposableFutureCallback<GraphQLComment> {
  final FeedbackController controller;
  final String clientRequestId;
  final OnCommentLoadListener[] listeners;

  FeedbackController$5(
      FeedbackController controller,
      String clientRequestId,
      OnCommentLoadListener[] listeners) {
    this.controller = controller;
    this.clientRequestId = clientRequestId;
    this.listeners = listeners;
  }

  protected final void onSuccess(GraphQLComment comment) {
    if (!StringUtil.isEmpty(this.clientRequestId)) {
      comment =
          GraphQLComment.Builder.from(comment).setClientRequestId(this.clientRequestId).build();
    }
    for (OnCommentLoadListener listener : this.listeners) {
      listener.onCommentLoaded(comment);
    }
  }

  protected final void onFailure(Throwable throwable) {}
}
