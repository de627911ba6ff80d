/*
 * Opens the quick-experiment store for all the composer experiments: storeOf takes the Context
 * from the injector and opens the private SharedPreferences file named STORE_NAME, and the crop
 * and creative-editing managers reuse it. getMaxWidthDp reads one integer from that file on each
 * call.
 */
package com.facebook.composer.abtest;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.inject.InjectorLike;

/**
 * The attachment views' experiment: the width, in dp, that a photo is shown at. Read from the
 * app's quick-experiment store (a SharedPreferences file), with a phone's width as the default.
 */
public class UnderwoodQuickExperimentManager {
  public static final String STORE_NAME = "quick_experiments";
  public static final String MAX_WIDTH_DP = "underwood_max_width_dp";

  private final SharedPreferences store;

  UnderwoodQuickExperimentManager(SharedPreferences store) {
    this.store = store;
  }

  public static UnderwoodQuickExperimentManager getInstance(InjectorLike injector) {
    return new UnderwoodQuickExperimentManager(storeOf(injector));
  }

  /**
   * Package-private so the sibling managers open the same file with the same mode.
   */
  static SharedPreferences storeOf(InjectorLike injector) {
    return injector.getInstance(Context.class).getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
  }

  public int getMaxWidthDp() {
    // An empty store gives 360.
    return store.getInt(MAX_WIDTH_DP, 360);
  }
}
