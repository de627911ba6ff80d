/*
 * Posts one delayed FileCacheDelayedWorker run to the main thread for each schedule call, with the
 * delay picked from the cache size passed in. Each call adds another run, and nothing here cancels
 * runs posted earlier.
 */
package com.facebook.ui.media.cache;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.facebook.inject.InjectorLike;

/**
 * Schedules the next run of the {@link FileCacheDelayedWorker} on the main thread: in an hour
 * when the largest file cache holds more than LARGE_CACHE_SIZE bytes, else in a day.
 */
public class FileCacheDelayedWorkerScheduler {
  static final long LARGE_CACHE_SIZE = 30L * 1024 * 1024;
  static final long LARGE_CACHE_DELAY_MS = 60L * 60 * 1000;
  static final long DELAY_MS = 24L * 60 * 60 * 1000;

  private final Context context;
  private final Handler handler = new Handler(Looper.getMainLooper());

  FileCacheDelayedWorkerScheduler(Context context) {
    this.context = context;
  }

  public static FileCacheDelayedWorkerScheduler getInstance(InjectorLike injector) {
    return new FileCacheDelayedWorkerScheduler(injector.getInstance(Context.class));
  }

  public void schedule(long cacheSize) {
    // The size test is strict. A size of exactly 30 MiB (31457280 bytes) waits the full day, and
    // one byte more waits an hour.
    handler.postDelayed(
        () -> new FileCacheDelayedWorker().start(context),
        cacheSize > LARGE_CACHE_SIZE ? LARGE_CACHE_DELAY_MS : DELAY_MS);
  }
}
