/*
 * Builds an AnimatedDrawable over a backend that the injected WebPDrawableBackendProvider makes
 * for the image.
 */
package com.facebook.ui.images.animated.impl;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.facebook.inject.InjectorLike;
import com.facebook.ui.images.webp.WebPDrawableBackendProvider;
import com.facebook.ui.images.webp.WebPImage;

/** Makes the drawable that plays an animated WebP image. */
public class AnimatedDrawableFactory {
  private final WebPDrawableBackendProvider backendProvider;

  AnimatedDrawableFactory(WebPDrawableBackendProvider backendProvider) {
    this.backendProvider = backendProvider;
  }

  /**
   * Creates a new factory on every call, each with the provider the injector gives.
   */
  public static AnimatedDrawableFactory getInstance(InjectorLike injector) {
    return new AnimatedDrawableFactory(injector.getInstance(WebPDrawableBackendProvider.class));
  }

  /** Rendered at the image's own size until the drawable is given bounds. */
  public Drawable create(WebPImage image) {
    // The first backend covers the whole image, from 0,0 to its width and height; AnimatedDrawable
    // replaces it once it gets non-empty bounds.
    return new AnimatedDrawable(
        backendProvider.create(image, new Rect(0, 0, image.getWidth(), image.getHeight())));
  }
}
