/*
 * Wraps a Callable so that, when it finally runs, it logs how long it waited since create was
 * called and then runs the task.
 */
package com.facebook.common.executors;

import android.os.SystemClock;

import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;

import java.util.concurrent.Callable;

/** Wraps tasks so that the time each waited in its executor's queue is logged when it runs. */
public class QueueTimeTrackingCallableFactory {
  private static final QueueTimeTrackingCallableFactory INSTANCE =
      new QueueTimeTrackingCallableFactory();

  public static QueueTimeTrackingCallableFactory getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  public <T> Callable<T> create(final Callable<T> callable, final String name) {
    // The start time is taken at create, so create should be called when the task is queued.
    // uptimeMillis does not count deep sleep.
    final long queuedAt = SystemClock.uptimeMillis();
    return () -> {
      BLog.log(QueueTimeTrackingCallableFactory.class, "%s waited %d ms in queue", name,
          SystemClock.uptimeMillis() - queuedAt);
      // The log comes first, so the wait time leaves out the task's own run time; the task's
      // exceptions pass through unchanged.
      return callable.call();
    };
  }
}
