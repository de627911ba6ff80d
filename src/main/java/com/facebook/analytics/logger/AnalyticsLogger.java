/*
 * Writes each reported event's text form, its name and then its parameters, to the log.
 */
package com.facebook.analytics.logger;

import com.facebook.debug.log.BLog;

/** Reports analytics events; they are written to the log, nothing is sent. */
public class AnalyticsLogger {
  public void reportEvent(HoneyClientEvent event) {
    BLog.log(AnalyticsLogger.class, "event %s", event);
  }
}
