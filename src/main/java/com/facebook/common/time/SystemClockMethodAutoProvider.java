/*
 * Returns the single SystemClock, so every injected wall clock is the same object.
 */
package com.facebook.common.time;

import com.facebook.inject.InjectorLike;

/** Provides the system clock wherever a {@link Clock} is injected. */
public final class SystemClockMethodAutoProvider {
  public static SystemClock getInstance(InjectorLike injector) {
    return SystemClock.get();
  }
}
