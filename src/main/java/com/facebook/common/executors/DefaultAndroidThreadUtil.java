/*
 * Shared AndroidThreadUtil: work passed to execute runs in submission order on one background
 * thread, and the UI-thread check compares loopers.
 */
package com.facebook.common.executors;

import android.os.Looper;

import com.facebook.inject.InjectorLike;
import com.google.common.base.Preconditions;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.annotation.Nullable;
import javax.inject.Singleton;

/** Runs work on one background thread of the app. */
@Singleton
public class DefaultAndroidThreadUtil implements AndroidThreadUtil {
  private static final DefaultAndroidThreadUtil INSTANCE = new DefaultAndroidThreadUtil();

  /**
   * With one thread, tasks never overlap, and a task that blocks delays every task after it.
   */
  private final Executor executor = Executors.newSingleThreadExecutor();

  public static DefaultAndroidThreadUtil getInstance(@Nullable InjectorLike injector) {
    return INSTANCE;
  }

  @Override
  public void execute(Runnable runnable) {
    executor.execute(runnable);
  }

  @Override
  public void assertNotOnUiThread() {
    // A thread with no looper gets null from myLooper, which differs from the main looper, so it
    // passes. A failed check throws IllegalStateException.
    Preconditions.checkState(Looper.myLooper() != Looper.getMainLooper(), "Called on the UI thread");
  }
}
