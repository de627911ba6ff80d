/*
 * Thread-safe data source whose state moves once from IN_PROGRESS to SUCCESS or FAILURE, and which
 * can be closed at any time. State changes happen under the object's lock, while closeResult and
 * subscriber notification run outside it. Each notification is a task on the subscriber's executor
 * that reads the state when it runs, so a subscriber sees the latest state, not the one that
 * triggered the call.
 */
package com.facebook.datasource;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

/**
 * A data source that its producer feeds with setResult, setFailure and setProgress. A subscriber
 * that comes after the end is told at once. Subclasses with closeable results release them in
 * closeResult and hand out new references in getResult.
 */
public abstract class AbstractDataSource<T> implements DataSource<T> {
  private enum State { IN_PROGRESS, SUCCESS, FAILURE }

  private State state = State.IN_PROGRESS;
  private boolean closed;
  @Nullable private T result;
  @Nullable private Throwable failureCause;
  private float progress;
  /**
   * Subscribers are never removed.
   */
  private final List<Pair<DataSubscriber<T>, Executor>> subscribers = new ArrayList<>();

  @Override
  public synchronized boolean isClosed() {
    return closed;
  }

  @Override
  @Nullable
  public synchronized T getResult() {
    return result;
  }

  @Override
  public synchronized boolean hasResult() {
    // A failed source may still have a result from an earlier setResult call with isLast false.
    return result != null;
  }

  @Override
  public synchronized boolean isFinished() {
    return state != State.IN_PROGRESS;
  }

  @Override
  public synchronized boolean hasFailed() {
    return state == State.FAILURE;
  }

  @Override
  @Nullable
  public synchronized Throwable getFailureCause() {
    return failureCause;
  }

  @Override
  public synchronized float getProgress() {
    return progress;
  }

  @Override
  public boolean close() {
    T oldResult;
    boolean wasFinished;
    synchronized (this) {
      if (closed) {
        return false;
      }
      closed = true;
      oldResult = result;
      // Dropped under the lock so a later getResult returns null, then released outside the lock.
      result = null;
      wasFinished = state != State.IN_PROGRESS;
    }
    closeResult(oldResult);
    // Only an unfinished source notifies subscribers, which then get onCancellation; a finished
    // source closes quietly.
    if (!wasFinished) {
      notifySubscribers();
    }
    return true;
  }

  @Override
  public void subscribe(DataSubscriber<T> subscriber, Executor executor) {
    boolean notifyNow;
    synchronized (this) {
      if (closed) {
        // Subscribing to a closed source does nothing, and that subscriber is never called.
        return;
      }
      subscribers.add(Pair.create(subscriber, executor));
      // If the source already has a result or has ended, the new subscriber is called at once as
      // well as on later changes.
      notifyNow = hasResult() || isFinished();
    }
    if (notifyNow) {
      notifySubscriber(subscriber, executor);
    }
  }

  /** Sets a new result; the last one ends the source. Returns false if it had ended. */
  public boolean setResult(@Nullable T value, boolean isLast) {
    T toClose;
    boolean accepted;
    synchronized (this) {
      accepted = !closed && state == State.IN_PROGRESS;
      if (accepted) {
        toClose = result;
        result = value;
        if (isLast) {
          state = State.SUCCESS;
          // A last result also sets progress to 1; a result with isLast false leaves progress as
          // it was.
          progress = 1;
        }
      } else {
        // A refused value is closed here, since nothing else will keep it.
        toClose = value;
      }
    }
    closeResult(toClose);
    if (accepted) {
      notifySubscribers();
    }
    return accepted;
  }

  /** Ends the source with the failure. Returns false if it had ended. */
  public boolean setFailure(Throwable throwable) {
    synchronized (this) {
      if (closed || state != State.IN_PROGRESS) {
        return false;
      }
      state = State.FAILURE;
      failureCause = throwable;
    }
    notifySubscribers();
    return true;
  }

  public synchronized boolean setProgress(float progress) {
    // Progress can only grow: after 0.5, setProgress(0.3) returns false and progress stays 0.5.
    if (closed || state != State.IN_PROGRESS || progress < this.progress) {
      return false;
    }
    this.progress = progress;
    return true;
  }

  /** Releases a result that is replaced or dropped. */
  protected void closeResult(@Nullable T result) {
  }

  private void notifySubscribers() {
    List<Pair<DataSubscriber<T>, Executor>> copy;
    synchronized (this) {
      // Copied so a subscribe during the loop cannot disturb it and the lock is not held while
      // tasks go to the executors.
      copy = new ArrayList<>(subscribers);
    }
    for (Pair<DataSubscriber<T>, Executor> pair : copy) {
      notifySubscriber(pair.first, pair.second);
    }
  }

  private void notifySubscriber(final DataSubscriber<T> subscriber, Executor executor) {
    executor.execute(() -> {
      // Checked in this order, so a closed source reports cancellation even if it had failed.
      if (isClosed()) {
        subscriber.onCancellation(AbstractDataSource.this);
      } else if (hasFailed()) {
        subscriber.onFailure(AbstractDataSource.this);
      } else {
        subscriber.onNewResult(AbstractDataSource.this);
      }
    });
  }
}
