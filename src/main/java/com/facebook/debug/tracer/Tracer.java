/*
 * Keeps a per-thread stack of start times; each stop pops the latest start. Starts and stops must
 * pair up on the same thread, innermost first.
 */
package com.facebook.debug.tracer;

import android.os.SystemClock;

import java.util.ArrayDeque;

/** Times nested sections of work on the current thread. */
public class Tracer {
  private static final ThreadLocal<ArrayDeque<Long>> STARTS =
      ThreadLocal.withInitial(ArrayDeque::new);

  public static void start(String name) {
    STARTS.get().push(SystemClock.uptimeMillis());
  }

  public static void stop() {
    stopAndGetElapsedMs();
  }

  /** Ends the innermost section; returns how long it took. */
  public static long stopAndGetElapsedMs() {
    Long started = STARTS.get().poll();
    // With no open section, poll returns null and the result is 0.
    return started == null ? 0 : SystemClock.uptimeMillis() - started;
  }
}
