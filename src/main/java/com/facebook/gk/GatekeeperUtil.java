/*
 * Wraps the private preferences file named by STORE_NAME and reads boolean flags from it;
 * Gatekeeper builds its three states from these reads.
 */
package com.facebook.gk;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.inject.InjectorLike;

/** Reads gatekeeper values from the app's gatekeeper store, afresh on every call. */
public class GatekeeperUtil {
  public static final String STORE_NAME = "gatekeepers";

  private final SharedPreferences store;

  GatekeeperUtil(SharedPreferences store) {
    this.store = store;
  }

  /**
   * Builds a new wrapper on every call, opening the file through the injector's Context.
   */
  public static GatekeeperUtil getInstance(InjectorLike injector) {
    return new GatekeeperUtil(injector.getInstance(Context.class)
        .getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE));
  }

  public boolean getBoolean(String key, boolean defaultValue) {
    // A value of another type stored under the key makes SharedPreferences throw
    // ClassCastException instead of returning the default.
    return store.getBoolean(key, defaultValue);
  }
}
