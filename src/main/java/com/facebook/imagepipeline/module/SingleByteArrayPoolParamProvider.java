/*
 * Uses the display's byte size as both the cap and the only bucket, so exactly one such array fits
 * among the free ones.
 */
package com.facebook.imagepipeline.module;

import android.graphics.Point;
import android.view.WindowManager;

import com.facebook.imagepipeline.memory.PoolParams;

/** The single byte array holds one full-screen ARGB image; one is kept free. */
public class SingleByteArrayPoolParamProvider {
  @SuppressWarnings("deprecation")
  public static PoolParams get(WindowManager windowManager) {
    Point size = new Point();
    windowManager.getDefaultDisplay().getSize(size);
    // Four bytes per pixel: a 1080 by 1920 display gives 8294400 bytes.
    int screenBytes = size.x * size.y * 4;
    return new PoolParams(screenBytes, screenBytes);
  }
}
