/*
 * Gives every caller the same logger, created once when the class loads; the injector argument is
 * not read.
 */
package com.facebook.performancelogger;

import com.facebook.inject.InjectorLike;

/** Provides the app's performance logger. */
public class PerformanceLoggerMethodAutoProvider {
  private static final PerformanceLogger PERFORMANCE_LOGGER = new PerformanceLogger();

  public static PerformanceLogger getInstance(InjectorLike injector) {
    return PERFORMANCE_LOGGER;
  }
}
