/*
 * The single-method contract ComposerAttachmentsView implements to pass composer events on to its
 * children.
 */
package com.facebook.composer.ui;

import com.facebook.composer.ComposerEvent;

/** A part of the composer that follows its events. */
public interface ComposerEventHandler {
  void handleEvent(ComposerEvent event);
}
