/*
 * Implemented by the comment adapter, the composer and the header; each treats loaded and fetched
 * alike and does nothing on an error.
 */
package com.facebook.feedback.ui;

import com.facebook.fbservice.service.ServiceException;
import com.facebook.graphql.model.GraphQLFeedback;

/** Told of a feedback as it loads: from the cache or a change shown at once, then fresh. */
public interface OnFeedbackLoadListener {
  void onFeedbackLoaded(GraphQLFeedback feedback);

  void onFeedbackFetched(GraphQLFeedback feedback);

  void onFeedbackLoadError(ServiceException serviceException);
}
