/*
 * Provides the image cache request executor: a fixed pool of two daemon threads, wrapped so that
 * it returns listenable futures and carries the prioritized marker type. Its daemon thread factory
 * is also used by the serial default executor.
 */
package com.facebook.common.executors;

import com.facebook.inject.InjectorLike;
import com.google.common.util.concurrent.ForwardingListeningExecutorService;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/** The image cache request executor: two daemon threads shared by the image disk caches. */
public final class ListeningPrioritizedExecutorService_ImageCacheRequestExecutorMethodAutoProvider {
  private static final int THREAD_COUNT = 2;

  private static final ListeningPrioritizedExecutorService INSTANCE =
      new ImageCacheRequestExecutorService();

  /**
   * Forwards every call to delegate; all it adds is the ListeningPrioritizedExecutorService type.
   */
  private static final class ImageCacheRequestExecutorService
      extends ForwardingListeningExecutorService implements ListeningPrioritizedExecutorService {
    /**
     * At most two tasks run at once; further tasks wait in the pool's queue.
     */
    private final ListeningExecutorService delegate = MoreExecutors.listeningDecorator(
        Executors.newFixedThreadPool(THREAD_COUNT, daemonThreads("ImageCacheRequest")));

    @Override
    protected ListeningExecutorService delegate() {
      return delegate;
    }
  }

  /** Threads that do not keep the process alive, named after their pool. */
  public static ThreadFactory daemonThreads(String name) {
    // Every thread gets the same name, so the threads of one pool can't be told apart by name.
    return runnable -> {
      Thread thread = new Thread(runnable, name);
      thread.setDaemon(true);
      return thread;
    };
  }

  public static ListeningPrioritizedExecutorService getInstance(InjectorLike injector) {
    return INSTANCE;
  }
}
