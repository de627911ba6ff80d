/*
 * Spins a wrapped drawable for as long as its host keeps drawing it, by rotating the canvas by a
 * clock-derived angle and rescheduling a redraw after every draw. Everything else passes to the
 * wrapped drawable, whose invalidate and schedule requests are forwarded up as this one's.
 */
package com.facebook.drawablehierarchy.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/** Turns the drawable that it wraps round its centre, once a second, while it is drawn. */
public class AutoRotateDrawable extends Drawable implements Drawable.Callback {
  private static final int DEGREES_PER_SECOND = 360;
  private static final long FRAME_INTERVAL_MS = 20;

  private final Drawable drawable;
  private final Runnable invalidateRunnable = this::invalidateSelf;

  public AutoRotateDrawable(Drawable drawable) {
    this.drawable = drawable;
    drawable.setCallback(this);
  }

  @Override
  public void draw(Canvas canvas) {
    Rect bounds = getBounds();
    // At uptime 12345 ms the angle is 345 × 360 / 1000 = 124.2 degrees; taking it from the clock
    // keeps the speed independent of frame rate.
    float degrees = (SystemClock.uptimeMillis() % 1000) * DEGREES_PER_SECOND / 1000f;
    // Restoring the canvas afterwards keeps the rotation off whatever is drawn after this
    // drawable.
    int saveCount = canvas.save();
    canvas.rotate(degrees, bounds.exactCenterX(), bounds.exactCenterY());
    drawable.draw(canvas);
    canvas.restoreToCount(saveCount);
    // Asks for the next frame 20 ms on, about 50 frames a second.
    scheduleSelf(invalidateRunnable, SystemClock.uptimeMillis() + FRAME_INTERVAL_MS);
  }

  @Override
  protected void onBoundsChange(Rect bounds) {
    drawable.setBounds(bounds);
  }

  @Override
  public int getIntrinsicWidth() {
    return drawable.getIntrinsicWidth();
  }

  @Override
  public int getIntrinsicHeight() {
    return drawable.getIntrinsicHeight();
  }

  @Override
  public void setAlpha(int alpha) {
    drawable.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    drawable.setColorFilter(colorFilter);
  }

  @Override
  public int getOpacity() {
    return drawable.getOpacity();
  }

  @Override
  public void invalidateDrawable(Drawable who) {
    invalidateSelf();
  }

  @Override
  public void scheduleDrawable(Drawable who, Runnable what, long when) {
    scheduleSelf(what, when);
  }

  @Override
  public void unscheduleDrawable(Drawable who, Runnable what) {
    unscheduleSelf(what);
  }
}
