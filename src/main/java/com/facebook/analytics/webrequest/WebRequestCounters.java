/*
 * One instance, made when the class loads and returned for any injector, even a null one; it holds
 * no state of its own.
 */
package com.facebook.analytics.webrequest;

import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Singleton;

/** The app's counters of web requests, which the media caches are handed. */
@Singleton
public class WebRequestCounters {
  private static final WebRequestCounters INSTANCE = new WebRequestCounters();

  public static WebRequestCounters getInstance(@Nullable InjectorLike injector) {
    return INSTANCE;
  }
}
