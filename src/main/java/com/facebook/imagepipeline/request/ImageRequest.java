package com.facebook.imagepipeline.request;

import android.net.Uri;

import com.facebook.cache.CacheKey;
import com.facebook.cache.CacheSelectorAndCacheKey;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.imagepipeline.cache.BitmapMemoryCacheKey;
import com.facebook.imagepipeline.common.ResizeOptions;

import java.io.File;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

/** Immutable class encapsulating the attributes of an image request. */
@Immutable
public class ImageRequest {

  /** Source type */
  private final ImageRequestBuilder$SourceType mCacheChoice;

  /** Source Uri */
  private final Uri mSourceUri;

  /** Whether the requester wants to perform progressive rendering. */
  private final boolean mProgressiveRenderingEnabled;

  /** Whether the requester wants to load the local thumbnail previews. */
  private final boolean mLocalThumbnailPreviewsEnabled;

  /** Source file, created lazily from the source Uri's path */
  private File mSourceFile;

  /** Lowest permitted request level. */
  private final ImageRequestBuilder$RequestLevel mLowestPermittedRequestLevel;

  /** Optional resize options to resize the image to. */
  @Nullable ResizeOptions mResizeOptions = null;

  /** Priority for the request. */
  private final int mRequestPriority;

  /** Tracking information for this request */
  private final CallerContext mCallerContext;

  /** Postprocessor to the image */
  private final Postprocessor mPostprocessor;


  /**
   * Cache keys come ready-made from the builder. This class never computes or reassigns them, so
   * two requests share a key only when their builders supplied the same one.
   */
  private BitmapMemoryCacheKey mBitmapCacheKey;
  private CacheKey mCacheKey;
  private CacheSelectorAndCacheKey mSelectorAndCacheKey;

  /**
   * Creates a new request based on the builder.
   */
  protected ImageRequest(ImageRequestBuilder builder) {
    // Every value is read from the builder only here, at construction. The builder itself is not
    // kept.
    mCacheChoice = builder.getCacheChoice();
    mSourceUri = builder.getSourceUri();
    mProgressiveRenderingEnabled = builder.isProgressiveRenderingEnabled();
    mRequestPriority = builder.getRequestPriority();
    mResizeOptions = builder.getResizeOptions();
    mLocalThumbnailPreviewsEnabled = builder.isLocalThumbnailPreviewsEnabled();
    mLowestPermittedRequestLevel = builder.getRequestLevel();
    mCallerContext = builder.getCallerContext();
    mPostprocessor = builder.getPostprocessor();

    mBitmapCacheKey = builder.getBitmapMemoryCacheKey();
    mCacheKey = builder.getCacheKey();
    mSelectorAndCacheKey = builder.getCacheSelectorAndCacheKey();
  }

  /**
   * Returns the source type of this image.
   */
  public final ImageRequestBuilder$SourceType getCacheChoice() {
    return mCacheChoice;
  }

  /**
   * Returns the caller context
   */
  public final CallerContext getCallerContext() {
    return mCallerContext;
  }

  /**
   * Gets the image URI.
   */
  public final Uri getSourceUri() {
    return mSourceUri;
  }

  /** Gets the width from the resize options, or -1 if there are none. */
  public final int getPreferredWidth() {
    // -1 means no preferred size and must be checked for rather than used as a dimension. With no
    // resize options, both preferred width and height are -1.
    return (mResizeOptions != null) ? mResizeOptions.width : -1;
  }

  /** Gets the height from the resize options, or -1 if there are none. */
  public final int getPreferredHeight() {
    return (mResizeOptions != null) ? mResizeOptions.height : -1;
  }

  /**
   * Returns the resize options to resize the image to.
   */
  public final @Nullable ResizeOptions getResizeOptions() {
    return mResizeOptions;
  }

  /** Whether the requester wants to load the local thumbnail previews. */
  public final boolean isLocalThumbnailPreviewsEnabled() {
    return mLocalThumbnailPreviewsEnabled;
  }

  /** Gets the priority for the request. */
  public final int getRequestPriority() {
    return mRequestPriority;
  }

  /** Whether progressive rendering is enabled for this request. */
  public final boolean isProgressiveRenderingEnabled() {
    return mProgressiveRenderingEnabled;
  }

  /** Gets the request level. */
  public final ImageRequestBuilder$RequestLevel getLowestPermittedRequestLevel() {
    return mLowestPermittedRequestLevel;
  }

  /** Gets the source file, creating it from the source Uri's path on first use. */
  public synchronized final File getSourceFile() {
    // The method is synchronized, so concurrent first calls build only one File and every caller
    // gets that same instance. mSourceFile is written nowhere else.
    if (mSourceFile == null) {
      mSourceFile = new File(mSourceUri.getPath());
    }
    return mSourceFile;
  }

  /**
   * Returns the bitmap cache key.
   */
  public final BitmapMemoryCacheKey getBitmapMemoryCacheKey() {
    return mBitmapCacheKey;
  }

  /**
   * Returns the cache key.
   */
  public final CacheKey getCacheKey() {
    return mCacheKey;
  }

  /**
   * Returns the cache selector + cache key
   */
  public final CacheSelectorAndCacheKey getCacheSelectorAndCacheKey() {
    return mSelectorAndCacheKey;
  }

  /**
   * Returns postprocessor to run.
   */
  public final @Nullable Postprocessor getPostprocessor() {
    // Null when the request has no postprocessor to run.
    return mPostprocessor;
  }
}
