/*
 * Supplies the set of request listeners through the javax.inject Provider interface: get()
 * forwards to the static factory with the stored injector, so every call builds a new set rather
 * than returning a cached one.
 */
package com.facebook.imagepipeline.request;

import com.facebook.imagepipeline.instrumentation.RequestLoggingListener;
import com.facebook.imagepipeline.instrumentation.RequestPerfLoggingListener;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.MultiBinderSet;

import java.util.Set;

import javax.inject.Provider;

public class STATICDI_MULTIBIND_PROVIDER$RequestListener implements Provider<Set<RequestListener>> {
  private InjectorLike injectorLike;

  public STATICDI_MULTIBIND_PROVIDER$RequestListener(InjectorLike injectorLike) {
    this.injectorLike = injectorLike;
  }

  @Override
  public final Set<RequestListener> get() {
    return getRequestListeners();
  }

  private Set<RequestListener> getRequestListeners() {
    return createRequestListeners(injectorLike);
  }

  public static Set<RequestListener> createRequestListeners(InjectorLike injectorLike) {
    // Capacity 2 matches the two listeners added below, in logging then perf-logging order, each
    // looked up from the injector through its getInstance method.
    MultiBinderSet<RequestListener> requestListeners = new MultiBinderSet<RequestListener>(2);
    requestListeners.add(RequestLoggingListener.getInstance(injectorLike));
    requestListeners.add(RequestPerfLoggingListener.getInstance(injectorLike));
    return requestListeners;
  }
}
