/*
 * Holds the flyout container fragment and the feedback parameters that navigation from a comment
 * works with; both are fixed at construction and never change.
 */
package com.facebook.feedback.ui;

import com.facebook.ufiservices.flyout.FeedbackParams;
import com.facebook.ufiservices.flyout.UFIContainerFragment;

/** Navigates from a comment of the feedback to other screens, inside the flyout container. */
public class FeedbackCommentNavigationDelegate {
  private final UFIContainerFragment containerFragment;
  private final FeedbackParams feedbackParams;

  public FeedbackCommentNavigationDelegate(UFIContainerFragment containerFragment,
      FeedbackParams feedbackParams) {
    this.containerFragment = containerFragment;
    this.feedbackParams = feedbackParams;
  }
}
