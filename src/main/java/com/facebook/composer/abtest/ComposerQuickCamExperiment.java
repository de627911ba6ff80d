/*
 * Reads the quick-camera experiment's flags from the SharedPreferences store that
 * UnderwoodQuickExperimentManager gives. getConfig builds a fresh Config on every call.
 */
package com.facebook.composer.abtest;

import android.content.SharedPreferences;

import com.facebook.inject.InjectorLike;

/** The quick camera's experiment, read from the app's quick-experiment store. */
public class ComposerQuickCamExperiment {
  public static final String IMPLICIT_LOCATION_DISABLED = "composer_implicit_location_disabled";

  public static Config getConfig(InjectorLike injector) {
    return new Config(UnderwoodQuickExperimentManager.storeOf(injector));
  }

  /** The experiment's values for this user. */
  public static class Config {
    public final Param implicitLocationDisabled;

    Config(SharedPreferences store) {
      implicitLocationDisabled = new Param(store, IMPLICIT_LOCATION_DISABLED);
    }
  }

  /** One value of the experiment; the given default where the experiment leaves it unset. */
  public static class Param {
    private final SharedPreferences store;
    private final String key;

    Param(SharedPreferences store, String key) {
      this.store = store;
      this.key = key;
    }

    public Boolean get(Boolean defaultValue) {
      // An absent key returns the caller's default without calling getBoolean, so a null default
      // comes back as is. A present key unboxes the default, so a null default then throws. A
      // non-boolean stored value makes getBoolean throw ClassCastException.
      return store.contains(key) ? store.getBoolean(key, defaultValue) : defaultValue;
    }
  }
}
