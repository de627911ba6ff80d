/*
 * Hands out one shared executor that runs a task at once when already on the main thread and
 * otherwise queues it there.
 */
package com.facebook.common.executors;

import android.os.Handler;
import android.os.Looper;

import com.facebook.inject.InjectorLike;

import java.util.concurrent.Executor;

/**
 * Provides the {@link ForUiThreadImmediate} executor: a task given on the UI thread runs at once,
 * any other is posted to the main looper.
 */
public class FbListeningScheduledExecutorService_ForUiThreadImmediateMethodAutoProvider {
  private static final Executor UI_THREAD_IMMEDIATE_EXECUTOR = command -> {
    // Running inline skips a turn of the looper, so on the UI thread the task finishes before
    // execute returns; from other threads it runs later.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      command.run();
    } else {
      new Handler(Looper.getMainLooper()).post(command);
    }
  };

  public static Executor getInstance(InjectorLike injector) {
    return UI_THREAD_IMMEDIATE_EXECUTOR;
  }
}
