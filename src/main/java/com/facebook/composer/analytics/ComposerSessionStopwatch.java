/*
 * Times the session by wall clock from construction, so the elapsed time can jump if the device
 * clock changes.
 */
package com.facebook.composer.analytics;

/** When the composer session started, and how long it has run. */
public class ComposerSessionStopwatch {
  private final long startTimeMs = System.currentTimeMillis();

  public long getStartTimeMs() {
    return startTimeMs;
  }

  public long getElapsedMs() {
    return System.currentTimeMillis() - startTimeMs;
  }
}
