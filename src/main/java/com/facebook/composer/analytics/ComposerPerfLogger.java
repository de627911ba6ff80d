/*
 * Logs each startup step with the milliseconds since this logger was built.
 */
package com.facebook.composer.analytics;

import android.os.SystemClock;

import com.facebook.debug.log.BLog;

/** Marks the composer's start-up steps in the log, with the time since the composer opened. */
public class ComposerPerfLogger {
  /**
   * uptimeMillis is monotonic, so wall-clock changes cannot skew the marks.
   */
  private final long startTime = SystemClock.uptimeMillis();

  private void mark(String step) {
    // Built at uptime 1000 and marked at 1250, this logs "text ready after 250 ms".
    BLog.debug(ComposerPerfLogger.class, "%s after %d ms", step, SystemClock.uptimeMillis() - startTime);
  }

  public void markFirstDrawPosted() {
    mark("first draw posted");
  }

  public void markPluginSetupStarted() {
    mark("plugin setup started");
  }

  public void markPluginSetupFinished() {
    mark("plugin setup finished");
  }

  public void markTextReady() {
    mark("text ready");
  }

  public void markPrivacyUpdated() {
    mark("privacy updated");
  }
}
