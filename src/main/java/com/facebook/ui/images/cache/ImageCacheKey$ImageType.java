/*
 * Lets the cache tell a still bitmap from an animated image.
 */
package com.facebook.ui.images.cache;

/** What kind of image an {@link ImageCacheKey} names. */
public enum ImageCacheKey$ImageType {
  BITMAP,
  ANIMATED
}
