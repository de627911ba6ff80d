/*
 * Provides one shared serial executor for the default executor service: a single daemon thread
 * named DefaultExecutorService, wrapped so that it returns listenable futures. Tasks run one at a
 * time in the order they were submitted.
 */
package com.facebook.common.executors;

import com.facebook.inject.InjectorLike;
import com.google.common.util.concurrent.ForwardingListeningExecutorService;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executors;

/** Provides the {@link DefaultExecutorService} where its tasks run one at a time: one background thread. */
public class SerialExecutorService_DefaultExecutorServiceMethodAutoProvider {
  private static final SerialExecutorService INSTANCE = new SingleThreadExecutorService();

  public static SerialExecutorService getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  /**
   * Forwards every call to delegate; all it adds is the SerialExecutorService type.
   */
  private static class SingleThreadExecutorService extends ForwardingListeningExecutorService
      implements SerialExecutorService {
    /**
     * The single-thread executor gives the serial order; if its thread dies, a new one takes over
     * the remaining tasks.
     */
    private final ListeningExecutorService delegate =
        MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor(
            ListeningPrioritizedExecutorService_ImageCacheRequestExecutorMethodAutoProvider.daemonThreads("DefaultExecutorService")));

    @Override
    protected ListeningExecutorService delegate() {
      return delegate;
    }
  }
}
