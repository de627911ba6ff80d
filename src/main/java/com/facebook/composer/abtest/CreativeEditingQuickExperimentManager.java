/*
 * Reads one boolean flag from the quick-experiment SharedPreferences file that
 * UnderwoodQuickExperimentManager.storeOf opens, so it shares that file with the other composer
 * experiments; each getInstance call builds a new wrapper over the same store.
 */
package com.facebook.composer.abtest;

import android.content.SharedPreferences;

import com.facebook.inject.InjectorLike;

/** Whether attached photos can be auto-enhanced; on unless the quick-experiment store says no. */
public class CreativeEditingQuickExperimentManager {
  public static final String ENABLED = "creative_editing_enabled";

  private final SharedPreferences store;

  CreativeEditingQuickExperimentManager(SharedPreferences store) {
    this.store = store;
  }

  public static CreativeEditingQuickExperimentManager getInstance(InjectorLike injector) {
    return new CreativeEditingQuickExperimentManager(UnderwoodQuickExperimentManager.storeOf(injector));
  }

  public boolean isEnabled() {
    return store.getBoolean(ENABLED, true);
  }
}
