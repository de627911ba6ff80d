/*
 * Wraps a preference path string. extend joins by plain concatenation, so the parent must end in
 * its slash, and toString gives the store key.
 */
package com.facebook.prefs.shared;

/** The key of a preference, a path such as "/feed/flyout_enabled". */
public class PrefKey {
  private final String key;

  public PrefKey(String key) {
    this.key = key;
  }

  /** The key below this one: "/feed/" with "flyout_enabled" gives "/feed/flyout_enabled". */
  public PrefKey extend(String suffix) {
    return new PrefKey(key + suffix);
  }

  @Override
  public String toString() {
    return key;
  }
}
