/*
 * Provides the progressive JPEG flag as a Provider over the gatekeeper store.
 */
package com.facebook.ui.images.abtest.module;

import com.facebook.gk.GatekeeperUtil;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/** Provides the IsProgressiveJpegEnabled flag from the gatekeeper store (off by default). */
public class Boolean_IsProgressiveJpegEnabledMethodAutoProvider {
  public static final String KEY = "is_progressive_jpeg_enabled";

  public static Provider<Boolean> getProvider(InjectorLike injector) {
    GatekeeperUtil gatekeepers = GatekeeperUtil.getInstance(injector);
    // The store is fetched once, but the flag is read on each get, so later changes are seen.
    return () -> gatekeepers.getBoolean(KEY, false);
  }
}
