/*
 * Callback side of DataSource.subscribe; each method receives the source, so one subscriber can
 * tell several apart.
 */
package com.facebook.datasource;

/** Told of a data source's new results, its failure and its cancellation. */
public interface DataSubscriber<T> {
  void onNewResult(DataSource<T> dataSource);

  void onFailure(DataSource<T> dataSource);

  void onCancellation(DataSource<T> dataSource);
}
