/*
 * A bitmap processing step plus a name that, with the instance identity, keys its results in the
 * memory cache.
 */
package com.facebook.imagepipeline.request;

import android.graphics.Bitmap;

/**
 * Changes a decoded bitmap in place before it is delivered. The name and the instance tell its
 * results apart in the memory cache.
 */
public interface Postprocessor {
  void process(Bitmap bitmap);

  String getName();
}
