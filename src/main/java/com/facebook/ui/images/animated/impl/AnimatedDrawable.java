/*
 * start records the uptime and invalidates; each draw then works out the frame, draws it and
 * schedules invalidateRunnable for the next frame's start, which leads to the next draw. stop
 * clears the flag and cancels that pending callback.
 */
package com.facebook.ui.images.animated.impl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import com.facebook.common.references.CloseableReference;
import com.facebook.ui.images.animated.base.AnimatedDrawableBackend;

/**
 * Plays an animated image: each draw shows the frame that the time since start falls in, rendered
 * by the backend at the drawable's bounds, and asks to be drawn again when the next frame is due.
 */
public class AnimatedDrawable extends Drawable implements Animatable {
  private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
  /**
   * One shared Runnable, so stop can unschedule exactly what draw scheduled.
   */
  private final Runnable invalidateRunnable = this::invalidateSelf;
  private AnimatedDrawableBackend backend;
  private boolean running;
  private long startTime;

  public AnimatedDrawable(AnimatedDrawableBackend backend) {
    this.backend = backend;
  }

  @Override
  protected void onBoundsChange(Rect bounds) {
    // Empty bounds are skipped, so the backend is never asked to render at zero size.
    if (!bounds.isEmpty()) {
      backend = backend.forNewBounds(bounds);
    }
  }

  @Override
  public int getIntrinsicWidth() {
    return backend.getWidth();
  }

  @Override
  public int getIntrinsicHeight() {
    return backend.getHeight();
  }

  @Override
  public void start() {
    // A second start while running keeps the first start time, so playback doesn't jump back.
    if (!running) {
      running = true;
      startTime = SystemClock.uptimeMillis();
      invalidateSelf();
    }
  }

  @Override
  public void stop() {
    running = false;
    unscheduleSelf(invalidateRunnable);
  }

  @Override
  public boolean isRunning() {
    return running;
  }

  @Override
  public void draw(Canvas canvas) {
    int duration = backend.getDurationMs();
    long elapsed = running ? SystemClock.uptimeMillis() - startTime : 0;
    int loopCount = backend.getLoopCount();
    // Example: duration 1000 ms, loopCount 2, elapsed 2300: 2300 >= 2000, so playback stops and
    // elapsed becomes 999, the last millisecond of the loop; a duration of 0 or less also stops at
    // once.
    if (running && (duration <= 0 || (loopCount > 0 && elapsed >= (long) duration * loopCount))) {
      // The last loop has played: the last frame stays.
      running = false;
      elapsed = Math.max(duration - 1, 0);
    }
    // Wraps elapsed into one loop: 1250 ms into a 1000 ms loop is timestamp 250.
    int timestamp = duration > 0 ? (int) (elapsed % duration) : 0;
    int frame = backend.getFrameForTimestampMs(timestamp);
    CloseableReference<Bitmap> bitmap = backend.getBitmapForFrame(frame);
    try {
      canvas.drawBitmap(bitmap.get(), null, getBounds(), paint);
    } finally {
      // The backend hands over the reference, so it is closed here even if drawing throws.
      bitmap.close();
    }
    if (running) {
      // Waits until the next frame's start, or until the loop's end after the last frame; e.g.
      // timestamp 250 with the next frame at 300 schedules the redraw 50 ms from now.
      int nextFrameTime = frame + 1 < backend.getFrameCount()
          ? backend.getTimestampMsForFrame(frame + 1) : duration;
      scheduleSelf(invalidateRunnable, SystemClock.uptimeMillis() + nextFrameTime - timestamp);
    }
  }

  @Override
  public void setAlpha(int alpha) {
    paint.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }
}
