/*
 * Retry listener for the loading indicator: a retry tap reruns the fragment's feedback load, which
 * shows the loading state again.
 */
package com.facebook.feedback.ui;

import com.facebook.widget.loadingindicator.LoadingIndicatorView;

class FeedbackFragment$RetryTrigger implements LoadingIndicatorView.RetryClickedListener {
  final FeedbackFragment fragment;

  FeedbackFragment$RetryTrigger(FeedbackFragment fragment) {
    this.fragment = fragment;
  }

  public final void onRetryClicked() {
    this.fragment.loadFeedback();
  }
}
