/*
 * Runs image requests end to end and returns a data source for each one. submit numbers the
 * request and tells every listener it started; for a non-prefetch request it then checks the
 * bitmap memory cache on the caller's thread and delivers a hit at once. Otherwise produce runs on
 * a three-thread pool. getEncodedImage finds the encoded bytes in the simple-image cache, the
 * chosen disk cache or the URI, caching them on the way back. The bytes are then decoded,
 * optionally postprocessed into a pooled bitmap, and cached as a bitmap. deliver and fail tell the
 * listeners before they set the data source.
 */
package com.facebook.imagepipeline.orchestrator;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.cache.CacheKey;
import com.facebook.cache.CacheSelectorAndCacheKey;
import com.facebook.common.executors.ListeningPrioritizedExecutorService_ImageCacheRequestExecutorMethodAutoProvider;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.AbstractDataSource;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.cache.BitmapMemoryCacheKey;
import com.facebook.imagepipeline.cache.BufferedDiskCache;
import com.facebook.imagepipeline.cache.MemoryCache;
import com.facebook.imagepipeline.decoder.ImageDecoder;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.memory.BitmapPool;
import com.facebook.imagepipeline.memory.NativePooledByteBufferFactory;
import com.facebook.imagepipeline.memory.PooledByteBuffer;
import com.facebook.imagepipeline.memory.PooledByteBufferFactory;
import com.facebook.imagepipeline.module.BufferedDiskCache_ImageMainFileCacheMethodAutoProvider;
import com.facebook.imagepipeline.module.BufferedDiskCache_ProfileThumbnailImageFileCacheMethodAutoProvider;
import com.facebook.imagepipeline.module.MemoryCache_BitmapMemoryCacheMethodAutoProvider;
import com.facebook.imagepipeline.module.MemoryCache_SimpleImageMemoryCacheMethodAutoProvider;
import com.facebook.imagepipeline.module.PlatformImageDecoderMethodAutoProvider;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.Postprocessor;
import com.facebook.imagepipeline.request.RequestListener;
import com.facebook.imagepipeline.request.STATICDI_MULTIBIND_PROVIDER$RequestListener;
import com.facebook.imagepipeline.utils.Bitmaps;
import com.facebook.inject.InjectorLike;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * The engine behind each image data source. A request is answered from the bitmap memory cache;
 * else, in the background, its encoded image is taken from the simple-image memory cache, the disk
 * cache or its URI (file, content or http), then decoded, postprocessed and cached. A prefetch
 * only brings the encoded image into the caches. Each request's listeners hear its start and end.
 */
public class Orchestrator {
  private static final int FETCH_THREADS = 3;
  /**
   * Static, so every Orchestrator shares these three threads and one queue. Work beyond three
   * requests waits its turn.
   */
  private static final Executor FETCH_EXECUTOR = Executors.newFixedThreadPool(FETCH_THREADS,
      ListeningPrioritizedExecutorService_ImageCacheRequestExecutorMethodAutoProvider.daemonThreads("ImageFetch"));
  /**
   * Static so that ids stay unique across instances. The first id is 1.
   */
  private static final AtomicLong REQUEST_IDS = new AtomicLong();

  private final ContentResolver contentResolver;
  /**
   * Decoded images keyed by the request's bitmap cache key. It is the only cache checked on the
   * caller's thread.
   */
  private final MemoryCache<BitmapMemoryCacheKey, CloseableImage> bitmapMemoryCache;
  /**
   * Encoded bytes keyed by the cache selector's key. The disk caches use the same key.
   */
  private final MemoryCache<CacheKey, PooledByteBuffer> simpleImageMemoryCache;
  private final BufferedDiskCache mainDiskCache;
  /**
   * Used instead of the main disk cache when the request's selector asks for the small cache.
   */
  private final BufferedDiskCache smallDiskCache;
  /**
   * Turns fetched streams into buffers. getInstance supplies the direct-memory factory.
   */
  private final PooledByteBufferFactory pooledByteBufferFactory;
  private final ImageDecoder imageDecoder;
  /**
   * Source of the bitmap copies made for postprocessors.
   */
  private final BitmapPool bitmapPool;
  /**
   * Told of every request's start and end, on the thread where each happens.
   */
  private final Set<RequestListener> requestListeners;

  public Orchestrator(
      ContentResolver contentResolver,
      MemoryCache<BitmapMemoryCacheKey, CloseableImage> bitmapMemoryCache,
      MemoryCache<CacheKey, PooledByteBuffer> simpleImageMemoryCache,
      BufferedDiskCache mainDiskCache,
      BufferedDiskCache smallDiskCache,
      PooledByteBufferFactory pooledByteBufferFactory,
      ImageDecoder imageDecoder,
      BitmapPool bitmapPool,
      Set<RequestListener> requestListeners) {
    this.contentResolver = contentResolver;
    this.bitmapMemoryCache = bitmapMemoryCache;
    this.simpleImageMemoryCache = simpleImageMemoryCache;
    this.mainDiskCache = mainDiskCache;
    this.smallDiskCache = smallDiskCache;
    this.pooledByteBufferFactory = pooledByteBufferFactory;
    this.imageDecoder = imageDecoder;
    this.bitmapPool = bitmapPool;
    this.requestListeners = requestListeners;
  }

  @SuppressWarnings("unchecked")
  public static Orchestrator getInstance(InjectorLike injector) {
    // Each call builds a new Orchestrator. The fetch pool and the id counter stay shared because
    // they are static.
    return new Orchestrator(
        injector.getInstance(Context.class).getContentResolver(),
        MemoryCache_BitmapMemoryCacheMethodAutoProvider.getInstance(injector),
        MemoryCache_SimpleImageMemoryCacheMethodAutoProvider.getInstance(injector),
        BufferedDiskCache_ImageMainFileCacheMethodAutoProvider.getInstance(injector),
        BufferedDiskCache_ProfileThumbnailImageFileCacheMethodAutoProvider.getInstance(injector),
        NativePooledByteBufferFactory.getInstance(injector),
        PlatformImageDecoderMethodAutoProvider.getImageDecoder(injector),
        BitmapPool.getInstance(injector),
        new STATICDI_MULTIBIND_PROVIDER$RequestListener(injector).get());
  }

  /** Each get() submits the request anew and gives its data source. */
  public Provider<DataSource<CloseableReference<CloseableImage>>> getDataSourceProvider(
      final ImageRequest request, final boolean prefetch) {
    // Nothing is submitted until get is called, and each call starts a separate request with its
    // own id and data source.
    return () -> submit(request, prefetch);
  }

  public DataSource<CloseableReference<CloseableImage>> submit(
      final ImageRequest request, final boolean prefetch) {
    final ImageDataSource dataSource = new ImageDataSource();
    final String requestId = String.valueOf(REQUEST_IDS.incrementAndGet());
    for (RequestListener listener : requestListeners) {
      listener.onRequestStart(request, requestId, prefetch);
    }
    // Prefetches skip the bitmap lookup because they never produce a decoded image.
    if (!prefetch) {
      CloseableReference<CloseableImage> cached =
          bitmapMemoryCache.get(request.getBitmapMemoryCacheKey());
      if (cached != null) {
        // The cache's reference becomes the data source's result and is not closed here.
        // ImageDataSource.closeResult closes it later.
        deliver(dataSource, cached, request, requestId, false);
        return dataSource;
      }
    }
    // The background work runs even if the caller has already closed the data source. produce
    // checks for that once the encoded image is in hand.
    FETCH_EXECUTOR.execute(() -> produce(dataSource, request, requestId, prefetch));
    return dataSource;
  }

  private void produce(
      ImageDataSource dataSource, ImageRequest request, String requestId, boolean prefetch) {
    try {
      // The encoded image is fetched and cached even for prefetches and closed data sources, so
      // that work still fills the caches.
      CloseableReference<PooledByteBuffer> encoded = getEncodedImage(request);
      try {
        if (prefetch || dataSource.isClosed()) {
          // A prefetch reports success with a null result, and so does a data source closed before
          // decoding; in both cases no decoding is done.
          deliver(dataSource, null, request, requestId, prefetch);
          return;
        }
        // When postprocess makes a copy it closes the decoded image itself, so image is always the
        // one object left to wrap.
        CloseableImage image = postprocess(
            imageDecoder.decodeImage(encoded.get(), request), request.getPostprocessor());
        CloseableReference<CloseableImage> imageRef = CloseableReference.of(image);
        try {
          // The reference returned by the cache is what the data source keeps. Closing imageRef
          // afterwards drops only this method's own hold on the image.
          deliver(dataSource, bitmapMemoryCache.cache(request.getBitmapMemoryCacheKey(), imageRef),
              request, requestId, false);
        } finally {
          imageRef.close();
        }
      } finally {
        // This method's reference to the encoded bytes is closed on every path, including after
        // deliver or a failure.
        encoded.close();
      }
    } catch (Throwable t) {
      // Any throwable fails the request, including one from the decoder, the caches, the
      // postprocessor or a listener. Nothing is rethrown to the executor.
      fail(dataSource, t, request, requestId, prefetch);
    }
  }

  /** The encoded image from the memory cache, the disk cache or its URI. */
  private CloseableReference<PooledByteBuffer> getEncodedImage(ImageRequest request)
      throws Exception {
    CacheSelectorAndCacheKey selector = request.getCacheSelectorAndCacheKey();
    CacheKey key = selector.cacheKey;
    CloseableReference<PooledByteBuffer> encoded = simpleImageMemoryCache.get(key);
    if (encoded != null) {
      return encoded;
    }
    // The request's selector picks the small or the main disk cache. The same key is used in
    // memory and on disk.
    BufferedDiskCache diskCache = selector.useSmallCache ? smallDiskCache : mainDiskCache;
    // The second get waits on this fetch thread for the disk cache's result. Null means the image
    // is not on disk.
    CloseableReference<PooledByteBuffer> fromDisk = diskCache.get(key).get();
    if (fromDisk == null) {
      // The stream is closed once its bytes are copied into a buffer, before the disk write
      // starts.
      try (InputStream stream = openStream(request)) {
        fromDisk = CloseableReference.of(pooledByteBufferFactory.newByteBuffer(stream));
      }
      // Only bytes read from the URI are written to disk; a disk hit is not written back.
      diskCache.put(key, fromDisk);
    }
    try {
      // Bytes from disk and bytes from the URI both go into the memory cache, and the reference it
      // returns is what the caller gets.
      return simpleImageMemoryCache.cache(key, fromDisk);
    } finally {
      // Closes this method's own reference after caching, on both the normal and the exception
      // paths.
      fromDisk.close();
    }
  }

  private InputStream openStream(ImageRequest request) throws IOException {
    Uri uri = request.getSourceUri();
    String scheme = uri.getScheme();
    // file URIs open the request's source file instead of resolving the URI here.
    if ("file".equals(scheme)) {
      return new FileInputStream(request.getSourceFile());
    }
    // content and android.resource URIs go through the ContentResolver. Its null result becomes an
    // IOException, so the request fails.
    if (ContentResolver.SCHEME_CONTENT.equals(scheme)
        || ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme)) {
      InputStream stream = contentResolver.openInputStream(uri);
      if (stream == null) {
        throw new IOException("no content for " + uri);
      }
      return stream;
    }
    if ("http".equals(scheme) || "https".equals(scheme)) {
      HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
      int code = connection.getResponseCode();
      // Any code outside 200 to 299 disconnects and fails the request. Example: a 404 gives an
      // IOException reading "HTTP 404 for" followed by the URI.
      if (code / 100 != 2) {
        connection.disconnect();
        throw new IOException("HTTP " + code + " for " + uri);
      }
      // Returns the response body stream, which getEncodedImage closes after copying it.
      return connection.getInputStream();
    }
    // Any other scheme, or a URI with no scheme, fails the request.
    throw new IOException("unsupported URI " + uri);
  }

  /**
   * The postprocessor works on a copy in a pooled bitmap, so the decoded bitmap is left as it was.
   */
  private CloseableImage postprocess(CloseableImage image, @Nullable Postprocessor postprocessor) {
    // Without a postprocessor nothing is done. Images other than static bitmaps pass through
    // unprocessed even when a postprocessor is given.
    if (postprocessor == null || !(image instanceof CloseableStaticBitmap)) {
      return image;
    }
    try {
      Bitmap source = ((CloseableStaticBitmap) image).getUnderlyingBitmap();
      // Sized to the source, so the pool reconfigures a free ARGB_8888 bitmap or allocates one of
      // that width and height.
      Bitmap copy = bitmapPool.get(source.getWidth(), source.getHeight());
      Bitmaps.copyBitmap(copy, source);
      postprocessor.process(copy);
      // The new image gets the pool as its releaser, so the copy can go back to the pool when the
      // image is closed.
      return new CloseableStaticBitmap(copy, bitmapPool);
    } finally {
      // The decoded image is closed whether or not copying and processing succeed, so a failure
      // here still frees it before produce reports the error.
      image.close();
    }
  }

  private void deliver(ImageDataSource dataSource, @Nullable CloseableReference<CloseableImage> result,
      ImageRequest request, String requestId, boolean prefetch) {
    for (RequestListener listener : requestListeners) {
      listener.onRequestSuccess(request, requestId, prefetch);
    }
    // Listeners hear of success before the result is set. The true flag marks the result as the
    // last one.
    dataSource.setResult(result, true);
  }

  private void fail(ImageDataSource dataSource, Throwable throwable, ImageRequest request,
      String requestId, boolean prefetch) {
    for (RequestListener listener : requestListeners) {
      listener.onRequestFailure(request, requestId, throwable, prefetch);
    }
    // Listeners hear of the failure before the data source does.
    dataSource.setFailure(throwable);
  }

  /** A data source of image references: each getResult is a new reference the caller closes. */
  private static class ImageDataSource extends AbstractDataSource<CloseableReference<CloseableImage>> {
    @Override
    @Nullable
    public CloseableReference<CloseableImage> getResult() {
      // Cloning gives each caller its own reference to close, while the data source's own
      // reference stays open until closeResult. When there is no result, as for a prefetch, this
      // returns null.
      return CloseableReference.cloneOrNull(super.getResult());
    }

    @Override
    protected void closeResult(@Nullable CloseableReference<CloseableImage> result) {
      // closeSafely accepts null, which is what a prefetch result is.
      CloseableReference.closeSafely(result);
    }
  }
}
