/*
 * Converts between pixel sizes and density-independent sizes, using the screen density read from
 * Resources when the helper is built. getLazy defers building the helper until it is asked for.
 */
package com.facebook.graphql.util;

import android.content.res.Resources;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.video.settings.abtest.ResourcesMethodAutoProvider;

/**
 * The image sizes that queries ask for: the server gets a size in density-independent units and
 * the screen's scale (its density), and answers images of size times scale pixels.
 */
public class GraphQLImageHelper {
  private final float scale;

  GraphQLImageHelper(Resources resources) {
    // The density is read once and kept in a final field, so later changes to the display metrics
    // are not seen.
    this.scale = resources.getDisplayMetrics().density;
  }

  public static Lazy<GraphQLImageHelper> getLazy(InjectorLike injector) {
    // Each call of the lambda builds a new helper and fetches Resources from the injector only at
    // that point.
    return () -> new GraphQLImageHelper(ResourcesMethodAutoProvider.getInstance(injector));
  }

  /** The size in density-independent units of an image that is shown at the given pixels. */
  public int getScaledSize(int pixels) {
    // The int is divided by a float before rounding. With a density of 2.0, 300 pixels gives 150,
    // and 301 gives 150.5, which rounds to 151.
    return Math.round(pixels / scale);
  }

  public float getScale() {
    return scale;
  }
}
