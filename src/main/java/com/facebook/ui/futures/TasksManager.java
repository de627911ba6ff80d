/*
 * Keeps at most one pending future per key and delivers each result to its callback on the
 * UI-thread executor. Starting a task under a busy key cancels the old future. On delivery, the
 * key is removed only if it still maps to this very future, so results of cancelled or replaced
 * tasks are dropped.
 */
package com.facebook.ui.futures;

import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.google.common.base.Suppliers;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

/**
 * Runs a screen's background tasks by key and hands each result to its callback on the UI thread.
 * Starting a task under a key that is still running replaces it; a replaced or cancelled task's
 * callback is not called. Used from the UI thread.
 */
public class TasksManager<K> {
  private final Map<K, ListenableFuture<?>> pendingTasks = new HashMap<>();
  private final Executor uiThreadExecutor =
      FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(null);

  public static TasksManager getInstance(@Nullable InjectorLike injector) {
    return new TasksManager();
  }

  /** A tasks manager made on its first get. */
  public static Lazy<TasksManager> getLazy(@Nullable final InjectorLike injector) {
    // Memoized: the manager is created on the first get, and the same one is returned afterwards.
    return Suppliers.memoize(() -> getInstance(injector))::get;
  }

  public <T> void startTask(
      final K key, final ListenableFuture<T> future, final FutureCallback<T> callback) {
    // The map is replaced before the old future is cancelled, so the old future's callback finds
    // its key taken and is skipped.
    ListenableFuture<?> replaced = pendingTasks.put(key, future);
    if (replaced != null) {
      // cancel(false) does not interrupt a thread running the task; it only marks the future as
      // cancelled.
      replaced.cancel(false);
    }
    Futures.addCallback(future, new FutureCallback<T>() {
      @Override
      public void onSuccess(T result) {
        // Example: start A, then B, under one key; A's late success finds B in the map,
        // remove(key, A) returns false, and only B's callback runs.
        if (finish(key, future)) {
          callback.onSuccess(result);
        }
      }

      @Override
      public void onFailure(Throwable throwable) {
        if (finish(key, future)) {
          callback.onFailure(throwable);
        }
      }
    }, uiThreadExecutor);
  }

  /** Starts the future that the task makes (a failure to make it fails the task). */
  public <T> void startTask(
      K key, Callable<ListenableFuture<T>> task, final AbstractDisposableFutureCallback<T> callback) {
    ListenableFuture<T> future;
    try {
      // A task that throws while making its future becomes a failed future, which reaches the
      // callback's deliverFailure like any other failure.
      future = task.call();
    } catch (Exception e) {
      future = Futures.immediateFailedFuture(e);
    }
    startTask(key, future, new FutureCallback<T>() {
      @Override
      public void onSuccess(T result) {
        callback.deliverSuccess(result);
      }

      @Override
      public void onFailure(Throwable throwable) {
        callback.deliverFailure(throwable);
      }
    });
  }

  /** Removes the task; false when it was cancelled or replaced meanwhile. */
  private boolean finish(K key, ListenableFuture<?> future) {
    return pendingTasks.remove(key, future);
  }

  /** Cancels the task of the key, if one is pending; its callback is not called. */
  public void cancel(K key) {
    // Removed before it is cancelled, so the cancellation's failure callback finds no entry and is
    // dropped.
    ListenableFuture<?> future = pendingTasks.remove(key);
    if (future != null) {
      future.cancel(false);
    }
  }

  public void cancelAll() {
    // Iterates over a copy so the loop stays valid if an entry is removed during cancelling; the
    // map is cleared afterwards.
    for (ListenableFuture<?> future : new ArrayList<>(pendingTasks.values())) {
      future.cancel(false);
    }
    pendingTasks.clear();
  }
}
