/*
 * Renders frames of an animated WebPImage into ARGB_8888 bitmaps sized to the requested bounds,
 * never larger than the image, and caches them by frame number. getBitmapForFrame first obtains
 * the frame in one of three ways: from the cache, by waiting on a pending prefetch, or by
 * rendering it on the calling thread. It then adjusts the cache window. If the whole animation
 * fits the memory budget, it cancels prefetches outside the next few frames and schedules upcoming
 * renders on a serial executor; otherwise it cancels every prefetch and drops cached frames other
 * than the current one. This object's monitor guards the bitmap pool, the cache and the
 * pending-render map.
 */
package com.facebook.ui.images.webp;

import android.app.ActivityManager;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.SystemClock;
import android.support.v4.util.SparseArrayCompat;
import android.util.Log;

import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.SerialExecutorService;
import com.facebook.common.objectpool.ObjectPool;
import com.facebook.common.references.CloseableReference;
import com.facebook.common.references.ResourceReleaser;
import com.facebook.common.time.RealtimeSinceBootClock;
import com.facebook.debug.log.BLog;
import com.facebook.debug.tracer.AsyncTracer;
import com.facebook.debug.tracer.Tracer;
import com.facebook.inject.Assisted;
import com.facebook.ui.images.animated.base.AnimatedDrawableBackend;
import com.facebook.ui.images.animated.util.AnimatedDrawableUtil;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.annotation.concurrent.GuardedBy;
import javax.inject.Inject;

/**
 * Backend for animated WebP drawables.
 *
 * Renders frames into bitmaps, prefetches upcoming frames and caches rendered frames
 * within a memory budget.
 */
public class WebPDrawableBackend implements AnimatedDrawableBackend {
  static final Class<?> logTag = WebPDrawableBackend.class;

  /**
   * Size in bytes of the memory budgeted for the decoder cache.
   */
  private static final int DECODER_CACHE_BUDGET_SMALL_BYTES = 3 * 1024 * 1024;
  private static final int DECODER_CACHE_BUDGET_LARGE_BYTES = 5 * 1024 * 1024;
  /**
   * When the device's memory class in megabytes is above 32, computeMemoryBudget picks the 5 MB
   * budget; otherwise it picks the 3 MB one.
   */
  private static final int DECODER_CACHE_LARGE_CAPACITY_MB = 32;

  /**
   * Number of frames scheduled for pre-rendering, starting at the current frame.
   */
  private static final int N_FRAMES_TO_RENDER = 3;

  /**
   * These three settings change only through the private setters that forNewBounds uses to carry
   * them over to a new backend. By default prefetching is off, frames are not all kept and no
   * budget override applies.
   */
  @GuardedBy("UI thread")
  private boolean prefetchEnabled;
  @GuardedBy("UI thread")
  private boolean keepAllFrames;
  @GuardedBy("UI thread")
  private int budgetOverride = -1;

  private final WebPImage webPImage;
  private final int[] frameDurations;
  private final int[] frameTimestamps;

  /**
   * Scratch pixel arrays that renderFrameIntoBitmap fills before copying them into a bitmap. Each
   * holds width × height ints of the clamped bounds, which is enough for any frame scaled into
   * them.
   */
  private final ObjectPool<int[]> pixelArrayPool;
  private final ResourceReleaser<Bitmap> bitmapReleaser;
  /**
   * A clamped copy of the requested bounds with its origin at zero; every pooled and cached bitmap
   * has this size.
   */
  final Rect bounds;

  private final SerialExecutorService executor;
  private final AnimatedDrawableUtil drawableUtil;

  /**
   * The bytes allowed for caching, chosen by computeMemoryBudget; a positive budgetOverride takes
   * its place.
   */
  private final int memoryBudget;
  private final int cacheSizeBytes;
  @GuardedBy("this")
  private final SparseArrayCompat<CloseableReference<Bitmap>> renderedFrames;
  @GuardedBy("this")
  private final SparseArrayCompat<ListenableFuture<?>> pendingFrames;
  @GuardedBy("this")
  private final List<Bitmap> bitmapPool;

  private WebPDrawableBackend(
      SerialExecutorService executor,
      AnimatedDrawableUtil drawableUtil,
      WebPImage webPImage,
      Rect bounds,
      int memoryBudget) {
    this.executor = executor;
    this.drawableUtil = drawableUtil;
    this.webPImage = webPImage;
    this.frameDurations = this.webPImage.getFrameDurations();
    this.frameTimestamps = AnimatedDrawableUtil.computeOffsets(frameDurations);
    this.bounds = clampBounds(webPImage, bounds);
    this.memoryBudget = memoryBudget;
    pixelArrayPool = new ObjectPool<>(
        int[].class,
        0,
        4,
        1,
        20000L,
        new ObjectPool.Allocator<int[]>() {
          public int[] create() {
            return new int[WebPDrawableBackend.this.bounds.width()
                * WebPDrawableBackend.this.bounds.height()];
          }

          public void onAllocate(int[] pixels) {
            // do nothing
          }
        },
      RealtimeSinceBootClock.get());
    // Closing a reference made by acquireBitmap returns its bitmap to bitmapPool through
    // releaseBitmap, instead of letting it go.
    bitmapReleaser = new ResourceReleaser<Bitmap>() {
      @Override
      public void release(Bitmap value) {
        releaseBitmap(value);
      }
    };
    bitmapPool = Lists.newArrayList();
    pendingFrames = new SparseArrayCompat<>(0);
    renderedFrames = new SparseArrayCompat<>(0);
    bitmapPool.add(createBlankBitmap());
    // An estimate of the bytes needed to hold every frame at the clamped size, at 4 bytes per
    // pixel. It is fixed per instance, so whether the backend is under budget changes only with
    // keepAllFrames or budgetOverride. Example: 10 frames at 200×200 come to 1,600,000 bytes,
    // which is under the 3 MB budget of 3,145,728.
    this.cacheSizeBytes = this.webPImage.getFrameCount() *
        this.bounds.width() * this.bounds.height() * 4;
  }

  @Inject
  WebPDrawableBackend(
      @DefaultExecutorService SerialExecutorService executor,
      ActivityManager activityManager,
      AnimatedDrawableUtil drawableUtil,
      @Assisted WebPImage webPImage,
      @Assisted Rect targetBounds) {
    this(executor, drawableUtil, webPImage, targetBounds, computeMemoryBudget(activityManager));
  }

  /**
   * Example: a request of 800×600 for a 400×300 image gives (0, 0, 400, 300). A smaller request is
   * kept at its size but moved to the origin.
   */
  private static Rect clampBounds(WebPImage webPImage, Rect bounds) {
    int clampedWidth = Math.min(bounds.width(), webPImage.getWidth());
    int clampedHeight = Math.min(bounds.height(), webPImage.getHeight());
    return new Rect(0, 0, clampedWidth, clampedHeight);
  }

  @Override
  public final int getDurationMs() {
    return webPImage.getDuration();
  }

  @Override
  public final int getFrameCount() {
    return webPImage.getFrameCount();
  }

  @Override
  public final int getLoopCount() {
    return webPImage.getLoopCount();
  }

  @Override
  public final int getWidth() {
    return webPImage.getWidth();
  }

  @Override
  public final int getHeight() {
    return webPImage.getHeight();
  }

  @Override
  public final int getRenderedWidth() {
    return bounds.width();
  }

  @Override
  public final int getRenderedHeight() {
    return bounds.height();
  }

  private Bitmap createBlankBitmap() {
    return Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
  }

  @Override
  public final CloseableReference<Bitmap> getBitmapForFrame(int frameNumber) {
    CloseableReference<Bitmap> bitmap = obtainBitmap(frameNumber);
    updateCacheWindow(frameNumber);
    return bitmap;
  }

  /**
   * Tries three sources in turn and returns a clone the caller must close. The cache is read under
   * the lock, but the wait on a pending future happens outside it, because the prefetch task needs
   * the same lock to take a bitmap and store its result.
   */
  private CloseableReference<Bitmap> obtainBitmap(int frameNumber) {
    CloseableReference<Bitmap> bitmapRef = null;
    boolean waitedOnFuture = false;
    boolean renderedFrame = false;
    Tracer.start("WebPDrawableHelper.obtainBitmap");
    try {
      // Check renderedFrames cache.
      synchronized (this) {
        bitmapRef = CloseableReference.cloneOrNull(renderedFrames.get(frameNumber));
      }
      if (bitmapRef != null) {
        return bitmapRef;
      }

      // Check to see if the frame is currently being pre-fetched, wait for pre-fetch to finish.
      ListenableFuture<?> future;
      synchronized (this) {
        future = pendingFrames.get(frameNumber);
      }
      if (future != null) {
        waitedOnFuture = true;
        try {
          // Blocks until the prefetch task ends. The result is then read from the cache, not from
          // the future.
          future.get();
        } catch (InterruptedException e) {
          // Restores the interrupt flag, then falls through to check the cache and render the
          // frame here if it is still missing.
          Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
          // Ignored; the frame is rendered below if the pre-fetch did not produce it.
        }
      }

      // Try renderedFrames cache again in case the future pre-fetched the frame.
      synchronized (this) {
        bitmapRef = CloseableReference.cloneOrNull(renderedFrames.get(frameNumber));
      }
      if (bitmapRef != null) {
        return bitmapRef;
      }

      // Render frame on the UI thread.
      renderedFrame = true;
      // renderFrameIntoBitmap may call obtainBitmap for the previous frame. A frame that blends
      // with uncached predecessors can therefore render a chain of earlier frames here.
      bitmapRef = acquireBitmap();
      renderFrameIntoBitmap(frameNumber, bitmapRef.get());
      // The cache keeps its own clone, so bitmapRef stays owned by the caller.
      cacheRenderedFrame(frameNumber, bitmapRef);
      return bitmapRef;
    } finally {
      long renderDuration = Tracer.stopAndGetElapsedMs();
      // Only calls slower than 10 ms are logged. The label says whether the call waited on a
      // prefetch, rendered on the calling thread, both, or neither.
      if (renderDuration > 10) {
        String renderMessage =
            waitedOnFuture && renderedFrame ? "blockedOnFuture/renderedOnUiThread" :
            waitedOnFuture ? "blockedOnFuture" :
            renderedFrame ? "renderedOnUiThread" :
            "ok";
        BLog.warn(logTag, "obtainBitmap for frame %d took %d ms (%s)",
            frameNumber, renderDuration, renderMessage);
      }
    }
  }

  @Override
  public final int getFrameForTimestampMs(int millisecondsFromStart) {
    return drawableUtil.findFrameIndex(frameTimestamps, millisecondsFromStart);
  }

  @Override
  public final int getTimestampMsForFrame(int frameNumber) {
    // Throws IndexOutOfBoundsException when frameNumber is negative or not below the number of
    // frames.
    Preconditions.checkElementIndex(frameNumber, frameTimestamps.length);
    return frameTimestamps[frameNumber];
  }

  @Override
  public final int getDurationMsForFrame(int frameNumber) {
    return frameDurations[frameNumber];
  }

  @Override
  public final AnimatedDrawableBackend forNewBounds(Rect targetBounds) {
    // Bounds are compared after clamping, so requests that clamp to the same size share this
    // backend and its cache. Otherwise a new backend starts with an empty cache, reuses the
    // executor, image and budget, and copies the settings below.
    if (clampBounds(webPImage, targetBounds).equals(bounds)) {
      return this;
    } else {
      WebPDrawableBackend backend =
          new WebPDrawableBackend(executor, drawableUtil, webPImage, targetBounds, memoryBudget);
      backend.setKeepAllFrames(keepAllFrames);
      backend.setPrefetchEnabled(prefetchEnabled);
      backend.setBudgetOverride(budgetOverride);
      return backend;
    }
  }

  private void setKeepAllFrames(boolean isSet) {
    keepAllFrames = isSet;
  }

  private void setPrefetchEnabled(boolean isEnabled) {
    prefetchEnabled = isEnabled;
  }

  /**
   * Overrides the memory budget for the cache. A value of zero or less uses the default budget.
   */
  private void setBudgetOverride(int budgetOverride) {
    this.budgetOverride = budgetOverride;
  }

  /**
   * Takes a bitmap from the pool, waiting on this object's monitor up to 20 ms in total for
   * releaseBitmap to return one. If none arrives, it creates a new blank bitmap. A reused bitmap
   * keeps its old pixels until renderFrameIntoBitmap erases them.
   */
  final CloseableReference<Bitmap> acquireBitmap() {
    Bitmap bitmap;
    synchronized (this) {
      // Delay up to 20 ms waiting the bitmap to be available.
      long waitMs = 20;
      long started = SystemClock.elapsedRealtime();
      long deadline = started + waitMs;
      long remainingMs = waitMs;
      // wait releases the monitor while sleeping. remainingMs is recomputed after each wake-up, so
      // early wake-ups do not stretch the total wait past the deadline.
      while (bitmapPool.isEmpty() && remainingMs > 0) {
        try {
          wait(remainingMs);
        } catch (InterruptedException e) {
          Thread.currentThread().interrupt();
          // An interrupt aborts the acquisition with an unchecked exception after the interrupt
          // flag is restored.
          throw new RuntimeException(e);
        }
        long now = SystemClock.elapsedRealtime();
        remainingMs = deadline - now;
      }
      bitmap = bitmapPool.isEmpty() ?
          createBlankBitmap() :
          bitmapPool.remove(bitmapPool.size() - 1);
    }
    return CloseableReference.of(bitmap, bitmapReleaser);
  }

  final synchronized void releaseBitmap(Bitmap bitmap) {
    bitmapPool.add(bitmap);
    // Wakes an acquireBitmap waiting for the pool.
    notifyAll();
  }

  /**
   * Draws one frame into bitmap at the clamped scale. The WebPFrame is fetched with frameNumber +
   * 1 and the previous one with frameNumber, and each is disposed once read.
   */
  private void renderFrameIntoBitmap(int frameNumber, Bitmap bitmap) {
    AsyncTracer asyncTracer = AsyncTracer.start("WebPDrawableHelper.renderFrameIntoBitmap");
    try {
      WebPFrame frame = webPImage.getFrame(frameNumber + 1);
      try {
        double mXFactor = (double) bounds.width() / (double) webPImage.getWidth();
        double mYFactor = (double) bounds.height() / (double) webPImage.getHeight();
        // Sizes are rounded but offsets are truncated. Example: a 400-wide image drawn at 200
        // gives a factor of 0.5, so a frame 101 wide at x offset 51 becomes 51 wide (50.5 rounded)
        // and is placed at 25 (25.5 truncated).
        int frameWidth = (int) Math.round(mXFactor * frame.getWidth());
        int frameHeight = (int) Math.round(mYFactor * frame.getHeight());
        int xOffset = (int) (mXFactor * frame.getXOffset());
        int yOffset = (int) (mYFactor * frame.getYOffset());
        // Pooled bitmaps still hold an older frame, so the whole bitmap is cleared before only the
        // frame's rectangle is written.
        bitmap.eraseColor(Color.TRANSPARENT);

        int[] pixels = pixelArrayPool.allocate();
        try {
          Tracer.start("#renderFrame");
          try {
            frame.renderFrame(frameWidth, frameHeight, pixels);
          } finally {
            Tracer.stop();
          }
          Tracer.start("#setPixels");
          try {
            // The scratch array is read with a stride of frameWidth, matching how renderFrame
            // filled it, and placed at the scaled offset.
            bitmap.setPixels(
                pixels,
                0,
                frameWidth,
                xOffset,
                yOffset,
                frameWidth,
                frameHeight);
          } finally {
            Tracer.stop();
          }
        } finally {
          pixelArrayPool.release(pixels);
        }

        // Draw the previous frame's bitmap behind this one when this frame blends with it
        // and the previous frame is not disposed to the background.
        if (frame.isBlendWithPreviousFrame() && frameNumber > 0) {
          WebPFrame previousFrame = webPImage.getFrame(frameNumber);
          boolean previousDisposedToBackground = previousFrame.isDisposeToBackground();
          // The dispose flag is read first because the previous frame is not touched after it is
          // disposed.
          previousFrame.dispose();
          if (!previousDisposedToBackground) {
            // The previous frame comes from the cache or is rendered now, which may reach further
            // back.
            CloseableReference<Bitmap> backBitmapRef = obtainBitmap(frameNumber - 1);
            try {
              Bitmap backBitmap = backBitmapRef.get();
              Canvas canvas = new Canvas(bitmap);
              Paint paint = new Paint();
              // DST_OVER keeps the pixels already in bitmap and draws the back bitmap only where
              // they are transparent or partly so. This puts the previous frame behind the new
              // one.
              paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
              paint.setShader(new BitmapShader(
                  backBitmap,
                  Shader.TileMode.CLAMP,
                  Shader.TileMode.CLAMP));
              canvas.drawRect(
                  0,
                  0,
                  backBitmap.getWidth(),
                  backBitmap.getHeight(),
                  paint);
            } finally {
              // The back bitmap is only read here, so its reference is closed right after drawing.
              backBitmapRef.close();
            }
          }
        }
      } finally {
        frame.dispose();
      }
    } finally {
      asyncTracer.stop();
      asyncTracer.log(Log.VERBOSE, "WebPDrawableHelper");
    }
  }

  /**
   * Schedule pre-fetching of the next frames and release ones that are too far behind.
   */
  private synchronized void updateCacheWindow(int frameNumber) {
    if (isUnderMemoryBudget()) {
      if (prefetchEnabled) {
        int start = frameNumber + 1;
        // The window wraps around the animation. Example: with 5 frames and frame 3 shown, start
        // is 4 and end is (4 + 3) % 5 = 2, so frames 4, 0, 1 and 2 are inside and frame 3 is
        // outside.
        int end = (start + FRAMES_TO_PREFETCH) % webPImage.getFrameCount();
        cancelFramesOutside(start, end);
        if (!isUnderMemoryBudget()) {
          releaseFramesOutside(start, end);
        }
        schedulePrefetch(frameNumber);
      } else {
        // not prefetching, cancel all pending frames except the current one.
        cancelFramesOutside(frameNumber, frameNumber);
      }
    } else {
      // over memory budget, cancel all pending frames and release rendered frames other than
      // the current one.
      cancelFramesOutside(-1, -1);
      releaseFramesOutside(frameNumber, frameNumber);
    }
  }

  private static int computeMemoryBudget(ActivityManager activityManager) {
    return activityManager.getMemoryClass() > DECODER_CACHE_LARGE_CAPACITY_MB ?
        DECODER_CACHE_BUDGET_LARGE_BYTES :
        DECODER_CACHE_BUDGET_SMALL_BYTES;
  }

  private boolean isUnderMemoryBudget() {
    boolean underBudget;
    if (keepAllFrames) {
      underBudget = true;
    } else {
      // Only a positive override replaces the default; the initial -1 and zero both fall back to
      // memoryBudget.
      int budget = budgetOverride > 0 ? budgetOverride : memoryBudget;
      underBudget = cacheSizeBytes < budget;
    }
    return underBudget;
  }

  /**
   * Queues renders for the current frame and the next two, wrapping at the frame count, and skips
   * any frame already cached or pending. Example: with 5 frames and frame 4 shown, frames 4, 0 and
   * 1 are checked.
   */
  private synchronized void schedulePrefetch(int frameNumber) {
    for (int i = 0; i < N_FRAMES_TO_RENDER; i++) {
      int index = (frameNumber + i) % webPImage.getFrameCount();
      CloseableReference<Bitmap> rendered = renderedFrames.get(index);
      ListenableFuture<?> fut = pendingFrames.get(index);
      if (rendered == null && fut == null) {
        final ListenableFuture<?> prefetchFuture = executor.submit(new Runnable() {
          @Override
          public void run() {
            // Runs on the serial executor. The cache stores a clone and the task then closes its
            // own reference, leaving the cache with the only one.
            CloseableReference<Bitmap> prefetchedOutputBitmap = acquireBitmap();
            try {
              renderFrameIntoBitmap(index, prefetchedOutputBitmap.get());
              cacheRenderedFrame(index, prefetchedOutputBitmap);
              BLog.debug(logTag, "Prefetch rendered frame %d", index);
            } finally {
              prefetchedOutputBitmap.close();
            }
          }
        });
        // The future is recorded while this lock is held and before the listener is attached.
        // Because removePendingFrame needs the same lock, it finds the entry even if the task has
        // already ended and the listener runs at once.
        pendingFrames.put(index, prefetchFuture);
        prefetchFuture.addListener(new Runnable() {
          @Override
          public void run() {
            removePendingFrame(prefetchFuture, index);
          }
        }, MoreExecutors.directExecutor());
      }
    }
  }

  /**
   * The entry is removed only if it still maps to this future. A newer prefetch queued for the
   * same frame after a cancellation therefore keeps its entry.
   */
  private synchronized void removePendingFrame(ListenableFuture<?> fut, int index) {
    int idx = pendingFrames.indexOfKey(index);
    if (idx >= 0) {
      if (pendingFrames.valueAt(idx) == fut) {
        pendingFrames.removeAt(idx);
      }
    }
  }

  private synchronized void cancelFramesOutside(int keepStart, int keepEnd) {
    // The index advances only when nothing is removed, since removeAt shifts later entries down.
    // cancel(false) lets a render that is already running finish, so its result may still be
    // cached.
    for (int i = 0; i < pendingFrames.size();) {
      int frameNumber = pendingFrames.keyAt(i);
      if (isOutsideWindow(keepStart, keepEnd, frameNumber)) {
        ListenableFuture<?> fut = pendingFrames.valueAt(i);
        pendingFrames.removeAt(i);
        fut.cancel(false);
      } else {
        i++;
      }
    }
  }

  /**
   * Removed references are closed, which drops the cache's hold on their bitmaps. The loop
   * advances only when nothing is removed, as in cancelFramesOutside.
   */
  private synchronized void releaseFramesOutside(int keepStart, int keepEnd) {
    for (int i = 0; i < renderedFrames.size(); ) {
      int frameNumber = renderedFrames.keyAt(i);
      if (isOutsideWindow(keepStart, keepEnd, frameNumber)) {
        CloseableReference<Bitmap> ref = renderedFrames.valueAt(i);
        renderedFrames.removeAt(i);
        ref.close();
      } else {
        i++;
      }
    }
  }

  /**
   * The window runs from keepStart to keepEnd inclusive, and -1 at either end keeps no frame. When
   * keepStart is above keepEnd, the window wraps past the last frame and only indices strictly
   * between the two are outside. Example: keepStart 4 and keepEnd 2 keep 0, 1, 2 and 4, leaving 3
   * outside.
   */
  private static boolean isOutsideWindow(int keepStart, int keepEnd, int index) {
    if (keepStart == -1 || keepEnd == -1) {
      return true;
    } else {
      if (keepStart <= keepEnd) {
        return index < keepStart || index > keepEnd;
      } else {
        return index < keepStart && index > keepEnd;
      }
    }
  }

  /**
   * Replaces any earlier bitmap for the frame, closing the old reference, and stores a clone. The
   * caller keeps its own reference and must still close it.
   */
  private synchronized void cacheRenderedFrame(int frameNumber, CloseableReference<Bitmap> bitmap) {
    int existingIdx = renderedFrames.indexOfKey(frameNumber);
    if (existingIdx >= 0) {
      renderedFrames.valueAt(existingIdx).close();
      renderedFrames.removeAt(existingIdx);
    }
    renderedFrames.put(frameNumber, bitmap.clone());
  }

  /**
   * Number of frames after the current one kept in the prefetch window.
   */
  private static final int FRAMES_TO_PREFETCH = 3;
}
