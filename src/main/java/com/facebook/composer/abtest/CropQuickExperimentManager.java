/*
 * Built the same way as the creative-editing flag: getInstance wraps the store from
 * UnderwoodQuickExperimentManager.storeOf, and isEnabled reads the crop_enabled key on every call
 * rather than keeping a copy of it.
 */
package com.facebook.composer.abtest;

import android.content.SharedPreferences;

import com.facebook.inject.InjectorLike;

/** Whether attached photos can be cropped; on unless the quick-experiment store says no. */
public class CropQuickExperimentManager {
  public static final String ENABLED = "crop_enabled";

  private final SharedPreferences store;

  CropQuickExperimentManager(SharedPreferences store) {
    this.store = store;
  }

  public static CropQuickExperimentManager getInstance(InjectorLike injector) {
    return new CropQuickExperimentManager(UnderwoodQuickExperimentManager.storeOf(injector));
  }

  public boolean isEnabled() {
    return store.getBoolean(ENABLED, true);
  }
}
