/*
 * Logs every composer event at debug level with the session id, then passes it on to the publish
 * listener when there is one; with a null listener the plugin only logs. The constructor is
 * package-private, so code elsewhere creates the plugin through Factory.
 */
package com.facebook.composer.plugin;

import com.facebook.composer.ComposerEvent;
import com.facebook.composer.ui.ComposerEventHandler;
import com.facebook.debug.log.BLog;

import javax.annotation.Nullable;

/** Logs the session's composer events and hands them to the publish event listener. */
public class ComposerSessionPlugin implements ComposerPlugin {
  private final String sessionId;
  @Nullable private final ComposerEventHandler publishEventListener;

  ComposerSessionPlugin(String sessionId, @Nullable ComposerEventHandler publishEventListener) {
    this.sessionId = sessionId;
    this.publishEventListener = publishEventListener;
  }

  @Override
  public void handleEvent(ComposerEvent event) {
    // Logging comes before forwarding, so an event is logged even if the listener then throws.
    BLog.debug(ComposerSessionPlugin.class, "session %s: %s", sessionId, event);
    if (publishEventListener != null) {
      publishEventListener.handleEvent(event);
    }
  }

  public static class Factory {
    public ComposerPlugin create(
        String sessionId, @Nullable ComposerEventHandler publishEventListener) {
      return new ComposerSessionPlugin(sessionId, publishEventListener);
    }
  }
}
