/*
 * Lets a drawable's animation be driven by a nineoldandroids ValueAnimator as well as through
 * Animatable's start and stop.
 */
package com.facebook.ui.images.animated.base;

import android.graphics.drawable.Animatable;

import com.nineoldandroids.animation.ValueAnimator;

/** A drawable that animates, and gives an animator that plays it for a while. */
public interface AnimatableDrawable extends Animatable {
  ValueAnimator getAnimator();
}
