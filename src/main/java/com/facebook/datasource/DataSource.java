/*
 * Defines the read-or-subscribe contract for one asynchronous request. The sources in the two
 * providers below each wrap several of these, and the drawable controller consumes one per
 * request.
 */
package com.facebook.datasource;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

/**
 * The result of a request as it arrives: intermediate results, then a last one, or a failure.
 * Subscribers are told on the executor they give; close releases the result and stops the work.
 */
public interface DataSource<T> {
  boolean isClosed();

  /** The latest result, or null; a closeable result is a new reference the caller closes. */
  @Nullable
  T getResult();

  boolean hasResult();

  boolean isFinished();

  boolean hasFailed();

  @Nullable
  Throwable getFailureCause();

  float getProgress();

  /** Closes the source; returns false when it was closed already. */
  boolean close();

  /**
   * Callbacks run on the given executor. Every subscriber shown here passes a direct executor or
   * the controller's UI executor.
   */
  void subscribe(DataSubscriber<T> subscriber, Executor executor);
}
