/*
 * Contract for handing work to a background thread and for keeping blocking code off the main
 * thread.
 */
package com.facebook.common.executors;

/** Runs work off the caller's thread. */
public interface AndroidThreadUtil {
  void execute(Runnable runnable);

  /** Fails when called on the main (UI) thread, for work that blocks. */
  void assertNotOnUiThread();
}
