/*
 * Keeps one instance, returned whatever injector is passed. Each tap point is recorded only as a
 * log line; nothing is stored or sent.
 */
package com.facebook.analytics;

import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;

/** Logs where the user tapped to navigate, to the log. */
public class NavigationLogger {
  private static final NavigationLogger INSTANCE = new NavigationLogger();

  public static NavigationLogger getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  public void logTapPoint(String tapPoint) {
    BLog.log(NavigationLogger.class, "tap %s", tapPoint);
  }
}
