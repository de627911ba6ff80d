/*
 * Builds a source on each get() that starts every provider's source at once and reports the result
 * of the best inner source that has one, where index 0 is best. bestIndex is shared by the
 * per-source callbacks under this object's lock and only moves down. Each improvement closes every
 * worse source. Callbacks arrive on a direct executor, and results are read through from the best
 * source rather than copied.
 */
package com.facebook.datasource;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Gives data sources that start all the given providers' sources at once, best quality first in
 * the list: the result is that of the best source that has one so far, and sources of lower
 * quality are closed once a better one has a result. It ends when the best source does.
 */
public class IncreasingQualityDataSourceProvider<T> implements Provider<DataSource<T>> {
  private final List<Provider<DataSource<T>>> dataSourceProviders;

  private IncreasingQualityDataSourceProvider(List<Provider<DataSource<T>>> dataSourceProviders) {
    this.dataSourceProviders = dataSourceProviders;
  }

  public static <T> IncreasingQualityDataSourceProvider<T> create(
      List<Provider<DataSource<T>>> dataSourceProviders) {
    return new IncreasingQualityDataSourceProvider<T>(dataSourceProviders);
  }

  @Override
  public DataSource<T> get() {
    return new IncreasingQualityDataSource();
  }

  private class IncreasingQualityDataSource extends AbstractDataSource<T> {
    private final List<DataSource<T>> sources = new ArrayList<>();
    /** The index of the best source that has a result; the list's size while none has. */
    private int bestIndex;

    IncreasingQualityDataSource() {
      for (Provider<DataSource<T>> provider : dataSourceProviders) {
        sources.add(provider.get());
      }
      // Starting at the list's size means none has a result yet, so any index that reports
      // compares as at least as good.
      bestIndex = sources.size();
      for (int i = 0; i < sources.size(); i++) {
        final int index = i;
        // Each subscriber captures its own index, which is that source's quality rank.
        sources.get(i).subscribe(new DataSubscriber<T>() {
          @Override
          public void onNewResult(DataSource<T> source) {
            onNewResultOf(index, source);
          }

          @Override
          public void onFailure(DataSource<T> source) {
            onFailureOf(index, source);
          }

          @Override
          public void onCancellation(DataSource<T> source) {
          }
        }, MoreExecutors.directExecutor());
      }
    }

    @Nullable
    private synchronized DataSource<T> getBestSource() {
      // bestIndex is read under the lock, while the caller's getResult or hasResult on the
      // returned source runs outside it.
      return bestIndex < sources.size() ? sources.get(bestIndex) : null;
    }

    @Override
    @Nullable
    public T getResult() {
      DataSource<T> best = getBestSource();
      return best != null ? best.getResult() : null;
    }

    @Override
    public boolean hasResult() {
      DataSource<T> best = getBestSource();
      return best != null && best.hasResult();
    }

    private void onNewResultOf(int index, DataSource<T> source) {
      // An update without a result is ignored, unless the source has finished empty; that case is
      // handled like a failure of that source.
      if (!source.hasResult()) {
        if (source.isFinished()) {
          onFailureOf(index, source);
        }
        return;
      }
      List<DataSource<T>> worse = new ArrayList<>();
      synchronized (this) {
        // A result from a worse source than the current best, or one arriving after close, is
        // dropped: that source is closed and no result is set.
        if (index > bestIndex || isClosed()) {
          worse.add(source);
        } else {
          // Example: with 3 sources and bestIndex 3 (none yet), a result from 1 closes only 2; a
          // later result from 0 closes 1 and 2 and sets bestIndex 0. The i < size bound keeps the
          // loop in range while bestIndex equals the size. An equal index closes nothing.
          for (int i = index + 1; i <= bestIndex && i < sources.size(); i++) {
            worse.add(sources.get(i));
          }
          bestIndex = index;
        }
      }
      // Sources are closed after the lock is released.
      for (DataSource<T> dataSource : worse) {
        dataSource.close();
      }
      if (!worse.contains(source)) {
        // This source finishes only when source 0 has its final result. Results from lower sources
        // stay intermediate even when they are finished.
        setResult(null, index == 0 && source.isFinished());
      }
    }

    /** The best source's failure fails this one; a lower one's is dropped. */
    private void onFailureOf(int index, DataSource<T> source) {
      // Only source 0's failure ends this source. For example, a failure of source 1 just closes
      // that source, and the others keep going.
      if (index == 0) {
        Throwable cause = source.getFailureCause();
        setFailure(cause != null ? cause : new IllegalStateException("no result"));
      } else {
        source.close();
      }
    }

    @Override
    public boolean close() {
      // Every inner source is closed, including those already closed after an improvement.
      for (DataSource<T> source : sources) {
        source.close();
      }
      return super.close();
    }
  }
}
