/*
 * Runs as a delayed worker that measures the largest file cache and hands that size to the
 * scheduler. onCreate injects the set of file caches and the scheduler through the context's
 * injector. onRun uses both, so onCreate must run first.
 */
package com.facebook.ui.media.cache;

import android.content.Context;

import com.facebook.delayedworker.AbstractDelayedWorker;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;

import java.util.Set;

import javax.inject.Inject;

public class FileCacheDelayedWorker extends AbstractDelayedWorker {
  private Set<FileCache> fileCaches;
  private FileCacheDelayedWorkerScheduler scheduler;

  @Override
  public final void onCreate() {
    injectMe(this);
  }

  @Inject
  private void injectDependencies(
      Set<FileCache> fileCaches, FileCacheDelayedWorkerScheduler scheduler) {
    this.fileCaches = fileCaches;
    this.scheduler = scheduler;
  }

  @Override
  public final void onRun() {
    long fileCacheSize = 0;

    if (fileCaches != null) {
      for (FileCache fileCache : fileCaches) {
        // Passes on the largest single cache, not the sum; caches of 10 MB and 40 MB give 40 MB,
        // and no caches give 0.
        fileCacheSize = Math.max(fileCacheSize, fileCache.getSize());
      }
    }

    scheduler.schedule(fileCacheSize);
  }

  private static <T extends InjectableComponentWithContext> void injectMe(T component) {
    // The injector is found through the component's own context.
    injectMe(component, component.getContext());
  }

  // Injects the dependencies from the injector of the given context.
  private static void injectMe(Object component, Context context) {
    FbInjector injector = FbInjector.get(context);
    ((FileCacheDelayedWorker) component).injectDependencies(
        STATICDI_MULTIBIND_PROVIDER$FileCache.getSet(injector),
        FileCacheDelayedWorkerScheduler.getInstance(injector));
  }
}
