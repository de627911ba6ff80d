/*
 * Times each request: onRequestStart stores the uptime in milliseconds under the request id, and
 * the first success or failure for that id removes it and logs the difference. Start and end must
 * use the same id. The map is concurrent because the Orchestrator signals start on the caller's
 * thread and the end on a fetch thread.
 */
package com.facebook.imagepipeline.instrumentation;

import android.os.SystemClock;

import com.facebook.debug.log.BLog;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.RequestListener;
import com.facebook.inject.InjectorLike;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Logs how long each request took, from its start to its end. */
public class RequestPerfLoggingListener implements RequestListener {
  private static final RequestPerfLoggingListener INSTANCE = new RequestPerfLoggingListener();

  /**
   * Keyed by request id. An entry lives from the start event until the first end event for that
   * id.
   */
  private final Map<String, Long> startTimes = new ConcurrentHashMap<>();

  public static RequestPerfLoggingListener getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  @Override
  public void onRequestStart(ImageRequest request, String requestId, boolean isPrefetch) {
    startTimes.put(requestId, SystemClock.uptimeMillis());
  }

  @Override
  public void onRequestSuccess(ImageRequest request, String requestId, boolean isPrefetch) {
    logElapsed(requestId, "succeeded");
  }

  @Override
  public void onRequestFailure(
      ImageRequest request, String requestId, Throwable throwable, boolean isPrefetch) {
    logElapsed(requestId, "failed");
  }

  private void logElapsed(String requestId, String outcome) {
    // Removing instead of reading means a second end event for the same id logs nothing, and so
    // does an end with no start. Example: start at 1000 ms and success at 1250 ms logs 250 ms.
    Long start = startTimes.remove(requestId);
    if (start != null) {
      BLog.log(RequestPerfLoggingListener.class, "request %s %s after %d ms", requestId, outcome,
          SystemClock.uptimeMillis() - start);
    }
  }
}
