/*
 * Logs named milestones of opening a story's feedback, one log line per call, through BLog tagged
 * with this class; each method writes its own name as the marker, so the log shows the order in
 * which callers reached each step, while nothing is timed or kept here and the methods may be
 * called in any order.
 */
package com.facebook.ufiperf.perf;

import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;

/** Marks the steps of opening a story's feedback (flyout and feedback screen), in the log. */
public class UfiPerfUtil {
  /**
   * The one shared instance; getInstance ignores its injector and always returns this.
   */
  private static final UfiPerfUtil INSTANCE = new UfiPerfUtil();

  public static UfiPerfUtil getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  private void mark(String marker) {
    // The marker is passed as an argument to a fixed "%s" format, so a marker holding a percent
    // sign is printed as it is rather than read as a format.
    BLog.log(UfiPerfUtil.class, "%s", marker);
  }

  public void markFlyoutStart() {
    mark("markFlyoutStart");
  }

  public void markCreated() {
    mark("markCreated");
  }

  public void markCreateViewStart() {
    mark("markCreateViewStart");
  }

  public void markCreateViewEnd() {
    mark("markCreateViewEnd");
  }

  public void markViewCreatedStart() {
    mark("markViewCreatedStart");
  }

  public void markViewCreatedEnd() {
    mark("markViewCreatedEnd");
  }

  public void markActivityCreatedStart() {
    mark("markActivityCreatedStart");
  }

  public void markActivityCreatedEnd() {
    mark("markActivityCreatedEnd");
  }

  public void markVisibleStart() {
    mark("markVisibleStart");
  }

  public void markVisibleEnd() {
    mark("markVisibleEnd");
  }

  public void markAnimationStart() {
    mark("markAnimationStart");
  }

  public void markLoadStart() {
    mark("markLoadStart");
  }

  public void markViewDestroyed() {
    mark("markViewDestroyed");
  }

  public void markFeedbackLoaded() {
    mark("markFeedbackLoaded");
  }

  public void markFeedbackFetched() {
    mark("markFeedbackFetched");
  }

  public void markFetchedFeedbackShown() {
    mark("markFetchedFeedbackShown");
  }

  public void markFlyoutShown() {
    mark("markFlyoutShown");
  }

  public void markFlyoutHidden() {
    mark("markFlyoutHidden");
  }

  public void markFeedbackDisplayed(boolean fromCache) {
    // The flag is appended to the marker, so true gives "markFeedbackDisplayed fromCache=true".
    mark("markFeedbackDisplayed fromCache=" + fromCache);
  }
}
