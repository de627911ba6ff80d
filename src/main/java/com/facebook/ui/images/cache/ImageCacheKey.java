/*
 * Identifies a cached image by its normalized Uri, image type, options and optional suffix, and
 * turns that into a string-based CacheKey for the cache layer. Constructors without a type default
 * to BITMAP, and the one-argument form uses DISABLED_OPTIONS. The raw Uri is kept only for getUri;
 * equality, hashing and the cache key all use the normalized form.
 */
package com.facebook.ui.images.cache;

import android.net.Uri;

import com.facebook.cache.CacheKey;
import com.facebook.common.util.FacebookUriUtil;
import com.facebook.ui.media.cache.MediaCacheKey;
import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;

/**
 * Cache key for an image, identified by its normalized Uri, image type, options and an
 * optional suffix.
 */
public class ImageCacheKey extends MediaCacheKey {

  public static final ImageCacheKey$Options ENABLED_OPTIONS = ImageCacheKey$Options.newBuilder()
      .setEnabled(true)
      .build();

  public static final ImageCacheKey$Options THUMBNAIL_OPTIONS = ImageCacheKey$Options.newBuilder()
      .setSize(64, 64)
      .build();

  public static final ImageCacheKey$Options DISABLED_OPTIONS = ImageCacheKey$Options.newBuilder()
      .setEnabled(false)
      .build();
  
  private final Uri uri;
  private final Uri normalizedUri;
  private final ImageCacheKey$Options options;
  private final ImageCacheKey$ImageType imageType;
  private final String extraSuffix;
  private volatile CacheKey cachedKey;

  public ImageCacheKey(Uri uri) {
    this(uri, DISABLED_OPTIONS);
  }

  public ImageCacheKey(Uri uri, ImageCacheKey$Options options) {
    this(uri, ImageCacheKey$ImageType.BITMAP, options, null);
  }

  public ImageCacheKey(Uri uri, ImageCacheKey$Options options, String extraSuffix) {
    this(uri, ImageCacheKey$ImageType.BITMAP, options, extraSuffix);
  }

  public ImageCacheKey(Uri uri, ImageCacheKey$ImageType imageType, ImageCacheKey$Options options) {
    this(uri, imageType, options, null);
  }

  public ImageCacheKey(Uri uri, ImageCacheKey$ImageType imageType, ImageCacheKey$Options options, String extraSuffix) {
    // Only uri and options are checked; imageType and extraSuffix may be null, which Objects.equal
    // and Objects.hashCode accept.
    Preconditions.checkNotNull(uri);
    Preconditions.checkNotNull(options);
    this.uri = uri;
    normalizedUri = FacebookUriUtil.normalizeUri(uri);
    this.imageType = imageType;
    this.options = options;
    this.extraSuffix = extraSuffix;
  }

  public final Uri getNormalizedUri() {
    return normalizedUri;
  }

  public final ImageCacheKey$ImageType getImageType() {
    return imageType;
  }

  public final ImageCacheKey$Options getOptions() {
    return this.options;
  }
  
  public final Uri getUri() {
    return uri;
  }
  
  @Override
  public final CacheKey getCacheKey() {
    // Built lazily on first call; concurrent first callers may each build one, but from the same
    // final fields, so the strings match. Example: normalizedUri "u" with suffix "s" gives
    // "u____s", and a null suffix gives just "u". Options and imageType are not part of this
    // string, so keys that are unequal under equals can produce the same cache key string.
    if (cachedKey == null) {
      cachedKey = new CacheKey(normalizedUri + 
          (extraSuffix == null ? "" : "____" + extraSuffix));
    }
    return cachedKey;
  }
  
  @Override
  public boolean equals(Object o) {
    if (o instanceof ImageCacheKey) {
      ImageCacheKey that = (ImageCacheKey) o;
      // Two keys whose raw Uris differ but normalize to the same Uri compare equal here.
      return Objects.equal(normalizedUri, that.normalizedUri)
          && Objects.equal(this.imageType, that.imageType)
          && Objects.equal(this.extraSuffix, that.extraSuffix)
          && Objects.equal(this.options, that.options);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same four fields as equals, so equal keys hash alike.
    return Objects.hashCode(normalizedUri, options, extraSuffix, imageType);
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper(this)
        .add("k", normalizedUri)
        .add("o", options)
        .add("e", extraSuffix)
        .add("t", imageType)
        .toString();
  }
  
}
