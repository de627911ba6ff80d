/*
 * Opens the feedback container fragment over the current activity with the given parameters. The
 * launcher holds no state, so each getInstance returns a fresh one.
 */
package com.facebook.feedback.ui;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.facebook.inject.InjectorLike;
import com.facebook.ufiservices.flyout.FeedbackParams;
import com.facebook.ufiservices.flyout.UFIContainerFragment;

/** Shows a story's feedback in a popover, a framed window over the activity, without sliding. */
public class FeedbackPopoverLauncher {
  public static FeedbackPopoverLauncher getInstance(InjectorLike injector) {
    return new FeedbackPopoverLauncher();
  }

  public void launch(Context context, FeedbackParams feedbackParams) {
    // The context must be a FragmentActivity, or the cast throws ClassCastException.
    UFIContainerFragment.show((FragmentActivity) context, feedbackParams, true, 0, 0);
  }
}
