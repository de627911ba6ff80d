/*
 * Lets several owners share one resource and frees it once, after all of them have closed. Each
 * handle keeps its own closed flag and points to a Shared object holding the value, its releaser
 * and a count. clone adds a handle and a count; close marks its handle and lowers the count. The
 * close that takes the count to zero runs the releaser.
 */
package com.facebook.common.references;

import com.google.common.base.Preconditions;

import java.io.Closeable;
import java.io.IOException;

import javax.annotation.Nullable;

/**
 * A counted reference to a shared resource. Each clone counts once; the resource is released when
 * the last reference is closed. Closing one reference twice counts once.
 */
public final class CloseableReference<T> implements Closeable, Cloneable {
  private static final ResourceReleaser<Closeable> CLOSING_RELEASER = value -> {
    try {
      value.close();
    } catch (IOException e) {
      // Nothing is left to free when a close fails.
    }
  };

  /** The resource and its count, shared by all clones. */
  private static final class Shared<T> {
    private final ResourceReleaser<T> releaser;
    private T value;
    private int count = 1;

    Shared(T value, ResourceReleaser<T> releaser) {
      this.value = value;
      this.releaser = releaser;
    }

    synchronized void addReference() {
      // Cloning after the count has reached zero throws IllegalStateException instead of reviving
      // a released resource.
      Preconditions.checkState(count > 0, "resource already released");
      count++;
    }

    void removeReference() {
      T released = null;
      synchronized (this) {
        // The value is taken and nulled under the lock but released after it, so the releaser runs
        // once and outside the lock. For example, two handles closed on two threads take the count
        // from 2 to 1 to 0, and only the second call releases.
        if (--count == 0) {
          released = value;
          value = null;
        }
      }
      if (released != null) {
        releaser.release(released);
      }
    }

    synchronized int getCount() {
      return count;
    }
  }

  private final Shared<T> shared;
  private boolean closed;

  private CloseableReference(Shared<T> shared) {
    this.shared = shared;
  }

  /** A reference to a Closeable that is closed when the last reference goes. */
  @SuppressWarnings("unchecked")
  public static <T extends Closeable> CloseableReference<T> of(T value) {
    return of(value, (ResourceReleaser<T>) CLOSING_RELEASER);
  }

  public static <T> CloseableReference<T> of(T value, ResourceReleaser<T> releaser) {
    return new CloseableReference<T>(new Shared<T>(Preconditions.checkNotNull(value), releaser));
  }

  public static <T> CloseableReference<T> cloneOrNull(@Nullable CloseableReference<T> ref) {
    return ref != null && ref.isValid() ? ref.clone() : null;
  }

  public static boolean isValid(@Nullable CloseableReference<?> ref) {
    return ref != null && ref.isValid();
  }

  public static void closeSafely(@Nullable CloseableReference<?> ref) {
    if (ref != null) {
      ref.close();
    }
  }

  public synchronized T get() {
    Preconditions.checkState(!closed, "reference closed");
    return shared.value;
  }

  public synchronized boolean isValid() {
    return !closed;
  }

  /** The number of open references to the resource. */
  public int getReferenceCount() {
    return shared.getCount();
  }

  @Override
  public synchronized CloseableReference<T> clone() {
    Preconditions.checkState(!closed, "reference closed");
    shared.addReference();
    return new CloseableReference<T>(shared);
  }

  @Override
  public void close() {
    synchronized (this) {
      // A second close of the same handle returns here, so it never lowers the count shared with
      // the other handles.
      if (closed) {
        return;
      }
      closed = true;
    }
    shared.removeReference();
  }
}
