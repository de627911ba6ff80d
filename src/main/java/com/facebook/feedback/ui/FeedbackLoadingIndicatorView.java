/*
 * Maps the feedback screen's load states onto the base loading indicator: loading, loaded, or an
 * error message with a retry handler.
 */
package com.facebook.feedback.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.R;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.widget.loadingindicator.LoadingIndicatorView;

/** The feedback screen's loading indicator: loading, loaded, or failed with a retry button. */
public class FeedbackLoadingIndicatorView extends LoadingIndicatorView {
  public FeedbackLoadingIndicatorView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void notifyLoading() {
    showLoading();
  }

  public void notifyLoaded() {
    showLoaded();
  }

  public void notifyLoadFailed(ServiceException serviceException,
      LoadingIndicatorView.RetryClickedListener retryClickedListener) {
    // Every failure shows the same fixed message; the exception is not read, and the retry
    // listener goes to the base view unchanged.
    showError(getResources().getString(R.string.feedback_load_error), retryClickedListener);
  }
}
