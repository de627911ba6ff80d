/*
 * Hands out one shared executor that always queues tasks on the main looper, even when called from
 * the UI thread.
 */
package com.facebook.common.executors;

import android.os.Handler;
import android.os.Looper;

import com.facebook.inject.InjectorLike;

import java.util.concurrent.Executor;

/** Provides the {@link ForUiThread} executor: it posts each task to the main looper. */
public class FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider {
  /**
   * Posting even from the UI thread means the task runs after the current message finishes, never
   * inside execute.
   */
  private static final Executor UI_THREAD_EXECUTOR =
      command -> new Handler(Looper.getMainLooper()).post(command);

  public static Executor getInstance(InjectorLike injector) {
    return UI_THREAD_EXECUTOR;
  }
}
