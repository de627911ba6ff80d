/*
 * Reads feature switches through GatekeeperUtil. Each call reads the value again and wraps it in a
 * Feature, so a change in the store shows on the next call.
 */
package com.facebook.places.features;

import com.facebook.gk.GatekeeperUtil;
import com.facebook.inject.InjectorLike;

/** The places features that the gatekeeper store turns on; each is off unless it says so. */
public class PlacesFeatures {
  /** A feature as read when asked for. */
  public static class Feature {
    public final boolean enabled;

    Feature(boolean enabled) {
      this.enabled = enabled;
    }
  }

  private final GatekeeperUtil gatekeeperUtil;

  PlacesFeatures(GatekeeperUtil gatekeeperUtil) {
    this.gatekeeperUtil = gatekeeperUtil;
  }

  public static PlacesFeatures getInstance(InjectorLike injector) {
    return new PlacesFeatures(GatekeeperUtil.getInstance(injector));
  }

  /** Place searches go through CheckinPrefetchConsumer. */
  public Feature searchPrefetch() {
    // Off when the store has no value for this key.
    return new Feature(gatekeeperUtil.getBoolean("places_search_prefetch", false));
  }
}
