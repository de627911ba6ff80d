/*
 * Wraps gatekeeper lookups behind one question: whether to use the popover.
 */
package com.facebook.feedback.abtest;

import com.facebook.gk.GatekeeperUtil;
import com.facebook.inject.InjectorLike;

/** The feedback experiment: whether a story's feedback opens in a popover instead of a flyout. */
public class FeedbackExperimentController {
  public static final String POPOVER_GATEKEEPER = "feedback_popover";

  private final GatekeeperUtil gatekeeperUtil;

  FeedbackExperimentController(GatekeeperUtil gatekeeperUtil) {
    this.gatekeeperUtil = gatekeeperUtil;
  }

  /**
   * Builds a new controller on every call.
   */
  public static FeedbackExperimentController getInstance(InjectorLike injector) {
    return new FeedbackExperimentController(GatekeeperUtil.getInstance(injector));
  }

  public boolean shouldUsePopover() {
    // Asks the gatekeeper on every call; nothing is cached here.
    return gatekeeperUtil.getBoolean(POPOVER_GATEKEEPER, false);
  }
}
