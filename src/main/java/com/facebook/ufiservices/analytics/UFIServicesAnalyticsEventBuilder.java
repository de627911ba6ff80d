/*
 * Builds analytics events for a story's feedback; the builder keeps no state, so getInstance
 * returns a new one on every call.
 */
package com.facebook.ufiservices.analytics;

import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.inject.InjectorLike;
import com.fasterxml.jackson.databind.node.ArrayNode;

import javax.annotation.Nullable;

/** Builds the analytics events of a story's feedback. */
public class UFIServicesAnalyticsEventBuilder {
  public static UFIServicesAnalyticsEventBuilder getInstance(InjectorLike injector) {
    return new UFIServicesAnalyticsEventBuilder();
  }

  /** The event of opening a story's feedback flyout. */
  public HoneyClientEvent createFlyoutEvent(@Nullable String cacheId, @Nullable String objectId,
      @Nullable String feedbackId, @Nullable String legacyApiPostId,
      @Nullable ArrayNode trackingCodes, @Nullable String analyticModule) {
    // One "open_flyout" event carries all six values under fixed parameter names, and each
    // nullable argument goes to addParameter as given, whether it is null or not.
    return new HoneyClientEvent("open_flyout")
        .addParameter("cache_id", cacheId)
        .addParameter("object_id", objectId)
        .addParameter("feedback_id", feedbackId)
        .addParameter("legacy_api_post_id", legacyApiPostId)
        .addParameter("tracking", trackingCodes)
        .addParameter("module", analyticModule);
  }
}
