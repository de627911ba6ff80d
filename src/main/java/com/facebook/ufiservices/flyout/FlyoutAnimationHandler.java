/*
 * Opens the feedback flyout over the current activity through the container fragment, animated
 * only when the device's animator scale allows it. It builds feedback params from the feedback and
 * the logging params. It hands them to the container's show, with slide animations or with none.
 */
package com.facebook.ufiservices.flyout;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.api.ufiservices.common.FeedbackLoggingParams;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;

/** Slides a story's feedback in, in a flyout over the activity; without animations it appears. */
public class FlyoutAnimationHandler {
  private final FlyoutUtil flyoutUtil;

  FlyoutAnimationHandler(FlyoutUtil flyoutUtil) {
    this.flyoutUtil = flyoutUtil;
  }

  public static FlyoutAnimationHandler getInstance(InjectorLike injector) {
    return new FlyoutAnimationHandler(FlyoutUtil.getInstance(injector));
  }

  /**
   * Shows the feedback. The target id, the keyboard, scroll and empty-blingbar flags and the
   * analytics tag are what the caller knows of the launch; the feedback screen opens the same way
   * for each.
   */
  public void showFlyout(Context context, GraphQLFeedback feedback,
      FeedbackLoggingParams feedbackLoggingParams, @Nullable Long targetId,
      boolean showKeyboardOnFirstLoad, boolean scrollToBottomOnFirstLoad,
      boolean showStickerKeyboardOnFirstLoad, boolean blingbarWithNoComments,
      AnalyticsTag analyticsTag) {
    // Decided on each call, so a change in the device's animation setting applies at the next
    // opening.
    boolean animate = flyoutUtil.shouldAnimate();
    // The context must be a FragmentActivity, or the cast throws; the flyout always opens in its
    // non-popover form.
    UFIContainerFragment.show((FragmentActivity) context,
        new FeedbackParams.Builder()
            .setFeedback(feedback)
            .setFeedbackLoggingParams(feedbackLoggingParams)
            .build(),
        false,
        animate ? R.anim.flyout_slide_in : 0,
        animate ? R.anim.flyout_slide_out : 0);
  }
}
