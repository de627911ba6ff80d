package com.facebook.photos.creativeediting;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;

import java.io.Closeable;

/**
 * Stand-in for the native creative-editing engine's auto-enhance session, in plain Java. It
 * measures each colour channel's darkest and brightest values inside the crop boxes (fractions of
 * the photo; the whole photo when none) and, applied with a value from 0 to 1, moves each pixel
 * that share of the way to a contrast-stretched and brightened version of itself.
 */
public class CreativeEditingEngine$Session implements Closeable {
  /** How much of the way to white the fully enhanced photo is lifted. */
  private static final float BRIGHTEN = 0.15f;

  private final int[] low = {255, 255, 255};
  private final int[] high = {0, 0, 0};
  private boolean ready;

  public CreativeEditingEngine$Session(Bitmap bitmap, RectF[] cropBoxes) {
    Rect[] regions = new Rect[Math.max(cropBoxes.length, 1)];
    for (int i = 0; i < cropBoxes.length; i++) {
      regions[i] = region(cropBoxes[i], bitmap);
    }
    if (cropBoxes.length == 0) {
      regions[0] = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }
    for (Rect region : regions) {
      if (region.isEmpty()) {
        continue;
      }
      int[] pixels = new int[region.width() * region.height()];
      bitmap.getPixels(pixels, 0, region.width(), region.left, region.top, region.width(), region.height());
      for (int pixel : pixels) {
        measure(0, Color.red(pixel));
        measure(1, Color.green(pixel));
        measure(2, Color.blue(pixel));
      }
    }
    ready = true;
  }

  public synchronized boolean isReady() {
    return ready;
  }

  /** Enhances the bitmap in place; a value of 0 leaves it as it is. */
  public synchronized void apply(Bitmap bitmap, float enhancement) {
    if (!ready || enhancement == 0) {
      return;
    }
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    int[] pixels = new int[width * height];
    bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
    for (int i = 0; i < pixels.length; i++) {
      int pixel = pixels[i];
      pixels[i] = Color.argb(Color.alpha(pixel),
          enhance(0, Color.red(pixel), enhancement),
          enhance(1, Color.green(pixel), enhancement),
          enhance(2, Color.blue(pixel), enhancement));
    }
    bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
  }

  @Override
  public synchronized void close() {
    ready = false;
  }

  private void measure(int channel, int value) {
    low[channel] = Math.min(low[channel], value);
    high[channel] = Math.max(high[channel], value);
  }

  private int enhance(int channel, int value, float enhancement) {
    float range = Math.max(high[channel] - low[channel], 1);
    float stretched = Math.max(0, Math.min(255, (value - low[channel]) * 255 / range));
    float target = stretched + (255 - stretched) * BRIGHTEN;
    return Math.round(Math.max(0, Math.min(255, value + enhancement * (target - value))));
  }

  private static Rect region(RectF box, Bitmap bitmap) {
    Rect region = new Rect(Math.round(box.left * bitmap.getWidth()),
        Math.round(box.top * bitmap.getHeight()),
        Math.round(box.right * bitmap.getWidth()),
        Math.round(box.bottom * bitmap.getHeight()));
    if (!region.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
      region.setEmpty();
    }
    return region;
  }
}
