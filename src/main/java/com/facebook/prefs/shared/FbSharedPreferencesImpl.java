/*
 * Backs the preferences interface with one private Android SharedPreferences store. getInstance
 * gets a Context from the injector and opens the store named STORE_NAME. Each getter turns the
 * PrefKey into its path string and passes the default through.
 */
package com.facebook.prefs.shared;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.inject.InjectorLike;

/** The app's preferences, kept in the SharedPreferences named {@link #STORE_NAME}. */
public class FbSharedPreferencesImpl implements FbSharedPreferences {
  public static final String STORE_NAME = "prefs";

  private final SharedPreferences store;

  FbSharedPreferencesImpl(SharedPreferences store) {
    this.store = store;
  }

  public static FbSharedPreferences getInstance(InjectorLike injector) {
    return new FbSharedPreferencesImpl(injector.getInstance(Context.class)
        .getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE));
  }

  @Override
  public boolean getBoolean(PrefKey key, boolean defaultValue) {
    // If the key holds a value of another type, SharedPreferences throws ClassCastException
    // instead of returning the default.
    return store.getBoolean(key.toString(), defaultValue);
  }

  @Override
  public String getString(PrefKey key, String defaultValue) {
    return store.getString(key.toString(), defaultValue);
  }
}
