/*
 * Measures the time from construction to stop with the uptime clock and keeps it on the instance,
 * so any thread can log it later.
 */
package com.facebook.debug.tracer;

import android.os.SystemClock;
import android.util.Log;

/** Times one piece of work that may end on another thread than it started. */
public class AsyncTracer {
  private final String name;
  private final long started;
  /**
   * Stays 0 until stop is called, so a log before stop reports 0 ms.
   */
  private long elapsedMs;

  private AsyncTracer(String name) {
    this.name = name;
    this.started = SystemClock.uptimeMillis();
  }

  public static AsyncTracer start(String name) {
    return new AsyncTracer(name);
  }

  public void stop() {
    // uptimeMillis does not advance during deep sleep, so time spent asleep is not counted.
    elapsedMs = SystemClock.uptimeMillis() - started;
  }

  /** Writes the time taken to the log at the level (android.util.Log's levels). */
  public void log(int level, String tag) {
    if (Log.isLoggable(tag, level)) {
      Log.println(level, tag, name + " took " + elapsedMs + " ms");
    }
  }
}
