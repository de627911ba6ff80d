/*
 * Makes a test wait until work that ends on the main looper has taken effect, by draining the
 * looper and sleeping briefly in turn.
 */
package com.facebook.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

/** Waits in tests for background work that ends on the main looper. */
public final class Loopers {
  private Loopers() {
  }

  /** Runs the main looper, with real pauses between, until the condition holds (5 s at most). */
  public static void waitUntil(Callable<Boolean> condition) throws Exception {
    long deadline = System.currentTimeMillis() + 5000;
    // The looper is drained once before the first check, so work already queued counts without any
    // sleep.
    shadowOf(Looper.getMainLooper()).idle();
    while (!condition.call()) {
      // The deadline is checked only after the condition fails, so a condition that holds on the
      // final pass still succeeds.
      assertTrue("timed out", System.currentTimeMillis() < deadline);
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }
}
