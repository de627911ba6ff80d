/*
 * Writes one log line when a request starts and one when it ends, each keyed by the request id so
 * the lines of one request can be matched. getInstance ignores the injector and returns one
 * stateless instance to every caller.
 */
package com.facebook.imagepipeline.instrumentation;

import com.facebook.debug.log.BLog;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.RequestListener;
import com.facebook.inject.InjectorLike;

/** Logs each request's start and end with its source and caller. */
public class RequestLoggingListener implements RequestListener {
  private static final RequestLoggingListener INSTANCE = new RequestLoggingListener();

  public static RequestLoggingListener getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  @Override
  public void onRequestStart(ImageRequest request, String requestId, boolean isPrefetch) {
    // The prefetch flag is logged only here. The success and failure lines carry the id and URI,
    // and the failure line adds the throwable's string form.
    BLog.log(RequestLoggingListener.class, "request %s start: %s caller %s prefetch %b", requestId,
        request.getSourceUri(), request.getCallerContext(), isPrefetch);
  }

  @Override
  public void onRequestSuccess(ImageRequest request, String requestId, boolean isPrefetch) {
    BLog.log(RequestLoggingListener.class, "request %s success: %s", requestId, request.getSourceUri());
  }

  @Override
  public void onRequestFailure(
      ImageRequest request, String requestId, Throwable throwable, boolean isPrefetch) {
    BLog.log(RequestLoggingListener.class, "request %s failure: %s %s", requestId,
        request.getSourceUri(), throwable);
  }
}
