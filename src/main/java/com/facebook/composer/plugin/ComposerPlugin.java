/*
 * Composer plugins receive composer events, and each Builder makes one plugin for a given composer
 * view.
 */
package com.facebook.composer.plugin;

import android.view.ViewGroup;

import com.facebook.composer.ui.ComposerEventHandler;

/** A part of the composer that follows its events; the app's modules bind their builders. */
public interface ComposerPlugin extends ComposerEventHandler {
  interface Builder {
    ComposerPlugin build(ViewGroup composerView);
  }
}
