/*
 * Checks the delayed worker that the app schedules on the main looper. With no file cache bound,
 * its next run is a day out. Once two caches are bound and the looper runs for a day, the worker
 * must ask each cache for its size and schedule the next run an hour out.
 */
package com.facebook.ui.media.cache;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import com.facebook.inject.FbInjector;
import com.google.inject.util.Providers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FileCacheDelayedWorkerTest {
  private final List<Long> askedSizes = new ArrayList<>();

  /**
   * Builds a dynamic proxy for FileCache that answers getSize with the given size and records each
   * call; equals compares identity, and any other method, hashCode included, answers the proxy's
   * identity hash code.
   */
  private FileCache cacheOfSize(long size) {
    return (FileCache) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {FileCache.class}, (proxy, method, args) -> {
          if (method.getName().equals("getSize")) {
            askedSizes.add(size);
            return size;
          }
          return method.getName().equals("equals") ? proxy == args[0] : System.identityHashCode(proxy);
        });
  }

  private static Duration delayOfNextRun() {
    ShadowLooper looper = shadowOf(Looper.getMainLooper());
    // Time from now on the uptime clock to the main looper's next scheduled task.
    return looper.getNextScheduledTaskTime().minusMillis(SystemClock.uptimeMillis());
  }

  @Test
  public void appRunsTheWorkerWhichSchedulesByTheLargestCache() {
    // Run at the app's start with no cache registered: the next run is a day away.
    assertEquals(Duration.ofDays(1), delayOfNextRun());

    FbInjector injector = FbInjector.get(RuntimeEnvironment.getApplication());
    injector.bindMulti(FileCache.class, Providers.of(cacheOfSize(10L << 20)));
    injector.bindMulti(FileCache.class, Providers.of(cacheOfSize(40L << 20)));
    // Running the looper for a day lets the pending run happen with both caches now bound; their
    // sizes are asked in binding order.
    ShadowLooper.idleMainLooper(1, TimeUnit.DAYS);

    assertEquals(Arrays.asList(10L << 20, 40L << 20), askedSizes);
    // With 40 MiB the largest cache, the next run is an hour away instead of a day.
    assertEquals(Duration.ofHours(1), delayOfNextRun());
  }
}
