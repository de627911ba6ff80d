/*
 * Logs a single start line that names the marker; nothing here records an end or a duration.
 */
package com.facebook.performancelogger;

import com.facebook.debug.log.BLog;

/** Marks the start of a measured span, in the log. */
public class PerformanceLogger {
  public void startMarker(String markerName) {
    BLog.log(PerformanceLogger.class, "start %s", markerName);
  }
}
