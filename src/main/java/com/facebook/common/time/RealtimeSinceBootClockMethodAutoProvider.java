/*
 * Returns the single RealtimeSinceBootClock, so every call gives the same object.
 */
package com.facebook.common.time;

import com.facebook.inject.InjectorLike;

/** Provides the time since boot wherever a {@link MonotonicClock} is injected. */
public final class RealtimeSinceBootClockMethodAutoProvider {
  public static RealtimeSinceBootClock getInstance(InjectorLike injector) {
    return RealtimeSinceBootClock.get();
  }
}
