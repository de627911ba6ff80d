/*
 * Work goes through submit(), which wraps the callable in a task and registers the callback. Then,
 * under the lock, it cancels, queues or runs the task according to stopped and paused.
 * addCallback() can also be used alone for futures made elsewhere. Every future stays in pending
 * until it completes, so getPendingCount covers both queued and running work. stop() cancels them
 * all, and the stopped flag, read on the UI thread, drops their callbacks; start() clears both
 * flags, so a stopped executor can be used again.
 */
package com.facebook.places.future;

import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

/**
 * Runs submitted work in the background and delivers results to callbacks on the UI thread. Work
 * submitted while paused waits for start(); after stop() nothing queued runs and no callback is
 * delivered.
 */
public class SimpleExecutor {
  private final Executor backgroundExecutor;
  private final Executor uiExecutor;
  /**
   * A concurrent set, because callbacks remove futures on the UI thread while other threads add
   * them.
   */
  private final Set<ListenableFuture<?>> pending = ConcurrentHashMap.newKeySet();
  /**
   * Guarded by this; only touched inside synchronized methods or blocks.
   */
  private final List<Runnable> waiting = new ArrayList<>();
  private boolean paused;
  /**
   * Volatile because the callbacks read it on the UI thread without the lock.
   */
  private volatile boolean stopped;

  SimpleExecutor(Executor backgroundExecutor, Executor uiExecutor) {
    this.backgroundExecutor = backgroundExecutor;
    this.uiExecutor = uiExecutor;
  }

  public static SimpleExecutor getInstance(InjectorLike injector) {
    return new SimpleExecutor(
        ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector),
        FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector));
  }

  /** Delivers the future's result or failure to the callback on the UI thread. */
  public <T> void addCallback(
      final ListenableFuture<T> future, @Nullable final FutureCallback<T> callback) {
    // Added before the listener is attached, because a future that is already done runs the
    // listener at once and removes itself again.
    pending.add(future);
    Futures.addCallback(future, new FutureCallback<T>() {
      @Override
      public void onSuccess(T result) {
        pending.remove(future);
        // A cancellation from stop() arrives as onFailure and is dropped here, because stopped is
        // already true.
        if (!stopped && callback != null) {
          callback.onSuccess(result);
        }
      }

      @Override
      public void onFailure(Throwable throwable) {
        pending.remove(future);
        if (!stopped && callback != null) {
          callback.onFailure(throwable);
        }
      }
    }, uiExecutor);
  }

  /** Runs the callable in the background, then hands its outcome to the callback, if any. */
  public <T> void submit(Callable<T> callable, @Nullable FutureCallback<T> callback) {
    ListenableFutureTask<T> task = ListenableFutureTask.create(callable);
    // Registered before the task can run, so even a quick result finds its callback.
    addCallback(task, callback);
    synchronized (this) {
      if (stopped) {
        // Cancelling completes the future, so it leaves pending without running, and no callback
        // is delivered because stopped is set.
        task.cancel(false);
      } else if (paused) {
        // Held until start().
        waiting.add(task);
      } else {
        backgroundExecutor.execute(task);
      }
    }
  }

  /** Work submitted or awaiting its callback. */
  public int getPendingCount() {
    return pending.size();
  }

  public synchronized void start() {
    paused = false;
    stopped = false;
    // Runs the tasks held during the pause in the order they were submitted.
    for (Runnable task : waiting) {
      backgroundExecutor.execute(task);
    }
    waiting.clear();
  }

  public synchronized void pause() {
    // Affects only later submits; work already handed to the background executor goes on.
    paused = true;
  }

  public synchronized void stop() {
    stopped = true;
    for (ListenableFuture<?> future : pending) {
      // cancel(false) does not interrupt work that is running; its result is still dropped through
      // the stopped flag.
      future.cancel(false);
    }
    // The queued tasks were cancelled just above, since they are in pending too.
    waiting.clear();
  }
}
