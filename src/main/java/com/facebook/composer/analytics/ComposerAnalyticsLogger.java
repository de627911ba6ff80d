/*
 * Reports composer events through the analytics logger, each as a HoneyClientEvent that carries
 * the composer session id. Simple events take their name from the Events constant. The cancel,
 * edit-cancel and publish-mode events add their own fixed parameters.
 */
package com.facebook.composer.analytics;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.inject.InjectorLike;

import java.util.Map;

/** The composer's analytics events, reported through the analytics logger. */
public class ComposerAnalyticsLogger {
  private final AnalyticsLogger analyticsLogger;

  ComposerAnalyticsLogger(AnalyticsLogger analyticsLogger) {
    this.analyticsLogger = analyticsLogger;
  }

  public static ComposerAnalyticsLogger getInstance(InjectorLike injector) {
    // Builds a new logger on every call, wrapping the logger the injector supplies.
    return new ComposerAnalyticsLogger(AnalyticsLoggerMethodAutoProvider.getInstance(injector));
  }

  public void logEvent(Events event, String sessionId) {
    // The event name is the constant's name as written, so COMPOSER_TEXT_READY is logged under
    // "COMPOSER_TEXT_READY"; renaming a constant renames the event.
    analyticsLogger.reportEvent(event(event.name(), sessionId));
  }

  public void logComposerCancelled(String sessionId, boolean userInteracted, long targetId,
      String entryPoint, Object publishState, String privacy, Object composerType, Object minutiae,
      Object place, Map<String, String> extras, long startTimeMs, long elapsedMs,
      boolean textModified, int attachmentCount, String draftState) {
    // startTimeMs and elapsedMs are logged as given; the caller measures them.
    HoneyClientEvent event = event("composer_cancelled", sessionId)
        .addParameter("user_interacted", userInteracted).addParameter("target_id", targetId)
        .addParameter("entry_point", entryPoint).addParameter("publish_state", publishState)
        .addParameter("privacy", privacy).addParameter("composer_type", composerType)
        .addParameter("minutiae", minutiae).addParameter("place", place)
        .addParameter("start_time_ms", startTimeMs).addParameter("elapsed_ms", elapsedMs)
        .addParameter("text_modified", textModified)
        .addParameter("attachment_count", attachmentCount).addParameter("draft_state", draftState);
    // Extras are added after the fixed parameters, one parameter per map entry; extras must not be
    // null.
    for (Map.Entry<String, String> extra : extras.entrySet()) {
      event.addParameter(extra.getKey(), extra.getValue());
    }
    analyticsLogger.reportEvent(event);
  }

  public void logEditCancelled(
      String sessionId, int attachmentCount, String draftState, String sourceType) {
    analyticsLogger.reportEvent(event("composer_edit_cancelled", sessionId)
        .addParameter("attachment_count", attachmentCount).addParameter("draft_state", draftState)
        .addParameter("source_type", sourceType));
  }

  public void logPublishModeChanged(String sessionId, String contentType) {
    analyticsLogger.reportEvent(
        event("composer_publish_mode_changed", sessionId).addParameter("content_type", contentType));
  }

  /**
   * Shared start of every event here, so all of them carry composer_session_id.
   */
  private static HoneyClientEvent event(String name, String sessionId) {
    return new HoneyClientEvent(name).addParameter("composer_session_id", sessionId);
  }

  public enum Events {
    COMPOSER_TEXT_READY,
    COMPOSER_REMOVE_PHOTO,
    COMPOSER_REMOVE_VIDEO,
    COMPOSER_PRIVACY_READY
  }
}
