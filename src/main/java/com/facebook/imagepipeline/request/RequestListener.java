/*
 * Lifecycle callbacks for one request: a start, then a success or a failure. Each call carries the
 * request id and whether it was a prefetch.
 */
package com.facebook.imagepipeline.request;

/** Told when each request starts and how it ends. */
public interface RequestListener {
  void onRequestStart(ImageRequest request, String requestId, boolean isPrefetch);

  void onRequestSuccess(ImageRequest request, String requestId, boolean isPrefetch);

  void onRequestFailure(ImageRequest request, String requestId, Throwable throwable, boolean isPrefetch);
}
