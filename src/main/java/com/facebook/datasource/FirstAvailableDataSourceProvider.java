/*
 * Builds a fresh fallback data source on each get(). That source subscribes to one inner source at
 * a time and moves an index along the provider list. Inner callbacks arrive on a direct executor
 * and pass through isCurrent, so events from a source that has been replaced or closed are
 * dropped. The result is never copied: getResult and hasResult read through to the current inner
 * source.
 */
package com.facebook.datasource;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Gives data sources that try the given providers' sources one after another, in order: the
 * first that ends with a result is the result; one that fails or ends empty passes to the next.
 * It fails when the last one does.
 */
public class FirstAvailableDataSourceProvider<T> implements Provider<DataSource<T>> {
  private final List<Provider<DataSource<T>>> dataSourceProviders;

  private FirstAvailableDataSourceProvider(List<Provider<DataSource<T>>> dataSourceProviders) {
    this.dataSourceProviders = dataSourceProviders;
  }

  public static <T> FirstAvailableDataSourceProvider<T> create(
      List<Provider<DataSource<T>>> dataSourceProviders) {
    return new FirstAvailableDataSourceProvider<T>(dataSourceProviders);
  }

  @Override
  public DataSource<T> get() {
    return new FirstAvailableDataSource();
  }

  private class FirstAvailableDataSource extends AbstractDataSource<T>
      implements DataSubscriber<T> {
    /**
     * The next provider to try. It only grows and is read and written under this object's lock.
     */
    private int index;
    /**
     * The inner source now being followed. It is null after close, which makes every later event
     * look stale.
     */
    @Nullable private DataSource<T> current;

    FirstAvailableDataSource() {
      // The first inner source starts at once. With an empty provider list, this source fails
      // immediately with the IllegalStateException.
      startNext(null);
    }

    private void startNext(@Nullable Throwable cause) {
      DataSource<T> next;
      synchronized (this) {
        // The next source is picked under the lock. Subscribing to it and setting the failure
        // happen after the lock is released.
        if (isClosed() || index >= dataSourceProviders.size()) {
          next = null;
        } else {
          next = dataSourceProviders.get(index++).get();
          current = next;
        }
      }
      if (next != null) {
        next.subscribe(this, MoreExecutors.directExecutor());
      } else {
        // Reached when this source is closed or no providers are left. The last failure's cause is
        // kept; if the last source ended empty, the cause is the IllegalStateException.
        setFailure(cause != null ? cause : new IllegalStateException("no source has a result"));
      }
    }

    private synchronized boolean isCurrent(DataSource<T> source) {
      return source == current;
    }

    @Override
    @Nullable
    public T getResult() {
      DataSource<T> source;
      synchronized (this) {
        source = current;
      }
      return source != null ? source.getResult() : null;
    }

    @Override
    public synchronized boolean hasResult() {
      return current != null && current.hasResult();
    }

    @Override
    public void onNewResult(DataSource<T> source) {
      // Events from a source that is no longer current are ignored.
      if (!isCurrent(source)) {
        return;
      }
      if (source.hasResult()) {
        // The value itself is not passed on; null goes to setResult, and getResult reads the value
        // from current. Finished is copied from the inner source.
        setResult(null, source.isFinished());
      } else if (source.isFinished()) {
        // An inner source that finishes empty counts as a miss. For example, with providers A and
        // B, A ending with no result closes A and subscribes to B.
        source.close();
        startNext(null);
      }
    }

    @Override
    public void onFailure(DataSource<T> source) {
      if (isCurrent(source)) {
        source.close();
        // The cause travels to startNext, so it becomes this source's failure if no providers are
        // left.
        startNext(source.getFailureCause());
      }
    }

    /**
     * An inner cancellation neither advances nor fails this source.
     */
    @Override
    public void onCancellation(DataSource<T> source) {
    }

    @Override
    public boolean close() {
      DataSource<T> source;
      synchronized (this) {
        // current is cleared under the lock before the inner source is closed, so isCurrent
        // rejects anything that source still sends.
        source = current;
        current = null;
      }
      if (source != null) {
        source.close();
      }
      return super.close();
    }
  }
}
