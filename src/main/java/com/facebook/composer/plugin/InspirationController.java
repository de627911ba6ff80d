/*
 * Both methods are empty, so starting it or sending it events has no effect.
 */
package com.facebook.composer.plugin;

import com.facebook.composer.ComposerEvent;

/** The composer's inspiration plugin; this app has no inspirations to offer, so it shows none. */
public class InspirationController implements ComposerPlugin {
  public void start() {
  }

  @Override
  public void handleEvent(ComposerEvent event) {
  }
}
