/*
 * Reports the end of a composer session as a cancel funnel event with its session id and
 * attachment count.
 */
package com.facebook.composer.analytics;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.inject.InjectorLike;

/** The composer funnel: how composer sessions end. */
public class ComposerFunnelLogger {
  private final InjectorLike injector;

  public ComposerFunnelLogger(InjectorLike injector) {
    this.injector = injector;
  }

  public void logCancel(String sessionId, int attachmentCount) {
    // The analytics logger is fetched through the injector on every call rather than held.
    AnalyticsLoggerMethodAutoProvider.getInstance(injector).reportEvent(
        new HoneyClientEvent("composer_funnel_cancel").addParameter("composer_session_id", sessionId)
            .addParameter("attachment_count", attachmentCount));
  }
}
