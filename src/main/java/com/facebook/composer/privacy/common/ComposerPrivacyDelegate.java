/*
 * Subclasses load the audience and report each new value through the handler given at
 * construction, which they reach through the protected field.
 */
package com.facebook.composer.privacy.common;

/** Loads a post's audience and tells its handler of each change. */
public abstract class ComposerPrivacyDelegate {
  protected final PrivacyUpdatedHandler privacyUpdatedHandler;

  protected ComposerPrivacyDelegate(PrivacyUpdatedHandler privacyUpdatedHandler) {
    this.privacyUpdatedHandler = privacyUpdatedHandler;
  }

  /** Told of the new audience data. */
  public interface PrivacyUpdatedHandler {
    void onPrivacyUpdated(ComposerPrivacyData privacyData);
  }
}
