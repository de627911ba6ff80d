/*
 * Hands every caller the same AnalyticsLogger, created once when the class loads. The injector
 * argument plays no part in the result.
 */
package com.facebook.analytics;

import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.inject.InjectorLike;

/** Provides the app's analytics logger. */
public class AnalyticsLoggerMethodAutoProvider {
  private static final AnalyticsLogger ANALYTICS_LOGGER = new AnalyticsLogger();

  public static AnalyticsLogger getInstance(InjectorLike injector) {
    return ANALYTICS_LOGGER;
  }
}
