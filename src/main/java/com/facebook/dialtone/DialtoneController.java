/*
 * Keeps the on/off flag of the data-saving mode in private SharedPreferences and tells registered
 * listeners when it flips. Image code asks the controller whether a URI costs no data, which
 * placeholder to show and what the upgrade label says. One controller is cached per scope-aware
 * injector, so all callers under that injector share the flag and the listener set.
 */
package com.facebook.dialtone;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;

import com.facebook.R;
import com.facebook.common.build.BuildConstants;
import com.facebook.dialtone.common.DialtoneFeatureChangedListener;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectorLike;

import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The data-saving (dialtone) mode: while it is on, images that would cost data show a degraded
 * placeholder with an upgrade button. Its state is the app's own setting, kept in the
 * SharedPreferences named {@link #STORE_NAME}; one controller serves each app.
 */
public class DialtoneController {
  public static final String STORE_NAME = "dialtone";
  public static final String ENABLED_KEY = "dialtone_enabled";

  /**
   * Weak keys: an entry can go once its injector is referenced nowhere else.
   */
  private static final Map<FbInjector, DialtoneController> INSTANCES = new WeakHashMap<>();

  private final SharedPreferences store;
  private final Resources resources;
  /**
   * Copy-on-write lets a listener add or remove listeners while being notified, without a
   * ConcurrentModificationException.
   */
  private final Set<DialtoneFeatureChangedListener> listeners = new CopyOnWriteArraySet<>();

  DialtoneController(Context context) {
    this.store = context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
    this.resources = context.getResources();
  }

  public static DialtoneController getInstance(InjectorLike injector) {
    FbInjector appInjector = injector.getScopeAwareInjector();
    // Lookup and insert happen under one lock, so concurrent first calls still create a single
    // controller per injector.
    synchronized (INSTANCES) {
      DialtoneController instance = INSTANCES.get(appInjector);
      if (instance == null) {
        instance = new DialtoneController(appInjector.getInstance(Context.class));
        INSTANCES.put(appInjector, instance);
      }
      return instance;
    }
  }

  /** The degraded image shown in place of one that would cost data; it is local. */
  public static Uri getPlaceholderImageUri() {
    // Builds a URI to a drawable in the app's own package by its resource id.
    return Uri.parse("android.resource://" + BuildConstants.PACKAGE_NAME + "/"
        + R.drawable.dialtone_placeholder);
  }

  public boolean isDialtoneEnabled() {
    // Off when the key has never been written.
    return store.getBoolean(ENABLED_KEY, false);
  }

  /** Switches the mode; the listeners are told when it changes. */
  public void setDialtoneEnabled(boolean enabled) {
    // Nothing is written and no one is told when the state is unchanged, so listeners hear only
    // real transitions.
    if (enabled == isDialtoneEnabled()) {
      return;
    }
    // commit writes synchronously before the listeners run, so a listener that calls
    // isDialtoneEnabled sees the new value.
    store.edit().putBoolean(ENABLED_KEY, enabled).commit();
    for (DialtoneFeatureChangedListener listener : listeners) {
      listener.onDialtoneFeatureChanged(enabled);
    }
  }

  /** A local image (a file, content or resource URI) costs no data. */
  public boolean isUriWhitelisted(Uri uri) {
    String scheme = uri.getScheme();
    // The scheme must match exactly, and case counts. A URI without a scheme gives null here and
    // so returns false.
    return "file".equals(scheme) || "content".equals(scheme) || "android.resource".equals(scheme);
  }

  public void addFeatureChangedListener(DialtoneFeatureChangedListener listener) {
    listeners.add(listener);
  }

  public void removeFeatureChangedListener(DialtoneFeatureChangedListener listener) {
    listeners.remove(listener);
  }

  /** A tap on a degraded image: the user upgrades, which ends the data-saving mode. */
  public boolean upgrade() {
    setDialtoneEnabled(false);
    // The tap is always reported as handled.
    return true;
  }

  public String getUpgradeButtonText() {
    return resources.getString(R.string.dialtone_upgrade_button);
  }
}
