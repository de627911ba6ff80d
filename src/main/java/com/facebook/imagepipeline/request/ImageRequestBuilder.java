/*
 * Collects request options, and the ImageRequest constructor reads them back through the getters.
 * It also derives the cache keys. The encoded-image key depends only on the source URI. The
 * decoded-bitmap key also takes the resize options and the postprocessor's identity, so that
 * differently processed copies of one source never share a memory-cache entry.
 */
package com.facebook.imagepipeline.request;

import android.net.Uri;

import com.facebook.cache.CacheKey;
import com.facebook.cache.CacheSelectorAndCacheKey;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.imagepipeline.cache.BitmapMemoryCacheKey;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/** Builds an ImageRequest; the cache keys follow from the source, the size and the postprocessor. */
public class ImageRequestBuilder {
  public static final int PRIORITY_MEDIUM = 2;

  private final Uri sourceUri;
  /**
   * Cache choice, thumbnail previews, request level and priority are fixed here and cannot be
   * changed through the builder.
   */
  private final ImageRequestBuilder$SourceType cacheChoice = ImageRequestBuilder$SourceType.DEFAULT;
  private boolean progressiveRenderingEnabled;
  private final boolean localThumbnailPreviewsEnabled = false;
  private final ImageRequestBuilder$RequestLevel requestLevel = ImageRequestBuilder$RequestLevel.FULL_FETCH;
  @Nullable private ResizeOptions resizeOptions;
  private final int requestPriority = PRIORITY_MEDIUM;
  private CallerContext callerContext;
  @Nullable private Postprocessor postprocessor;

  private ImageRequestBuilder(Uri sourceUri) {
    // A null source is rejected at newBuilderWithSource, with Guava's NullPointerException.
    this.sourceUri = Preconditions.checkNotNull(sourceUri);
  }

  public static ImageRequestBuilder newBuilderWithSource(Uri sourceUri) {
    return new ImageRequestBuilder(sourceUri);
  }

  public ImageRequestBuilder setProgressiveRenderingEnabled(boolean enabled) {
    this.progressiveRenderingEnabled = enabled;
    return this;
  }

  public ImageRequestBuilder setResizeOptions(@Nullable ResizeOptions resizeOptions) {
    this.resizeOptions = resizeOptions;
    return this;
  }

  public ImageRequestBuilder setCallerContext(CallerContext callerContext) {
    this.callerContext = callerContext;
    return this;
  }

  public ImageRequestBuilder setPostprocessor(@Nullable Postprocessor postprocessor) {
    this.postprocessor = postprocessor;
    return this;
  }

  public ImageRequest build() {
    // The request reads this builder's state when it is made; later setter calls are not covered
    // by it.
    return new ImageRequest(this);
  }

  public ImageRequestBuilder$SourceType getCacheChoice() {
    return cacheChoice;
  }

  public Uri getSourceUri() {
    return sourceUri;
  }

  public boolean isProgressiveRenderingEnabled() {
    return progressiveRenderingEnabled;
  }

  public int getRequestPriority() {
    return requestPriority;
  }

  @Nullable
  public ResizeOptions getResizeOptions() {
    return resizeOptions;
  }

  public boolean isLocalThumbnailPreviewsEnabled() {
    return localThumbnailPreviewsEnabled;
  }

  public ImageRequestBuilder$RequestLevel getRequestLevel() {
    return requestLevel;
  }

  public CallerContext getCallerContext() {
    return callerContext;
  }

  @Nullable
  public Postprocessor getPostprocessor() {
    return postprocessor;
  }

  /** A postprocessor's results follow its own settings, so each one's are cached apart. */
  public BitmapMemoryCacheKey getBitmapMemoryCacheKey() {
    // The postprocessor part joins its name with its identity hash. A "Blur" instance with hash
    // 1234 gives "Blur@1234", so two instances sharing a name get separate entries. Without a
    // postprocessor this part is null.
    return new BitmapMemoryCacheKey(
        sourceUri.toString(), resizeOptions, postprocessor == null
            ? null : postprocessor.getName() + "@" + System.identityHashCode(postprocessor));
  }

  /** The key of the encoded image: its source. */
  public CacheKey getCacheKey() {
    // Resize and postprocessor settings are left out, so every variant of one source shares its
    // encoded entry.
    return new CacheKey(sourceUri.toString());
  }

  public CacheSelectorAndCacheKey getCacheSelectorAndCacheKey() {
    // The small-cache flag is true only when cacheChoice is SMALL.
    return new CacheSelectorAndCacheKey(
        cacheChoice == ImageRequestBuilder$SourceType.SMALL, getCacheKey());
  }
}
