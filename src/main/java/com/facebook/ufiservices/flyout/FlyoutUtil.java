/*
 * Tells whether the flyout should animate, by reading the device's global animator duration scale.
 */
package com.facebook.ufiservices.flyout;

import android.content.Context;
import android.provider.Settings;

import com.facebook.inject.InjectorLike;

/** Whether the flyout animates. */
public class FlyoutUtil {
  private final Context context;

  FlyoutUtil(Context context) {
    this.context = context;
  }

  public static FlyoutUtil getInstance(InjectorLike injector) {
    return new FlyoutUtil(injector.getInstance(Context.class));
  }

  /** False when the device's animations are turned off. */
  public boolean shouldAnimate() {
    // Only a scale of exactly 0 turns animation off; a missing setting counts as 1, and any other
    // scale, such as 0.5, animates.
    return Settings.Global.getFloat(context.getContentResolver(),
        Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f;
  }

  /** Nothing in the app asks whether the flyout is between shown and loaded, so this keeps no flag. */
  public void setTransitioning(boolean transitioning) {
  }
}
