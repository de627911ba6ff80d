/*
 * Reports whether internal storage has room for a given number of bytes and, when asked, hands a
 * task to the thread utility no more than once per day. getInstance builds one shared instance
 * lazily through the injector, inside the singleton scope. The stopwatch is the only mutable
 * state, and refreshUsage guards it with the object's monitor.
 */
package com.facebook.ui.disk;

import android.content.Context;
import android.text.format.DateUtils;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.file.StatFsHelper;
import com.facebook.common.file.StatFsHelper$StorageType;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.base.Stopwatch;

import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Provides methods for querying the available disk space.
 */
@Singleton
public class DiskUsageUtil {
  
  private final StatFsHelper statFsHelper;
  private final Stopwatch stopwatch;
  private final AndroidThreadUtil threadUtil;

  final Context context;

  private static volatile DiskUsageUtil instance;

  @Inject
  public DiskUsageUtil(Context context, AndroidThreadUtil threadUtil, StatFsHelper statFsHelper) {
    this.statFsHelper = statFsHelper;
    this.context = context;
    this.threadUtil = threadUtil;
    // createUnstarted leaves isRunning false, so the first refreshUsage call always passes its
    // check.
    this.stopwatch = Stopwatch.createUnstarted();
    this.stopwatch.reset();
  }

  private static DiskUsageUtil createInstance(InjectorLike injector) {
    return new DiskUsageUtil(
        injector.getInstance(Context.class),
        DefaultAndroidThreadUtil.getInstance(injector),
        StatFsHelper.getInstance(injector));
  }
  
  /**
   * Double-checked locking: the volatile field lets later callers return without taking the lock.
   * With a null injector and no instance yet, nothing is built and null is returned.
   */
  public static DiskUsageUtil getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (DiskUsageUtil.class) {
        if (instance == null && injector != null) {
                ScopeSet scopeSet = ScopeSet.getInstance();
                // The default scope and the singleton scope are each undone in a finally block,
                // innermost first, so a failure in createInstance leaves the thread's scope state
                // as it was.
                byte previousState = scopeSet.applyDefaultScope();
                try {
                        SingletonScope scope = injector.getInstance(SingletonScope.class);
                        InjectorThreadStack stack = scope.enterScope();
                        try {
                                instance = DiskUsageUtil.createInstance(injector.getScopeAwareInjector());
                        } finally {
                                SingletonScope.exitScope(stack);
                        }
                } finally {
                        scopeSet.restore(previousState);
                }
        }
      }
    }
    return instance;
  }

  // Queries internal storage for the given size; when that reports true and forceRefresh is set,
  // a usage refresh is scheduled.
  public final boolean hasFreeSpace(long size, boolean forceRefresh) {
    boolean result = statFsHelper.hasFreeSpace(StatFsHelper$StorageType.INTERNAL, size);

    if (result && forceRefresh) {
      refreshUsage();
    }

    return result;
  }
  
  // Runs at most once per day (86400000 ms).
  private synchronized void refreshUsage() {
    // Being synchronized makes the test and the restart atomic, so two concurrent callers cannot
    // both hand off a task. Example: 25 hours after the last restart, elapsed exceeds
    // DAY_IN_MILLIS and a task is handed off; at 23 hours nothing happens.
    if (!stopwatch.isRunning()
        || stopwatch.elapsed(TimeUnit.MILLISECONDS) > DateUtils.DAY_IN_MILLIS) {
      this.threadUtil.execute(new Runnable() {
        @Override
        public void run() {
        }
      });
      // reset() before start() puts elapsed back to zero, which opens the next one-day window.
      this.stopwatch.reset().start();
    }
  }  
}
