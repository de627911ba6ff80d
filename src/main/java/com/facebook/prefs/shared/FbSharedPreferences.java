/*
 * Reads typed preference values by key, falling back to the given default.
 */
package com.facebook.prefs.shared;

/** The app's preferences. */
public interface FbSharedPreferences {
  boolean getBoolean(PrefKey key, boolean defaultValue);

  String getString(PrefKey key, String defaultValue);
}
