/*
 * Logs photo-editing events by writing the session id and the event's name to the debug log
 * through BLog; nothing else is recorded.
 */
package com.facebook.photos.creativeediting.analytics;

import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/** Analytics of photo edits, written to the log. */
public class CreativeEditingAnalyticsLogger {
  public enum Events {
    STICKER_RESET
  }

  public static Provider<CreativeEditingAnalyticsLogger> getProvider(InjectorLike injector) {
    return CreativeEditingAnalyticsLogger::new;
  }

  public void logEvent(String sessionId, Events event) {
    // Written as "session: EVENT", for example "abc: STICKER_RESET".
    BLog.log(CreativeEditingAnalyticsLogger.class, "%s: %s", sessionId, event);
  }
}
