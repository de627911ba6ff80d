/*
 * Provides one shared cached thread pool of daemon threads whose tasks return listenable futures,
 * both directly and through a Lazy.
 */
package com.facebook.common.executors;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Provides the {@link DefaultExecutorService}: a pool of background threads. */
public class ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider {
  /**
   * A cached pool makes threads as tasks arrive and reuses idle ones. The threads are named
   * default-0, default-1 and so on, and being daemons they don't keep the JVM alive.
   */
  private static final ListeningExecutorService DEFAULT_EXECUTOR_SERVICE =
      MoreExecutors.listeningDecorator(Executors.newCachedThreadPool(
          new ThreadFactoryBuilder().setDaemon(true).setNameFormat("default-%d").build()));

  public static ListeningExecutorService getInstance(InjectorLike injector) {
    return DEFAULT_EXECUTOR_SERVICE;
  }

  public static Lazy<ExecutorService> getLazy(InjectorLike injector) {
    // The Lazy returns the pool that was already built, so nothing is deferred past this call.
    return () -> DEFAULT_EXECUTOR_SERVICE;
  }
}
